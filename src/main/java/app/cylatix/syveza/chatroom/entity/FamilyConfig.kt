package app.cylatix.syveza.chatroom.entity

/** What creating a family costs, in coins. */
class FamilyConfig {
    var createGoldFee: Long = 0
}
