package app.cylatix.syveza.chatroom.entity

/** A gift sent: my coins left and, for a lucky gift, its draw. */
class GiveGiftResponse(var userCoin: UserCoin? = null, var luckyGift: LuckyGiftResult? = null) {
    class UserCoin(var amount: Long = 0)

    /** A lucky gift's draw: won or lost, the coins won, how many were sent. */
    class LuckyGiftResult(var win: Boolean = false, var winCoin: Long = 0, var count: Int = 0)
}
