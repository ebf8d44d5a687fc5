package app.cylatix.syveza.chatroom.entity

/** A room background on sale: its shop id and its item. */
class ChatRoomBgEntity(var id: Long = 0, var item: Item = Item()) {
    class Item(var itemIcon: String? = null)
}
