/*
 * Records microphone audio to an AAC file in the app cache for as long as the view is held. On
 * ACTION_DOWN, start creates the file and the recorder and stores the start time. On ACTION_UP or
 * ACTION_CANCEL, stop clears the recorder field and releases it, then either passes the file to
 * the listener or deletes it. The recorder, file and startTime fields are the state the two share,
 * and stop returns at once if start has not set a recorder.
 */
package com.syveza.app.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

/** Hold to record a voice message with the device's recorder into a file; on release (after 1 s at least) the file goes to the listener. */
class RecordButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The defaults route onAudioRecorded to onAudioRecordFinished and showRecordBackground to
     * onTypingStarted, so an implementer may override either name; only hideRecordBackground has
     * no default.
     */
    interface OnFinishedRecordListener {
        /** [recordTime] in ms. */
        fun onAudioRecorded(audioFile: File, recordTime: Float) = onAudioRecordFinished(audioFile, recordTime)
        fun onAudioRecordFinished(file: File, duration: Float) {}
        fun showRecordBackground() = onTypingStarted()
        fun onTypingStarted() {}
        fun hideRecordBackground()
    }

    private var listener: OnFinishedRecordListener? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    fun setOnFinishedRecordListener(listener: OnFinishedRecordListener) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> start()
            MotionEvent.ACTION_UP -> stop(true)
            MotionEvent.ACTION_CANCEL -> stop(false)
        }
        // Returning true for every action claims the gesture, so the later UP or CANCEL reaches
        // this view and stop runs.
        return true
    }

    private fun start() {
        val dir = File(context.cacheDir, "nim/audio").apply { mkdirs() }
        file = File(dir, "record_${System.currentTimeMillis()}.aac")
        recorder = MediaRecorder(context).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file!!.path)
            prepare()
            start()
        }
        // uptimeMillis is not changed by wall-clock adjustments, so the duration stop computes
        // from it stays accurate.
        startTime = SystemClock.uptimeMillis()
        listener?.showRecordBackground()
    }

    private fun stop(send: Boolean) {
        val recorder = recorder ?: return
        // The field is cleared before stopping, so a second UP or CANCEL finds null and returns at
        // once.
        this.recorder = null
        // MediaRecorder.stop throws a RuntimeException when no valid audio was captured; that
        // counts as not stopped, and the file is dropped.
        val stopped = try { recorder.stop(); true } catch (e: RuntimeException) { false }
        recorder.release()
        val duration = SystemClock.uptimeMillis() - startTime
        // Release after 850 ms gives duration 850 < 1000, so the file is deleted and the
        // background hidden; release after 1500 ms sends the file with 1500f; CANCEL never sends.
        if (stopped && send && duration >= 1000) {
            listener?.onAudioRecorded(file!!, duration.toFloat())
        } else {
            file!!.delete()
            listener?.hideRecordBackground()
        }
    }
}
