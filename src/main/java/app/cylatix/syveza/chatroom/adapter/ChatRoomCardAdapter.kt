package app.cylatix.syveza.chatroom.adapter

import androidx.core.view.isVisible
import app.cylatix.binding.RoomCardBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import base.BaseBindingAdapter
import image.ImageLoader
import roomoption.ChatRoomOptionHelper

/** Room cards: cover, name, intro, type, users in the room, and the PK tag while a PK runs. */
class ChatRoomCardAdapter : BaseBindingAdapter<RoomCardBinding, ChatRoomEntity>() {
    override fun onBindItem(binding: RoomCardBinding, item: ChatRoomEntity, position: Int) {
        val room = item.room ?: return
        ImageLoader.load(context, room.icon, binding.ivCover, 0, 10)
        binding.tvName.text = room.name
        binding.tvDesc.text = room.intro
        binding.tvTag.text = ChatRoomOptionHelper.getRoomType(room.type).getText(context)
        binding.tvUserCount.text = room.onlineNum.toString()
        binding.ivPkTag.isVisible = item.pk != null
    }
}
