package app.cylatix.syveza.chatroom.entity

/** An invitation to a seat; [txId] is sent back with the answer. */
class ChatRoomInviteMicEntity(var txId: String? = null, var micNum: Int = 0)
