package converter

import app.cylatix.syveza.chatroom.MicPermission
import app.cylatix.syveza.chatroom.MicType
import app.cylatix.syveza.chatroom.RoomType

/** Room codes to their enums; an unknown code gives the first constant. */
object TypeConverter {
    fun roomType(value: Int) = RoomType.values().find { it.value == value } ?: RoomType.Chat
    fun toMicType(value: Int) = MicType.values().find { it.value == value } ?: MicType.Number8
    fun toMicPermission(value: Int) = MicPermission.values().find { it.value == value } ?: MicPermission.Everyone
}
