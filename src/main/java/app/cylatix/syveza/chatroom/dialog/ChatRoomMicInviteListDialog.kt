/*
 * A bottom sheet that loads the room's online users, drops anyone already holding a seat, and
 * invites the chosen user to the seat number set through withMicIndex. ChatRoomVM is shared with
 * the activity and supplies the room id and seat lookup. ChatRoomInfoVM belongs to this dialog and
 * carries the member list and the invite result. A successful invite shows its message as a toast
 * and closes the sheet.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.ListPageBinding
import app.cylatix.binding.UserInviteItemBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.roomId
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import ext.click
import image.ImageLoader

/** The users in the room not on a seat; inviting one asks them to take the seat [withMicIndex]. */
class ChatRoomMicInviteListDialog : BaseBindingDialog<ListPageBinding>() {
    private val roomViewModel by activityViewModels<ChatRoomVM>()
    private val infoViewModel by viewModels<ChatRoomInfoVM>()
    /**
     * Each row shows the avatar and nickname with the charm and wealth tags hidden, and the invite
     * button is registered through bindChildClick.
     */
    private val adapter = object : BaseBindingAdapter<UserInviteItemBinding, ChatRoomUserContainerEntity>() {
        override fun onBindData(binding: UserInviteItemBinding, data: ChatRoomUserContainerEntity, i: Int) {
            ImageLoader.load(context, data.user?.avatar, binding.ivAvatar, R.mipmap.c3, true)
            binding.tvNickName.text = data.user?.nickname
            binding.charmTagView.visibility = View.GONE
            binding.wealthTagView.visibility = View.GONE
        }

        override fun bindClickListeners(data: ChatRoomUserContainerEntity, i: Int, binding: UserInviteItemBinding) =
            bindChildClick(binding.btnInvite, data, i, binding)
    }

    /**
     * Call this before showing the dialog, because initView reads the index with requireArguments,
     * which throws when no arguments are set.
     */
    fun withMicIndex(index: Int) = apply { arguments = Bundle().apply { putInt("key_data", index) } }

    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        val micIndex = requireArguments().getInt("key_data")
        mViewBinding.ivBack.click { dismiss() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemBindListener { _, data, _, _ ->
            infoViewModel.inviteMic(roomViewModel.roomId().toString(), data.user?.id.toString(), micIndex)
        }
        infoViewModel.memberListLiveData().observe(this) { response ->
            adapter.setData(response.data?.list?.filter { roomViewModel.findMicByUserId(it.user?.id.toString()) == null })
        }
        infoViewModel.inviteResult.observe(this) {
            ToastUtils.showShort(it.msg)
            if (it.isSuccess) dismiss()
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { it.finishRefresh(); load() }
        load()
    }

    /**
     * Every load asks for offset 0, and this sheet has no load-more.
     */
    private fun load() = infoViewModel.loadOnlineUsers(roomViewModel.roomId().toString(), 0)
}
