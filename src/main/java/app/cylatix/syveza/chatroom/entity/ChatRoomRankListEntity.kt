package app.cylatix.syveza.chatroom.entity

/** The room's contribution overview: its top senders and its score. */
class ChatRoomRankListEntity(var list: List<ChatRoomUserContainerEntity>? = null, var score: Long = 0)
