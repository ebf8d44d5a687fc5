package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.ItemChatroomSongBinding
import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import base.BaseBindingAdapter

/** The device's songs; ivAdd (in my play list: a tick, else a plus) reaches the item listener. */
class ChatroomMusicAdapter : BaseBindingAdapter<ItemChatroomSongBinding, ChatroomSongEntity>() {
    override fun onBindData(binding: ItemChatroomSongBinding, data: ChatroomSongEntity, i: Int) {
        binding.tvName.text = data.name
        binding.tvDuration.text = data.duration
        binding.ivAdd.setImageResource(if (data.inMyPlayList) android.R.drawable.checkbox_on_background else android.R.drawable.ic_input_add)
    }

    override fun bindClickListeners(data: ChatroomSongEntity, i: Int, binding: ItemChatroomSongBinding) =
        bindChildClick(binding.ivAdd, data, i, binding)
}
