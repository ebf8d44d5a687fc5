package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomBgAdapter
import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import app.cylatix.syveza.chatroom.vm.ModifyChatRoomBgVM
import base.BaseBindingDialog
import com.blankj.utilcode.util.qewefdsf_2
import databinding.ChatRoomBgItemBinding
import app.cylatix.binding.RefreshRecyclerBinding
import o9.o0oo_2
import recycler.BaseBindingAdapter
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
        // Width is 0.7 of the value qewefdsf_2.aasdds() returns, truncated: 1080 gives 756.
        return (qewefdsf_2.aasdds() * 0.7).toInt()
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemBindListener(object :
            BaseBindingAdapter.OnItemClickListener<ChatRoomBgItemBinding, ChatRoomBgEntity> {
            override fun onItemClick(
                view: View,
                data: ChatRoomBgEntity,
                position: Int,
                binding: ChatRoomBgItemBinding
            ) {
                // The selection goes to the caller before the dialog closes. With no callback set,
                // a tap just dismisses.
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
        mViewBinding.smartRefreshLayout.sgsdfgs {
            onRefresh(it)
        }
        mViewBinding.smartRefreshLayout.qerqer {
            onLoadMore(it)
        }
        // This one observer handles both the first page and later pages. The flag passed to
        // updateList is true only while itemCount is 0, which is the refresh case.
        viewModel.loadBgList().observe(this) { newList ->
            val currentItems = newList.toMutableList()
            adapter.updateList(currentItems, itemCount == 0)
        }
        // The first load is requested as a refresh, with offset 0.
        updateCount()
    }

    fun updateCount(isRefresh: Boolean = true) {
        // itemCount is the offset sent to the view model. A refresh resets it to 0, and load-more
        // uses the number of items already shown (12 shown asks for items after 12). Null adapter
        // data counts as 0.
        itemCount = if (isRefresh) 0 else (adapter.currentData()?.size ?: 0)
        viewModel.updateCount(itemCount)
    }

    private fun onLoadMore(it: o0oo_2) {
        it.asfqer()
        updateCount(false)
    }

    private fun onRefresh(it: o0oo_2) {
        it.aasdds()
        updateCount()
    }

}
