package app.cylatix.syveza.chatroom.entity

import com.syveza.app.mvp.bean.UserBean

/** A user in a room: the user, and their status there (role, whether they follow the room). */
class ChatRoomUserContainerEntity(
    var user: UserBean? = null,
    var roomUserStatus: RoomUserStatus? = null,
) : JsonParcelable() {
    class RoomUserStatus(var role: Int = 0, var followStatus: Boolean = false)

    companion object {
        @JvmField
        val CREATOR = JsonCreator(ChatRoomUserContainerEntity::class.java)
    }
}
