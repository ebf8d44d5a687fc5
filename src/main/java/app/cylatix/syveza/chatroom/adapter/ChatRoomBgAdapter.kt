/*
 * Lists room backgrounds as images, each drawn from the entry's item icon.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.ImageBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import base.BaseBindingAdapter
import image.ImageLoader

/** Room backgrounds on sale, as pictures. */
class ChatRoomBgAdapter : BaseBindingAdapter<ImageBinding, ChatRoomBgEntity>() {
    /**
     * Forwards to setData; currentData reads back what the adapter holds.
     */
    fun updateList(list: List<ChatRoomBgEntity>, refresh: Boolean) = setData(list, refresh)

    fun currentData(): List<ChatRoomBgEntity>? = data

    override fun onBindItem(binding: ImageBinding, item: ChatRoomBgEntity, position: Int) {
        ImageLoader.load(context, item.item.itemIcon, binding.image, 0, 10)
    }
}
