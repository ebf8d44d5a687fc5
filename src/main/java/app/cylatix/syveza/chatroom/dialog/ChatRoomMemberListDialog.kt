/*
 * Shows a bottom-anchored dialog that lists chat room members and loads them in pages of 20
 * through the fragment-scoped ChatRoomInfoVM, while room state comes from the activity-scoped
 * ChatRoomVM. initView sets up the refresh layout, the adapter and the LiveData observers. The
 * list observer uses offset to decide whether a response is a reset load, so offset must be set
 * before each request. Refresh and resume also reload room info, whose status toggles member
 * status display in ChatRoomVM.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomMemberListAdapter
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.canOperateMember
import app.cylatix.syveza.chatroom.vm.extend.isInRoom
import app.cylatix.syveza.chatroom.vm.extend.openMemberSetting
import app.cylatix.syveza.chatroom.vm.extend.openUserProfile
import app.cylatix.syveza.chatroom.vm.extend.roomIdOf
import app.cylatix.sugar.R
import base.BaseBindingDialog
import app.cylatix.binding.ProfileHeaderBinding
import app.cylatix.binding.RequestListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.SpaceItemDecoration
import ext.click

class ChatRoomMemberListDialog : BaseBindingDialog<RequestListBinding>() {

    /**
     * Scoped to the activity, so this dialog shares room state with the screen hosting it.
     */
    private val roomViewModel by activityViewModels<ChatRoomVM>()

    private val infoViewModel by viewModels<ChatRoomInfoVM>()

    private lateinit var mAdapter: ChatRoomMemberListAdapter


    /**
     * Start index of the latest member request. After two pages the adapter holds 40 items, so a
     * load-more request sets offset to 40.
     */
    private var offset = 0

    /**
     * Read by isDialogCancelable, so set it before the dialog is shown.
     */
    var dialogCancelable = true

    override fun initView() {
        super.initView()
        // Only status 1 shows member status; any other value, including null, hides it.
        infoViewModel.statusLiveData().observe(this) {
            if (it == 1) {
                roomViewModel.showMemberStatus()
            } else {
                roomViewModel.hideMemberStatus()

            }
        }

        // Shows 0 until memberTotalLiveData delivers a successful total.
        mViewBinding.tvRequestList.text = getString(R.string.acq, "0")
        mViewBinding.ivBack.click(::onCloseClick)
        mViewBinding.smartRefreshLayout.setOnRefreshListener(::onRefresh)
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(::onLoadMore)

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = ChatRoomMemberListAdapter().apply {
            // 操作权限判断
            setPermissionChecker { id, type ->
                roomViewModel.canOperateMember(
                    id,
                    type
                )
            }

            // A tap on the row's setting icon opens member settings; a tap on any other view opens
            // the user's profile.
            setOnItemBindListener { view, data: ChatRoomUserContainerEntity, position, binding: ProfileHeaderBinding ->
                if (binding.ivSetting == view) {
                    roomViewModel.openMemberSetting(data)
                } else {
                    roomViewModel.openUserProfile(data.user?.id.toString())
                }
            }

        }
        mViewBinding.recyclerView.adapter = mAdapter
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration().setSpace(5f))

        mViewBinding.tvRequestList.click(::showRequestList)


        infoViewModel.memberListLiveData().observe(this) {
            if (it.isSuccess) {
                val list = it.data?.list?.toMutableList()
                // The flag is true only when the current offset is 0, which marks a reset load
                // rather than an appended page.
                mAdapter.setList(list, offset == 0)
            }
        }
        infoViewModel.memberTotalLiveData().observe(this) {
            if (it.isSuccess) {
                // A missing total is shown as 0.
                mViewBinding.tvRequestList.text = getString(R.string.acq, "${it.data?.total ?: 0}")
            }
        }


        // When refresh is already true, the observer below gets that value on subscription and
        // loads then, so loading here too would send the request twice.
        if (roomViewModel.refreshLiveData().value != true) {
            loadMembers()
        }


        roomViewModel.refreshLiveData().observe(this) {
            if (it == true) {
                loadMembers()
            }
        }


        // The request-list entry is hidden while the user is not in the room.
        mViewBinding.tvRequestList.visibility = if (!roomViewModel.isInRoom()) View.GONE else View.VISIBLE


    }

    override fun isDialogCancelable(): Boolean {
        return dialogCancelable
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onResume() {
        super.onResume()
        if (roomViewModel.isInRoom()) {

            infoViewModel.loadRoomInfo(roomViewModel.roomIdOf.toString(), 0)
        }

    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun showRequestList(view: View) {
        ChatRoomMemberRequestListDialog().show(childFragmentManager)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRefresh(it: RefreshLayout) {
        // Ends the refresh spinner at once instead of waiting for the data.
        it.finishRefresh()
        if (roomViewModel.isInRoom()) {
            infoViewModel.loadRoomInfo(roomViewModel.roomIdOf.toString(), 0)
        }
        loadMembers()

    }

    private fun onLoadMore(it: RefreshLayout) {
        it.finishLoadMore()
        loadMembers(false)

    }

    fun loadMembers(reset: Boolean = true) {
        // reset starts again at 0; otherwise the next page starts after the items already shown.
        offset = if (reset) 0 else mAdapter.itemCount
        infoViewModel.loadMemberList(
            roomViewModel.roomIdOf.toString(),
            offset,
            20
        )
    }


}
