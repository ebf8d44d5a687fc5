package app.cylatix.syveza.chatroom.entity

import com.syveza.app.mvp.bean.UserBean

/** A user in a room: the user, and their status there (role, whether they follow the room). */
class ChatRoomUserContainerEntity(
    var user: UserBean? = null,
    var roomUserStatus: RoomUserStatus? = null,
    var activateCard: ActivateCard? = null,
    var relationStatus: Int = 0,
) : JsonParcelable() {
    /** role: 1 visitor, 10 member, 50 manager, 100 owner; allowMsg/allowVoice false when banned; memberRequestStatus 1 while a join request waits. */
    class RoomUserStatus(
        var role: Int = 0, var followStatus: Boolean = false, var allowMsg: Boolean? = null,
        var allowVoice: Boolean? = null, var memberRequestStatus: Int = 0,
    )

    /** The user's card extras: avatar frame, received gifts. */
    class ActivateCard(var headwear: String? = null, var giftAchieve: GiftAchieve? = null)
    class GiftAchieve(var total: Int = 0, var list: List<String>? = null)

    companion object {
        @JvmField
        val CREATOR = JsonCreator(ChatRoomUserContainerEntity::class.java)
    }
}
