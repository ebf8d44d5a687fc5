/*
 * Shows a chat room's pending member requests in a bottom dialog, loads them page by page, and
 * lets the user agree to or reject each one. initView wires pull-to-refresh and load-more to
 * loadData, which sets offset and asks ChatRoomInfoVM for that page. The member-list observer
 * hands rows to the adapter and tells it whether this was the first page. An agree or reject tap
 * records its row and calls the view model, and the matching result observer removes that row or
 * shows the error.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomMemberAdapter
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.isRoomActive
import app.cylatix.syveza.chatroom.vm.extend.roomId
import base.BaseBindingAdapter
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import app.cylatix.binding.ChatRequestBinding
import app.cylatix.binding.RefreshListPageBinding
import util.SpaceItemDecoration
import ext.viewClick

class ChatRoomMemberRequestListDialog : BaseBindingDialog<RefreshListPageBinding>(){

    /**
     * Scoped to the activity, so the room id and active state are shared with the host screen,
     * while chatRoomInfoVM lives only as long as this dialog.
     */
    private val chatRoomVM by activityViewModels<ChatRoomVM>()
    private val chatRoomInfoVM by viewModels<ChatRoomInfoVM>()

    /**
     * Row index of the agree or reject tap waiting for its answer, -1 while none is. The agree and
     * reject results remove the row at this index, so it must be set before either request is sent,
     * and another tap waits until the answer has come (a result kept from before the dialog was
     * made again removes nothing).
     */
    private var clickPosition = -1

    /**
     * Offset of the latest page request: 0 for a reload, otherwise the adapter's row count when
     * the request was made.
     */
    private var offset = 0

    private lateinit var mAdapter : ChatRoomMemberAdapter


    private var cancelable = true

    override fun isDialogCancelable(): Boolean = cancelable

    override fun gravity(): Int = Gravity.BOTTOM

    override fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        super.initView()


        // A status of 1 marks the room active in ChatRoomVM, and any other value marks it normal.
        chatRoomInfoVM.statusLiveData().observe(this){
            if(it != 1){
                chatRoomVM.setStateNormal()
            }else{
                chatRoomVM.setStateActive()
            }
        }



        mViewBinding.ivBack.viewClick({
            this.dismiss()
        })

        // 下拉刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // The indicator is closed before the request is sent, so it does not wait for the
            // answer.
            it.finishRefresh()
            loadData()
        }

        // 上拉加载更多
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
            loadData(false)
        }

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        mAdapter = ChatRoomMemberAdapter()

        mAdapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<ChatRequestBinding, ChatRoomUserContainerEntity> {
            override fun onItemClick(view: View, data: ChatRoomUserContainerEntity, position: Int, binding: ChatRequestBinding) {
                // Ignores taps while an agree or reject answer is still pending.
                if (clickPosition != -1) return
                clickPosition = position
               when(view){
                   binding.ivAgree ->{
                       chatRoomInfoVM.agree(chatRoomVM.roomId().toString(), data.user?.id.toString())
                   }
                   binding.ivReject ->{
                       chatRoomInfoVM.reject(chatRoomVM.roomId().toString(), data.user?.id.toString())
                   }
               }
            }
        })

        mViewBinding.recyclerView.adapter = mAdapter

        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration().setSpace(5f))

        chatRoomInfoVM.memberListLiveData().observe(this){

            if(it.isSuccess){
                val lst = it.data?.list?.toMutableList()
                // Reads offset when the answer arrives, so a reply to an older request is judged
                // by the newest request's offset.
                mAdapter.setData(lst, offset == 0)

            }
        }

        chatRoomInfoVM.agreeResultLiveData().observe(this){
            // A result with no pending row, such as one delivered again on re-observing, is
            // ignored.
            if (clickPosition == -1) return@observe
            if(it.isSuccess){
                mAdapter.removeItem(this.clickPosition)
            }else{
                ToastUtils.showShort(it.msg)
            }
            // Cleared after success and after failure, so the next tap is accepted either way.
            clickPosition = -1
        }

        chatRoomInfoVM.rejectResultLiveData().observe(this){
            if (clickPosition == -1) return@observe
            if(it.isSuccess){
                mAdapter.removeItem(this.clickPosition)
            }else{
                ToastUtils.showShort(it.msg)
            }
            clickPosition = -1
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from offset 0 while the room is active, so paging starts over.
        if (chatRoomVM.isRoomActive()) {
            loadData()
        }

    }


    private fun loadData(reload: Boolean = true){

        offset = if(reload){
            0
        }else{
            // The next page starts after the rows already shown, so 20 loaded rows give offset 20.
            mAdapter.itemCount
        }

        chatRoomInfoVM.loadMembers(chatRoomVM.roomId().toString(), offset)

    }



}
