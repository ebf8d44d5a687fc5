/*
 * Shows notification items in one shared row layout and forwards the load-more calls to the
 * adapter's LoadMoreModule. The init block maps each registered item type to interaction_item, so
 * convert fills every row the same way. It uses the item's first user, its update time, its
 * content and its relId. Taps on the listed child views go to the adapter's child-click listener.
 */
package com.syveza.app.mvp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syveza.app.mvp.bean.NotificationBean
import image.ImageLoader
import s5.NotificationItemType
import timeformat.TimeFormatter

/** Interaction messages: the first user's avatar and name, the message, a link to the post it is about, and a chat button. */
class IteractionIteraAdapter :
    BaseMultiItemQuickAdapter<NotificationBean.DataBean.ListBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // Likes, comments, follows and other notifications all use the same layout, so they look
        // alike in the list.
        for (type in listOf(NotificationItemType.TYPE_LIKE, NotificationItemType.TYPE_COMMENT, NotificationItemType.TYPE_FOLLOW, NotificationItemType.TYPE_OTHER)) {
            addItemType(type, R.layout.interaction_item)
        }
        addChildClickViewIds(R.id.hn, R.id.a5i, R.id.ais, R.id.afw)
    }

    override fun convert(holder: BaseViewHolder, item: NotificationBean.DataBean.ListBean) {
        // When users is null or empty, user is null. The avatar loader then gets a null url
        // together with the c3 mipmap, and the name is set to null.
        val user = item.users?.firstOrNull()
        ImageLoader.loadAvatar(context, user?.avatar, holder.getView(R.id.hn), R.mipmap.c3)
        holder.setText(R.id.interaction_name, user?.nickname)
            .setText(R.id.interaction_time, TimeFormatter.format(item.updatedAt))
            .setText(R.id.afz, item.content)
            .setGone(R.id.afw, item.relId.isNullOrEmpty())
    }

    /**
     * These calls forward to the load-more module: loadMoreComplete after a page arrives,
     * loadMoreEnd when no pages remain (gone hides the footer), and loadMoreFail after an error.
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener, recyclerView: RecyclerView) = loadMoreModule.setOnLoadMoreListener(listener)
    fun loadMoreComplete() = loadMoreModule.loadMoreComplete()
    fun loadMoreEnd(gone: Boolean) = loadMoreModule.loadMoreEnd(gone)
    fun loadMoreFail() = loadMoreModule.loadMoreFail()
}
