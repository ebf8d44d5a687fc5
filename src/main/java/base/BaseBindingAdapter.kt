/*
 * Maps adapter positions to the data list by subtracting the header count, so with a header set,
 * position 0 is the header and data index 0 sits at position 1. The header and empty views get
 * plain holders under two negative view types, while every other type inflates the binding into a
 * BindingViewHolder, and only those holders are bound. Every change made through setData,
 * removeItem or setHeaderView calls notifyDataSetChanged.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter on the item binding named by its first type argument. Each bind calls the bind
 * hooks, then the click hooks; a click on the item, or on a view passed to [bindClick], reaches the
 * item listener with that view. A header view (if set) comes first; with no data, the empty view
 * (if set) stands in for the items.
 */
abstract class BaseBindingAdapter<B : ViewBinding, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BindingViewHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /** The item listener; its four callbacks are one callback under four names (override any one). */
    interface OnItemBindListener<B, T> {
        /**
         * Each default forwards to the next and the chain ends at the empty onBindItem, so the
         * adapter's call to onItemClick reaches whichever method an implementation overrides.
         */
        fun onItemClick(view: View, data: T, position: Int, binding: B) = onItemBind(view, data, position, binding)
        fun onItemBind(view: View, data: T, position: Int, binding: B) = onClick(view, data, position, binding)
        fun onClick(view: View, data: T, position: Int, binding: B) = onBindItem(view, data, position, binding)
        fun onBindItem(view: View, data: T, position: Int, binding: B) {}
    }

    interface OnItemClickListener<B, T> : OnItemBindListener<B, T>

    /**
     * The list is public and mutable, and edits made straight to it are not announced to the
     * RecyclerView the way setData and removeItem announce theirs.
     */
    val data: MutableList<T> = ArrayList()
    private var listener: OnItemBindListener<B, T>? = null
    private var emptyView: View? = null
    private var headerView: View? = null
    private var mContext: Context? = null

    /**
     * The context is set only in onCreateViewHolder, so reading it before the first holder is
     * created throws.
     */
    protected val context: Context get() = mContext!!

    /** Replaces the data, or with [refresh] false appends to it. */
    fun setData(list: List<T>?, refresh: Boolean = true) {
        if (refresh) data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // Takes a data index, not an adapter position, so with a header set, the row at adapter
        // position 3 is removed with 2.
        data.removeAt(position)
        notifyDataSetChanged()
    }

    fun setEmptyView(view: View): BaseBindingAdapter<B, T> {
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView = view
        return this
    }

    fun withEmptyView(view: View) = setEmptyView(view)

    /** Shows [view] above the items; null removes it. */
    fun setHeaderView(view: View?): BaseBindingAdapter<B, T> {
        headerView = view
        notifyDataSetChanged()
        return this
    }

    private val headerCount get() = if (headerView != null) 1 else 0

    private fun showsEmptyView() = data.isEmpty() && emptyView != null

    /**
     * With a header and no data, the count is 2 with an empty view and 1 without; with a header
     * and five items, it is 6.
     */
    override fun getItemCount() = headerCount + if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int) = when {
        position < headerCount -> HEADER_VIEW_TYPE
        showsEmptyView() -> EMPTY_VIEW_TYPE
        else -> getItemViewType()
    }

    /**
     * Takes no position, so every item row gets the same type.
     */
    protected open fun getItemViewType(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val single = when (viewType) {
            HEADER_VIEW_TYPE -> headerView
            EMPTY_VIEW_TYPE -> emptyView
            else -> null
        }
        // The header and empty views are single instances, and a view can have only one parent, so
        // each is detached from its old parent before it goes into a new holder.
        if (single != null) {
            (single.parent as? ViewGroup)?.removeView(single)
            return object : RecyclerView.ViewHolder(single) {}
        }
        val binding: B = inflateBinding(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams?.let { params ->
            itemWidth()?.let { params.width = it }
            itemHeight()?.let { params.height = it }
        }
        onBindingCreated(binding)
        return BindingViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BindingViewHolder<*>) return
        val binding = holder.binding as B
        // With a header set, adapter position 1 is data index 0, and every hook receives the data
        // index.
        val index = position - headerCount
        val item = data[index]
        // The four bind hooks run in this order, then the click binding, then onItemBound, which
        // can still replace the root's click listener.
        bindItem(binding, item, index)
        onBind(binding, item, index)
        onBindItem(binding, item, index)
        onBindData(binding, item, index)
        bindClickListeners(item, index, binding)
        onItemBound(item, index, binding)
    }

    protected open fun itemWidth(): Int? = null
    protected open fun itemHeight(): Int? = null
    protected open fun onBindingCreated(binding: B) {}

    protected open fun bindItem(binding: B, data: T, position: Int) {}
    protected open fun onBind(binding: B, data: T, position: Int) {}
    protected open fun onBindItem(binding: B, item: T, position: Int) {}
    protected open fun onBindData(binding: B, data: T, i: Int) {}

    protected open fun bindClickListeners(data: T, i: Int, binding: B) {
        // An override that skips super leaves the root without the item click.
        binding.root.bindClick(data, i, binding)
    }

    protected open fun onItemBound(data: T, position: Int, binding: B) {}

    protected fun View.bindClick(data: T, position: Int, binding: B) {
        // The listener is read at click time, so one set after binding still gets clicks, and the
        // data and position passed are those of the last bind.
        setOnClickListener { listener?.onItemClick(it, data, position, binding) }
    }

    protected fun bindChildClick(view: View, data: T, position: Int, binding: B) = view.bindClick(data, position, binding)
    protected fun bindItemClick(view: View, data: T, position: Int, binding: B) = view.bindClick(data, position, binding)

    fun setOnItemBindListener(listener: OnItemBindListener<B, T>?) {
        this.listener = listener
    }

    fun setOnItemBindListener(listener: (view: View, data: T, position: Int, binding: B) -> Unit) {
        setOnItemBindListener(object : OnItemBindListener<B, T> {
            // Overrides onItemClick, the first link in the forwarding chain, so the lambda
            // receives every click.
            override fun onItemClick(view: View, data: T, position: Int, binding: B) = listener(view, data, position, binding)
        })
    }

    fun setOnItemClickListener(listener: OnItemBindListener<B, T>?) = setOnItemBindListener(listener)
    fun setOnItemClickListener(listener: (view: View, data: T, position: Int, binding: B) -> Unit) = setOnItemBindListener(listener)

    private companion object {
        // Both values are negative, which keeps them apart from the default item type 0.
        const val EMPTY_VIEW_TYPE = -1000
        const val HEADER_VIEW_TYPE = -1001
    }
}
