/*
 * Counts down a PK timer in one-second ticks and writes the remaining time as mm:ss on the chat
 * room screen. When the countdown finishes, it hides the timer container.
 */
package app.cylatix.syveza.chatroom

import android.os.CountDownTimer
import android.view.View

class PkCountDownTimer(millisInFuture: Long, private val ui: ChatRoomUI) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            // The text update is posted to the UI thread, and any exception raised while posting
            // is swallowed.
            ui.runOnUiThread {
                updateTimerText(millisUntilFinished, ui)
            }

        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        ui.mViewBinding.pkCountDownTimerContainer.visibility = View.GONE
    }

    companion object {
        fun updateTimerText(millisUntilFinished: Long, ui: ChatRoomUI) {
            // Integer division drops partial seconds, so 125900 ms becomes 125 s, which is 2 min 5
            // s and shows as 02:05.
            val seconds = millisUntilFinished / 1000

            val minutes = seconds / 60
            val secondsOfMinute = seconds % 60

            val m = if (minutes < 10) "0$minutes" else minutes.toString()
            val s = if (secondsOfMinute < 10) "0$secondsOfMinute" else secondsOfMinute.toString()
            ui.mViewBinding.tvPkCountDownTimer.text = "$m:$s"
        }
    }
}
