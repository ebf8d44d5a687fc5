/*
 * A gift's id, name, icon and price, with defaults so it can be built empty.
 */
package app.cylatix.syveza.chatroom.entity

class ChatRoomGiftEntity(var id: Long = 0, var name: String? = null, var icon: String? = null, var price: Long = 0)
