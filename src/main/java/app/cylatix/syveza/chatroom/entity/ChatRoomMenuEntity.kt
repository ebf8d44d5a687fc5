/*
 * A menu entry: an id, a drawable resource id for its icon, and its label.
 */
package app.cylatix.syveza.chatroom.entity

class ChatRoomMenuEntity(var id: Int, var icon: Int, var name: String)
