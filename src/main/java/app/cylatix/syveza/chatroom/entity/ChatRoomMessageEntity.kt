package app.cylatix.syveza.chatroom.entity

/** A room message (see ChatRoomVM for the types); [obj] holds the parsed payload of a mic invite. */
class ChatRoomMessageEntity(
    var type: Int = 0,
    var roomUser: ChatRoomUserContainerEntity? = null,
    var content: String? = null,
    var giftContainerEntity: ChatRoomGiftContainerEntity? = null,
    var data: com.google.gson.JsonElement? = null,
    @Transient var obj: Any? = null,
)

/** A sent gift as the room sees it; displayType 1 also plays the full-screen effect. */
class ChatRoomGiftContainerEntity(
    var gift: ChatRoomGiftEntity? = null,
    var count: Int = 0,
    var displayType: Int = 0,
    var targets: List<ChatRoomUserContainerEntity>? = null,
)
