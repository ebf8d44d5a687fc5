package roomoption

import app.cylatix.syveza.chatroom.MicPermission
import app.cylatix.syveza.chatroom.MicType
import app.cylatix.syveza.chatroom.RoomType

/** The room option for a server value; an unknown value gives the first option. */
object ChatRoomOptionHelper {
    fun getRoomType(value: Int) = RoomType.values().firstOrNull { it.value == value } ?: RoomType.Chat

    fun getMicType(value: Int) = MicType.values().firstOrNull { it.value == value } ?: MicType.Number8

    fun getMicPermission(value: Int) = MicPermission.values().firstOrNull { it.value == value } ?: MicPermission.Everyone
}
