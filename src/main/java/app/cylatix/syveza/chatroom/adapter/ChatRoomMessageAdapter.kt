/*
 * Draws room messages. It hides the avatar and nickname for notices (type 1) and for messages with
 * no sender, and passes every row tap to the single listener the host sets. getMessages exposes
 * the adapter's current list so callers can read messages back. The click override skips the base
 * bindClickListeners and sets the root view's listener itself.
 */
package app.cylatix.syveza.chatroom.adapter

import android.view.View
import app.cylatix.binding.ChatItemBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import binding.BaseBinding
import image.ImageLoader

/** The room's messages: a notice (type 1) shows its text only; the others their sender too. */
class ChatRoomMessageAdapter : BaseBindingAdapter<ChatItemBinding, ChatRoomMessageEntity>() {
    interface OnMessageClickListener {
        fun onItemClick(binding: BaseBinding, view: View, position: Int, entity: ChatRoomMessageEntity)
    }

    /**
     * Null until set; the safe call then ignores taps.
     */
    private var userClickListener: OnMessageClickListener? = null

    fun getMessages() = data

    fun setOnUserClickListener(listener: OnMessageClickListener) {
        userClickListener = listener
    }

    override fun onBindData(binding: ChatItemBinding, data: ChatRoomMessageEntity, i: Int) {
        val user = data.roomUser?.user
        val hasUser = data.type != 1 && user != null
        binding.ivAvatar.visibility = if (hasUser) View.VISIBLE else View.GONE
        // The nickname copies the avatar's visibility, so the two always show or hide together.
        binding.tvNickname.visibility = binding.ivAvatar.visibility
        binding.charmTagView.visibility = View.GONE
        binding.wealthTagView.visibility = View.GONE
        if (hasUser) {
            // user cannot be null here, because hasUser already checked it.
            ImageLoader.load(context, user!!.avatar, binding.ivAvatar, R.mipmap.c3, true)
            binding.tvNickname.text = user.nickname
        }
        binding.tvContent.text = data.content
        // -1 is opaque white and 0xCCFFFFFF is white at about 80% alpha; both colors are set on
        // each bind.
        binding.tvContent.setTextColor(-1)
        binding.tvNickname.setTextColor(0xCCFFFFFF.toInt())
    }

    override fun bindClickListeners(data: ChatRoomMessageEntity, i: Int, binding: ChatItemBinding) {
        // The listener gets the binding, the tapped root view, the bound position and the message.
        binding.root.setOnClickListener { userClickListener?.onItemClick(binding, it, i, data) }
    }
}
