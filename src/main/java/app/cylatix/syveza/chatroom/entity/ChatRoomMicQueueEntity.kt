package app.cylatix.syveza.chatroom.entity

/** A seat: its number (from 1), whether it is locked, and who sits on it (null when empty). */
class ChatRoomMicQueueEntity(
    var micNum: Int = 0,
    var lock: Boolean = false,
    var roomUser: ChatRoomUserContainerEntity? = null,
)
