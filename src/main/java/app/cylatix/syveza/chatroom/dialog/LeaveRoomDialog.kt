/*
 * Room control bar that offers leave and minimize, and is dismissed by a tap on its root view.
 * Leave decides by the user's room status: a missing status leaves at once, roles 1 and 10 that
 * don't follow get LeaveRoomConfirmDialog instead, roles 50 and 100 leave at once. The room
 * actions go through the activity-scoped ChatRoomVM.
 */
package app.cylatix.syveza.chatroom.dialog

import androidx.fragment.app.activityViewModels
import base.BaseBindingDialog
import app.cylatix.binding.RoomControlBarBinding
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.leaveRoom
import app.cylatix.syveza.chatroom.vm.extend.minimizeRoom
import app.cylatix.syveza.chatroom.vm.extend.userContainer
import ext.ViewClickUtils

class LeaveRoomDialog : BaseBindingDialog<RoomControlBarBinding>() {

    private val vModel: ChatRoomVM
    by activityViewModels()

    override fun initView() {
        super.initView()
        // The buttons sit inside root but have their own click handlers, so only taps elsewhere on
        // root dismiss.
        ViewClickUtils.setOnIntervalClick(mViewBinding.root, {
            dismiss()
        })
        ViewClickUtils.setOnIntervalClick(mViewBinding.btnLeave, {
            // Null if either userContainer() or its roomUserStatus is null.
            val leaveRole = vModel.userContainer()?.roomUserStatus

            if(leaveRole == null) {
                vModel.leaveRoom()
                return@setOnIntervalClick
            }

            // Roles 1 and 10 are asked to follow before leaving unless they already do
            when(leaveRole.role) {
                // Any role other than 1, 10, 50 or 100 matches no branch, so the leave tap does
                // nothing.
                1, 10 -> {
                    if (leaveRole.followStatus) {
                        vModel.leaveRoom()
                    } else {
                        val leaveRoomConfirmDialog = LeaveRoomConfirmDialog()
                        // Shown on the activity's fragment manager, not a child manager of this
                        // dialog, so it stays up after the dismiss below and shares the same
                        // ChatRoomVM.
                        leaveRoomConfirmDialog.showDialog(requireActivity().supportFragmentManager)
                        dismiss()
                    }
                }
                50, 100 -> vModel.leaveRoom()
            }
        })
        ViewClickUtils.setOnIntervalClick(mViewBinding.btnMinimize, {
            vModel.minimizeRoom()
        })
    }
}
