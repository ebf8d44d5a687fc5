/*
 * A bottom-aligned, three-column grid of chat room backgrounds with pull-to-refresh and load-more,
 * which reports a tapped item through onBgSelected and then closes. Paging runs on itemCount:
 * updateCount sets it and passes it to the view model. Each list that loadBgList emits goes to the
 * adapter with a flag for whether itemCount was 0. initView registers the observer, then calls
 * updateCount once for the first page.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomBgAdapter
import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import app.cylatix.syveza.chatroom.vm.ModifyChatRoomBgVM
import base.BaseBindingDialog
import com.blankj.utilcode.util.ScreenUtils
import app.cylatix.binding.ImageBinding as ChatRoomBgItemBinding
import app.cylatix.binding.RefreshRecyclerBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import base.BaseBindingAdapter
import util.SpaceItemDecoration

class ModifyChatRoomBgDialog : BaseBindingDialog<RefreshRecyclerBinding>() {

    val viewModel by viewModels<ModifyChatRoomBgVM>()

    private val adapter = ChatRoomBgAdapter()

    var itemCount = 0
        private set

    var onBgSelected: ((ChatRoomBgEntity) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        // Width is 0.7 of the value ScreenUtils.getAppScreenWidth() returns, truncated: 1080 gives 756.
        return (ScreenUtils.getAppScreenWidth() * 0.7).toInt()
    }

    override fun initView() {
        super.initView()
        // A tap reports the item before dismissing, so the callback still runs while the dialog is
        // showing.
        adapter.setOnItemBindListener(object :
            BaseBindingAdapter.OnItemClickListener<ChatRoomBgItemBinding, ChatRoomBgEntity> {
            override fun onItemClick(
                view: View,
                data: ChatRoomBgEntity,
                position: Int,
                binding: ChatRoomBgItemBinding
            ) {
                onBgSelected?.invoke(data)
                dismiss()
            }
        })
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration().build(
                7f,
                7f
            )
        )
        // Both handlers stop the spinner at once, before any data arrives, then request a page
        // through updateCount.
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        // The flag is true when itemCount is 0. That happens after a refresh, on the first load,
        // or on a load-more while the adapter is empty.
        viewModel.loadBgList().observe(this) { newList ->
            val currentItems = newList.toMutableList()
            adapter.updateList(currentItems, itemCount == 0)
        }
        updateCount()
    }

    /**
     * Offset for the next request: 0 on refresh, otherwise the adapter's current size, or 0 when
     * it has no data. For example, 12 shown items give 12. The offset is kept in itemCount and
     * sent to the view model.
     */
    fun updateCount(isRefresh: Boolean = true) {
        itemCount = if (isRefresh) 0 else (adapter.currentData()?.size ?: 0)
        viewModel.updateCount(itemCount)
    }

    private fun onLoadMore(it: RefreshLayout) {
        it.finishLoadMore()
        updateCount(false)
    }

    private fun onRefresh(it: RefreshLayout) {
        it.finishRefresh()
        updateCount()
    }

}
