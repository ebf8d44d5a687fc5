package app.cylatix.syveza.chatroom.entity

/** sendType: 0 to the chosen seats or user, 2 to the whole room. */
class GiveGiftParams(
    var roomId: Int, var giftId: Long, var count: Int, var uuid: String, var sendType: Int, var targetIds: List<Long>,
)
