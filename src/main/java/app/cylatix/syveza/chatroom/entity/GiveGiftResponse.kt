package app.cylatix.syveza.chatroom.entity

class GiveGiftResponse(var userCoin: UserCoin? = null) {
    class UserCoin(var amount: Long = 0)
}
