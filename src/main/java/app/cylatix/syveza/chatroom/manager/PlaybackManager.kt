package app.cylatix.syveza.chatroom.manager

import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity
import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import app.cylatix.syveza.chatroom.provider.ChatroomMusicPlayer
import androidx.media3.common.Player
import com.syveza.app.mvp.application.MyApplication
import im.zego.zegoexpress.ZegoExpressEngine
import timeformat.TimeFormatter

/** The room music playback, one per app. */
class PlaybackManager private constructor() {
    /** The room I am in (0 when none), kept while its screen is minimized: its messages and the server clock's offset. */
    var roomId = 0
        private set
    private val messages = ArrayList<ChatRoomMessageEntity>()
    private var offset = 0L

    fun enterRoom(id: Int) {
        roomId = id
        messages.clear()
    }

    fun leaveRoom() {
        roomId = 0
        messages.clear()
        ZegoExpressEngine.getEngine().stopSoundLevelMonitor()
        ZegoExpressEngine.getEngine().logoutRoom()
    }

    fun cacheMessage(message: ChatRoomMessageEntity) = messages.add(message)
    fun cachedMessages(): List<ChatRoomMessageEntity> = ArrayList(messages)

    /** [timestamp]: the server's time of a reply (0 when it sent none). */
    fun syncTimestamp(timestamp: Long) {
        if (timestamp > 0) offset = timestamp - System.currentTimeMillis()
    }

    fun serverTimeOffset() = offset

    private var music: ChatroomMusicPlayer? = null
    private val player get() = music ?: ChatroomMusicPlayer(MyApplication.getInstance()).also { music = it }

    fun addListener(listener: ChatroomMusicPlayer.MusicStateListener) = player.addListener(listener)
    fun removeListener(listener: ChatroomMusicPlayer.MusicStateListener) = player.removeListener(listener)
    fun getCurrentSong() = player.current
    fun getSongList() = player.songs

    /** My play list; with no current song its first one becomes current. */
    fun setSongList(list: List<ChatroomSongEntity>) {
        player.songs = list
        if (player.current == null) player.current = list.firstOrNull()
        player.notifyState()
    }

    fun play(song: ChatroomSongEntity) = player.play(song)
    fun playNext() = player.skip(1)
    fun playPrevious() = player.skip(-1)
    fun seekTo(positionMs: Long) = player.player.seekTo(positionMs)
    fun isPlaying() = player.player.playWhenReady && player.player.playbackState != Player.STATE_ENDED

    /** Volume 0..100 (the player's 0..1). */
    fun setVolume(volume: Float) {
        player.player.volume = volume / 100
    }

    fun getVolume() = player.player.volume * 100
    fun getPositionMs() = player.player.currentPosition
    fun getDurationMs() = player.player.duration.coerceAtLeast(0)
    fun progress() = if (getDurationMs() > 0) getPositionMs().toFloat() / getDurationMs() else 0f
    fun getCurrentTimeText() = TimeFormatter.formatDuration(getPositionMs() / 1000)

    /** Stops what plays and frees the player. */
    fun release() {
        music?.release()
        music = null
    }

    companion object {
        private val INSTANCE by lazy { PlaybackManager() }

        @JvmStatic
        fun getInstance() = INSTANCE

        @get:JvmName("instance")
        val instance get() = INSTANCE
    }
}
