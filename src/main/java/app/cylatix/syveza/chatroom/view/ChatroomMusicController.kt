/*
 * Shows the chatroom's current song in a player bar with play/pause, previous/next, a seek bar and
 * a volume slider, all driven by PlaybackManager.instance. On attach it reads the manager's volume
 * and current song, wires every listener through bindSong, fills the title and total time, sets
 * the play/pause icon and starts a progress loop. The loop is progressRunnable posted on the
 * binding root: first after 1000 ms, then every 500 ms, until clearCallbacks, stop or detach ends
 * it. Volume flows from the slider's scrub stop into the manager and back into the icon and
 * percentage text.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.ui.TimeBar

import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.sugar.R

import app.cylatix.binding.MusicPlayerBinding2 as MusicPlayerBinding
import ext.bindClick
import logging.logcat
import util.ResourceUtil

class ChatroomMusicController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = MusicPlayerBinding.bind(inflate(context, R.layout.a1t, this))
    private var previousDrawable: Drawable? = null
    private var nextDrawable: Drawable? = null

    /**
     * True while a progress chain is posted; scheduleInitialUpdate checks it so only one chain
     * starts, and only clearCallbacks resets it.
     */
    private var updateScheduled = false

    // Scrub listeners from the last bindSong, replaced on the next bind
    private var volumeScrubListener: TimeBar.OnScrubListener? = null
    private var seekScrubListener: TimeBar.OnScrubListener? = null

    // Refreshes the playback progress and posts itself again
    private val progressRunnable = Runnable {
        this@ChatroomMusicController.updateProgressText()
        this@ChatroomMusicController.scheduleProgressUpdate()

    }

    private fun setVolumeText(progress: Long) {
        binding.tvVolume.text = "$progress%"
    }


    /**
     * With a scale of 1 the slider position and the manager's volume use the same numbers, e.g.
     * position 40 sets volume 40f and shows "40%".
     */
    private val volumeScale = 1

    private fun setVolume(progress: Long) {
        val volume = progress * 1f / volumeScale
        PlaybackManager.instance.setVolume(volume)
    }

    private val maxProgress = 100
    private fun refreshVolumeIcon() {
        val volume = PlaybackManager.instance.getVolume()
        // A volume of zero or below puts one icon on both the slider icon and the sound button;
        // any positive volume puts the other.
        if (volume <= 0) {
            binding.ivVolume.setImageResource(R.mipmap.fz)
            binding.ivSound.setImageResource(R.mipmap.fz)
        } else {
            binding.ivVolume.setImageResource(R.mipmap.g2)
            binding.ivSound.setImageResource(R.mipmap.g2)
        }
        // Truncates, e.g. a volume of 40.7 shows "40%".
        setVolumeText((volume * volumeScale).toLong())
    }

    fun updatePlayPauseIcon(playing: Boolean) {
        if (playing) {
            binding.ivPlayPause.setImageResource(R.mipmap.fw)
        } else {
            binding.ivPlayPause.setImageResource(R.mipmap.fx)
        }
    }

    fun bindSong(
        song: ChatroomSongEntity?, onClick: OnClickListener, volume: Float, progress: Float,
    ) {
        // Hidden when there is no song; bindSongInfo later applies the same rule.
        isVisible = song != null
        val ivPlayPause = binding.ivPlayPause
        ivPlayPause.bindClick(onClick)
        // Removing the last listener before adding a new one keeps repeated binds, one per attach,
        // from stacking volume updates.
        volumeScrubListener?.let { binding.volume.removeListener(it) }
        volumeScrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                logcat("onScrubStart")
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // While dragging only the text changes; the manager gets the value when the drag
                // stops.
                setVolumeText(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                setVolume(position)
                refreshVolumeIcon()
            }
        }.also { binding.volume.addListener(it) }
        // Volume slider position on a 0..maxProgress scale
        val progressVolume = (volume * volumeScale * 100 / (maxProgress * volumeScale)).toLong()
        // The expression reduces to the volume itself, e.g. 40f gives position 40 on a bar of
        // length 100.
        binding.volume.setPosition(progressVolume)
        binding.volume.setDuration(maxProgress.toLong())
        refreshVolumeIcon()


        binding.ivSound.setOnClickListener {
            // Toggles the volume panel: visible becomes gone and gone becomes visible.
            binding.clVolume.isGone = binding.clVolume.isVisible


        }
        binding.ivPrevious.setOnClickListener {
            PlaybackManager.instance.playPrevious()

        }
        binding.ivNext.setOnClickListener {
            PlaybackManager.instance.playNext()

        }
        seekScrubListener?.let { binding.exoPlayer.removeListener(it) }
        seekScrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // Seeks once when the drag ends, not on every move, using the bar position that
                // updateProgressText sets in the manager's milliseconds.
                PlaybackManager.instance.seekTo(position)
            }
        }.also { binding.exoPlayer.addListener(it) }
        previousDrawable = ResourceUtil.getDrawable(context, R.mipmap.fy)
        // Auto-mirroring flips these arrows in right-to-left layouts.
        previousDrawable?.isAutoMirrored = true
        binding.ivPrevious.setImageDrawable(previousDrawable)
        nextDrawable = ResourceUtil.getDrawable(context, R.mipmap.fv)
        nextDrawable?.isAutoMirrored = true
        binding.ivNext.setImageDrawable(nextDrawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val volume = PlaybackManager.instance.getVolume()

        val song = PlaybackManager.instance.getCurrentSong()
        // The play click reads the current song when tapped, not the one bound here, and does
        // nothing if there is none.
        bindSong(song, {
            val current = PlaybackManager.instance.getCurrentSong()
            if (current != null) {
                PlaybackManager.instance.play(current)
            }
        }, volume, PlaybackManager.instance.progress())
        // The guard inside keeps a second attach or updateSongList from starting another loop.
        scheduleInitialUpdate()
        bindSongInfo(song)
        updatePlayPauseIcon(PlaybackManager.instance.isPlaying())
        updateProgressText()
    }

    fun clearCallbacks() {
        // Removing the runnable ends the self-posting chain; resetting the flag lets the next
        // scheduleInitialUpdate start a new one.
        binding.root.removeCallbacks(progressRunnable)
        updateScheduled = false
    }

    fun updateProgressText() {
        binding.tvCurrentTime.text = PlaybackManager.instance.getCurrentTimeText()
        binding.exoPlayer.setDuration(PlaybackManager.instance.getDurationMs())
        binding.exoPlayer.setPosition(PlaybackManager.instance.getPositionMs())
    }

    fun bindSongInfo(song: ChatroomSongEntity?) {
        if (song != null) {
            isVisible = true
            binding.tvSongName.text = song.name
            binding.tvTotalTime.text = song.duration
        } else {
            isGone = true
        }
    }

    fun setCurrentSong(song: ChatroomSongEntity?) = bindSongInfo(song)

    /** After a change of my play list or of the player's state: the current song, the play/pause icon and the progress. */
    fun updateSongList(list: List<ChatroomSongEntity>) {
        bindSongInfo(PlaybackManager.instance.getCurrentSong())
        updatePlayPauseIcon(PlaybackManager.instance.isPlaying())
        updateProgressText()
        // A paused player starts no loop here, but a loop already running keeps ticking until stop
        // or detach clears it.
        if (PlaybackManager.instance.isPlaying()) scheduleInitialUpdate()
    }

    fun stop() {
        clearCallbacks()
        // Only the loop and the icon change here; the manager's playback is not touched.
        updatePlayPauseIcon(false)
    }

    fun scheduleInitialUpdate() {
        if (!updateScheduled) {
            updateScheduled = true
            binding.root.postDelayed(progressRunnable, 1000)
        }
    }

    /**
     * Posts without checking the flag, so the chain keeps going while updateScheduled stays true.
     */
    private fun scheduleProgressUpdate() {
        binding.root.postDelayed(progressRunnable, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearCallbacks()
    }
}
