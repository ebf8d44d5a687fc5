package app.cylatix.syveza.chatroom.provider

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The room's song player on ExoPlayer: a list of songs with one current; listeners hear each change (the Player.STATE_* value). */
class ChatroomMusicPlayer(context: Context) {
    interface MusicStateListener {
        fun onStateChanged(music_state: Int)
    }

    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    private val listeners = CopyOnWriteArrayList<MusicStateListener>()
    var songs: List<ChatroomSongEntity> = emptyList()
    var current: ChatroomSongEntity? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = notifyState()
        })
    }

    fun addListener(listener: MusicStateListener) = listeners.addIfAbsent(listener)
    fun removeListener(listener: MusicStateListener) = listeners.remove(listener)
    fun notifyState() = listeners.forEach { it.onStateChanged(player.playbackState) }

    /** Starts [song]; on the current song, pauses it while it plays and else plays it (from the start once ended). */
    fun play(song: ChatroomSongEntity) {
        if (song != current || player.playbackState == Player.STATE_IDLE) {
            current = song
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(song.path))))
            player.prepare()
            player.play()
        } else if (player.playWhenReady && player.playbackState != Player.STATE_ENDED) {
            player.pause()
        } else {
            if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
            player.play()
        }
    }

    /** Plays the song [step] places on from the current one in [songs], wrapping around. */
    fun skip(step: Int) {
        if (songs.isEmpty()) return
        val index = songs.indexOf(current)
        play(songs[if (index < 0) 0 else Math.floorMod(index + step, songs.size)])
    }

    fun release() = player.release()
}
