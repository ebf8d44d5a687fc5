/*
 * Runs in one of two modes, chosen by whether placeholders were set. Cells bind by position
 * against data, so a slot with no member shows the default image; rows bind only positions that
 * have a member, and agree and reject both hand that member to the same listener.
 */
package app.cylatix.syveza.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ChatRequestBinding
import app.cylatix.binding.ImageBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import image.ImageLoader

/**
 * Room members two ways: with placeholders set, a row of avatar cells (a placeholder where no member is);
 * else join request rows with agree and reject.
 */
class ChatRoomMemberAdapter : RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<*>>() {
    var data: MutableList<ChatRoomUserContainerEntity>? = null
    /**
     * When set, fixes the item count and the cell layout; onCreateViewHolder reads it, so set it
     * before the list creates holders.
     */
    private var placeholders: List<Int>? = null
    private var cellListener: BaseBindingAdapter.OnItemBindListener<ImageBinding, Int>? = null
    private var rowListener: BaseBindingAdapter.OnItemBindListener<ChatRequestBinding, ChatRoomUserContainerEntity>? = null

    fun setPlaceholders(list: List<Int>) {
        placeholders = list
    }

    fun setList(list: MutableList<ChatRoomUserContainerEntity>?) {
        // Replaces the list without notifying, so the caller must refresh the view.
        data = list
    }

    fun setData(list: MutableList<ChatRoomUserContainerEntity>?, refresh: Boolean) {
        // Appends into a new list unless refreshing or empty: 10 held plus 5 new gives 15, and a
        // null list with refresh false keeps the old rows.
        data = if (refresh || data == null) list else (data!! + list.orEmpty()).toMutableList()
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Does nothing when there is no data; an index outside the list throws.
        data?.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Both overloads erase to the same JVM signature, so this one gets another JVM name.
     */
    @JvmName("setOnCellBindListener")
    fun setOnItemBindListener(listener: BaseBindingAdapter.OnItemBindListener<ImageBinding, Int>) {
        cellListener = listener
    }

    fun setOnItemBindListener(listener: BaseBindingAdapter.OnItemBindListener<ChatRequestBinding, ChatRoomUserContainerEntity>) {
        rowListener = listener
    }

    /**
     * Placeholders win: 8 placeholders with 3 members gives 8 cells, the last 5 showing
     * R.mipmap.c3.
     */
    override fun getItemCount() = placeholders?.size ?: data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingAdapter.BindingViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return BaseBindingAdapter.BindingViewHolder(
            if (placeholders != null) ImageBinding.inflate(inflater, parent, false) else ChatRequestBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseBindingAdapter.BindingViewHolder<*>, position: Int) {
        val member = data?.getOrNull(position)
        val binding = holder.binding
        val context = binding.root.context
        if (binding is ImageBinding) {
            if (member == null) binding.image.setImageResource(R.mipmap.c3)
            else ImageLoader.load(context, member.user?.avatar, binding.image, R.mipmap.c3, true)
            // Hands the placeholder value at this position, not the member.
            binding.root.setOnClickListener { cellListener?.onItemClick(it, placeholders!![position], position, binding) }
        } else if (binding is ChatRequestBinding && member != null) {
            ImageLoader.load(context, member.user?.avatar, binding.ivAvatar, R.mipmap.c3, true)
            binding.tvNickName.text = member.user?.nickname
            binding.charmTagView.visibility = View.GONE
            binding.wealthTagView.visibility = View.GONE
            val click = View.OnClickListener { rowListener?.onItemClick(it, member, position, binding) }
            binding.ivAgree.setOnClickListener(click)
            binding.ivReject.setOnClickListener(click)
        }
    }
}
