/*
 * Binds each menu entry's drawable resource id and label into an image-and-text row, and sets up
 * no click handling of its own.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.ImageTextBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomMenuEntity
import base.BaseBindingAdapter

class ChatRoomMenuAdapter : BaseBindingAdapter<ImageTextBinding, ChatRoomMenuEntity>() {
    override fun onBindData(binding: ImageTextBinding, data: ChatRoomMenuEntity, i: Int) {
        binding.image.setImageResource(data.icon)
        binding.text1.text = data.name
    }
}
