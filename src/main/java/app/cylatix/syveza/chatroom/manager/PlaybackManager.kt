package app.cylatix.syveza.chatroom.manager

import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity
import im.zego.zegoexpress.ZegoExpressEngine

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
        ZegoExpressEngine.getEngine().logoutRoom()
    }

    fun cacheMessage(message: ChatRoomMessageEntity) = messages.add(message)
    fun cachedMessages(): List<ChatRoomMessageEntity> = ArrayList(messages)

    /** [timestamp]: the server's time of a reply (0 when it sent none). */
    fun syncTimestamp(timestamp: Long) {
        if (timestamp > 0) offset = timestamp - System.currentTimeMillis()
    }

    fun serverTimeOffset() = offset

    /** Stops what plays and frees the player. */
    fun release() {}

    companion object {
        private val INSTANCE by lazy { PlaybackManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
