/*
 * A bottom sheet that pages through the room's online users with pull-to-refresh and load-more,
 * and puts the total count in the title. load records the requested offset before asking the view
 * model. The observer then passes offset == 0 as the refresh flag to setList. Rows use
 * ChatRoomMemberListAdapter, but no permission checker is set, so its settings buttons stay
 * hidden.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.ListPageBinding
import app.cylatix.syveza.chatroom.adapter.ChatRoomMemberListAdapter
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.openUserProfile
import app.cylatix.syveza.chatroom.vm.extend.roomId
import base.BaseBindingDialog
import ext.click

/** The users in the room now, a page at a time; a row opens the user's card. */
class ChatRoomOnlineUserListDialog : BaseBindingDialog<ListPageBinding>() {
    private val roomViewModel by activityViewModels<ChatRoomVM>()
    private val infoViewModel by viewModels<ChatRoomInfoVM>()
    private val adapter = ChatRoomMemberListAdapter()
    /**
     * The offset of the latest request, read when its response arrives.
     */
    private var offset = 0

    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        mViewBinding.ivBack.click { dismiss() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemBindListener { _, data, _, _ -> roomViewModel.openUserProfile(data.user?.id.toString()) }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { it.finishRefresh(); load(0) }
        // The next page starts at the number of rows already shown; e.g. 20 rows give offset 20.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { it.finishLoadMore(); load(adapter.data.size) }
        infoViewModel.memberListLiveData().observe(this) {
            // A failed response leaves both the list and the title unchanged.
            if (it.isSuccess) {
                adapter.setList(it.data?.list, offset == 0)
                mViewBinding.tvTitle.text = "${it.data?.total ?: 0}"
            }
        }
        load(0)
    }

    private fun load(from: Int) {
        offset = from
        infoViewModel.loadOnlineUsers(roomViewModel.roomId().toString(), from)
    }
}
