package aichat

import android.graphics.Color
import android.view.View
import app.cylatix.binding.MessageListItemBinding
import app.cylatix.syveza.entity.ai.AiConversationEntity
import app.cylatix.sugar.R
import com.blankj.utilcode.util.SizeUtils
import timeformat.TimeFormatter
import base.BaseBindingAdapter
import image.ImageLoader

class ConversationAdapter : BaseBindingAdapter<MessageListItemBinding, AiConversationEntity>() {

    override fun itemHeight(): Int {
        // The row height is 66.0f passed through SizeUtils.dp2px, not a raw pixel count.
        return SizeUtils.dp2px(66.0f)
    }

    override fun onItemBound(data: AiConversationEntity, position: Int, binding: MessageListItemBinding) {
        super.onItemBound(data, position, binding)
        // Avatar taps report this conversation and its position.
        binding.civAvatar.bindClick(data, position, binding)
    }

    override fun bindItem(binding: MessageListItemBinding, data: AiConversationEntity, position: Int) {
        val context = context

        // character is asserted non-null here, and info is asserted in the empty branch; a
        // conversation missing either throws.
        ImageLoader.loadAvatar(context, data.aiDetailEntity.character!!.avatar, binding.civAvatar, R.mipmap.c3)
        binding.tvNickName.text = data.aiDetailEntity.character!!.name

        // Counts above 99 collapse, so 5 shows "5" and 150 shows "99+". Zero or a negative count
        // hides the badge.
        if (data.unreadCount > 0) {
            if (data.unreadCount > 99) {
                binding.tvUnreadNum.text = "99+"
            } else {
                binding.tvUnreadNum.text = data.unreadCount.toString()
            }
            binding.tvUnreadNum.visibility = View.VISIBLE
        } else {
            binding.tvUnreadNum.visibility = View.GONE
        }

        if (data.lastMessage != null) {
            binding.tvTime.text = TimeFormatter.format(data.lastMessage!!.sendTime)
            // Type 1 shows the message text and type 3 a fixed string; no other type changes
            // tvContent.
            when (data.lastMessage!!.type) {
                1 -> {
                    binding.tvContent.text = data.lastMessage!!.content
                }

                3 -> {
                    binding.tvContent.text = context.getString(R.string.a6s)
                }
            }
            // Colour and dot are set on both branches because RecyclerView reuses rows between
            // items.
            binding.tvContent.setTextColor(Color.parseColor("#666666"))
            binding.point.visibility = View.GONE
        } else {
            // No message yet: show the character's short intro with a highlight dot
            binding.tvTime.text = TimeFormatter.format(System.currentTimeMillis())
            binding.tvContent.text = data.aiDetailEntity.info!!.shortIntro
            binding.tvContent.setTextColor(Color.parseColor("#28DC22"))
            binding.point.visibility = View.VISIBLE
        }
    }
}
