/*
 * Shows a centered menu for one mic seat in a chat room, offering move up, take the occupant down,
 * lock or unlock, and invite. The seat index travels through the fragment arguments written by
 * withMicIndex and is read back in setupViews. Each button handler passes that index, or an entity
 * looked up at setup, to an extension on the activity-scoped ChatRoomVM and then dismisses the
 * dialog.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cylatix.binding.SeatMenuBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.downUser
import app.cylatix.syveza.chatroom.vm.extend.getMicQueueEntity
import app.cylatix.syveza.chatroom.vm.extend.getMicUserEntity
import app.cylatix.syveza.chatroom.vm.extend.isRoomLive
import app.cylatix.syveza.chatroom.vm.extend.lockMic
import app.cylatix.syveza.chatroom.vm.extend.moveMicUp
import app.cylatix.syveza.chatroom.vm.extend.unlockMic
import app.cylatix.sugar.R
import ext.setSafeClick
import util.MicStateChecker
import base.BaseBindingDialog

class ChatRoomMicMenuDialog : BaseBindingDialog<SeatMenuBinding>() {
    private var micIndex = 0
    private val viewModel by activityViewModels<ChatRoomVM>()

    /**
     * Call this before showing; it writes the index into the existing arguments or creates a
     * bundle, and returns this so calls can be chained as in onInviteClick.
     */
    fun withMicIndex(index: Int): ChatRoomMicMenuDialog {
        if (arguments != null) {
            requireArguments().putInt("key_data", index)
        } else {
            val args = Bundle()
            args.putInt("key_data", index)
            arguments = args
        }
        return this
    }

    private var cancelable = true
    override fun setupViews() {
        super.setupViews()
        // Falls back to seat 0 when no arguments were set.
        micIndex = arguments?.getInt("key_data") ?: 0
        // Both entities are captured once here, and the click handlers use these snapshots, so
        // changes to the seat while the menu is open are not seen.
        val queueEntity = viewModel.getMicQueueEntity(micIndex)
        val micEntity = viewModel.getMicUserEntity(micIndex)
        // 房间不存在就关闭弹窗
        if (!viewModel.isRoomLive()) {
            dismiss()
            return
        }
        // The seat counts as occupied only when both entities are non-null; if either is missing,
        // up and invite are shown instead of down.
        if (queueEntity != null && micEntity != null) {
            // 有人在麦上显示下麦 锁定
            mViewBinding.btnUp.visibility = View.GONE
            mViewBinding.btnDown.visibility = View.VISIBLE
            mViewBinding.btnInvite.visibility = View.GONE
        } else {
            // 没人在麦上显示上麦 锁定 邀请
            mViewBinding.btnUp.visibility = View.VISIBLE
            mViewBinding.btnDown.visibility = View.GONE
            mViewBinding.btnInvite.visibility = View.VISIBLE
        }
        // The label uses the same lock check that onLockClick repeats, so the text matches the
        // action performed.
        if (MicStateChecker.isLocked(queueEntity)) {
            mViewBinding.btnLock.text = getString(R.string.aai)
        } else {
            mViewBinding.btnLock.text = getString(R.string.aal)
        }
        mViewBinding.btnUp.setSafeClick { onUpClick(it) }
        mViewBinding.btnDown.setSafeClick { onDownClick(micEntity, it) }
        mViewBinding.btnLock.setSafeClick { onLockClick(queueEntity, it) }
        mViewBinding.btnInvite.setSafeClick { onInviteClick(it) }
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returns the cancelable field, which starts as true.
     */
    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    private fun onUpClick(view: View) {
        viewModel.moveMicUp(micIndex)
        dismiss()
    }

    private fun onDownClick(entity: ChatRoomUserContainerEntity?, view: View) {
        // With a null entity, user or id, no request is sent but the dialog still closes; the id
        // is passed as a string.
        entity?.user?.id?.let { viewModel.downUser(it.toString()) }
        dismiss()
    }

    private fun onLockClick(queueEntity: ChatRoomMicQueueEntity?, view: View) {
        if (MicStateChecker.isLocked(queueEntity)) {
            // 已上锁就解锁
            viewModel.unlockMic(micIndex)
        } else {
            // 没上锁就上锁
            viewModel.lockMic(micIndex)
        }
        dismiss()
    }

    private fun onInviteClick(view: View) {
        // Opens the invite list for the same seat on the activity's fragment manager, then closes
        // this menu.
        ChatRoomMicInviteListDialog().withMicIndex(micIndex).show(requireActivity().supportFragmentManager)
        dismiss()
    }
}
