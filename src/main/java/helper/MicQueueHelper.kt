package helper

import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity

object MicQueueHelper {
    /** A seat may be taken when nobody sits on it and it is not locked. */
    fun isAvailable(mic: ChatRoomMicQueueEntity?) = mic == null || (mic.roomUser == null && !mic.lock)
}
