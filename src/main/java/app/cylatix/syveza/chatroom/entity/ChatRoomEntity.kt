package app.cylatix.syveza.chatroom.entity

/** A room as the server lists it and as it is entered: its info, and my place in it. */
class ChatRoomEntity(
    var room: RoomInfoEntity? = null,
    var roomUser: ChatRoomUserContainerEntity? = null,
    var pk: PkEntity? = null,
    var mics: List<ChatRoomMicQueueEntity>? = null,
) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = JsonCreator(ChatRoomEntity::class.java)
    }
}
