/*
 * Shows AI chat messages in two row layouts chosen by message role. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching binding, and bindItem dispatches on the binding
 * class to the shared bind. That call gets the current user's avatar for user rows and the stored
 * AI avatar for all other rows.
 */
package aichat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cylatix.binding.ChatMessageItemBinding
import app.cylatix.binding.MessageItemBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.mvvm.vm.AiChatVM
import base.BaseBindingAdapter
import com.syveza.app.mvp.application.MyApplication
import image.ImageLoader
import model.ChatMessage
import timeformat.TimeFormatter

/** The chat's messages: mine (MessageItemBinding, my avatar) and the AI's (ChatMessageItemBinding, its avatar). */
class AiChatAdapter : BaseBindingAdapter<ViewBinding, ChatMessage>() {

    /**
     * Null until setAiAvatar is called, and passed to ImageLoader as it is for AI rows.
     */
    private var aiAvatar: String? = null

    fun setAiAvatar(avatar: String?) {
        aiAvatar = avatar
        // Rebinds every row, so AI rows already on screen pick up the new avatar.
        notifyDataSetChanged()
    }

    /**
     * Any role other than ROLE_USER, null included, maps to AI. Example: a user message gets type
     * 1, inflates MessageItemBinding and shows the user's own avatar.
     */
    override fun getItemViewType(position: Int) = if (data[position].role == AiChatVM.ROLE_USER) MINE else AI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(
            if (viewType == MINE) MessageItemBinding.inflate(inflater, parent, false)
            else ChatMessageItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun bindItem(binding: ViewBinding, data: ChatMessage, position: Int) {
        if (binding is MessageItemBinding) {
            // The user's avatar is read from MyApplication on each bind, not kept in the adapter.
            bind(binding.ivAvatar, binding.tvContent, binding.tvTime, MyApplication.getCurrentUser().avatar, data)
        } else if (binding is ChatMessageItemBinding) {
            bind(binding.ivAvatar, binding.tvContent, binding.tvTime, aiAvatar, data)
        }
    }

    private fun bind(ivAvatar: ImageView, tvContent: TextView, tvTime: TextView, avatar: String?, data: ChatMessage) {
        ImageLoader.loadAvatar(ivAvatar.context, avatar, ivAvatar, R.mipmap.c3)
        tvContent.text = data.content
        tvTime.text = TimeFormatter.format(data.sendTime)
    }

    private companion object {
        /**
         * The two values must differ, since onCreateViewHolder tells rows apart only by comparing
         * the type with MINE.
         */
        const val AI = 0
        const val MINE = 1
    }
}
