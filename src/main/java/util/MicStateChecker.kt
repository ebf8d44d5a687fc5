package util

import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity

object MicStateChecker {
    fun isLocked(mic: ChatRoomMicQueueEntity?) = mic?.lock == true
}
