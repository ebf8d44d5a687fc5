/*
 * Confirm-before-leaving dialog that shows the room's icon and offers two actions, follow and
 * leave or leave only. Both call the activity-scoped ChatRoomVM, and a true follow result observed
 * from it makes the dialog call leaveRoom.
 */
package app.cylatix.syveza.chatroom.dialog

import androidx.fragment.app.activityViewModels
import base.BaseBindingDialog
import app.cylatix.binding.FollowLeaveBinding
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.followAndLeave
import app.cylatix.syveza.chatroom.vm.extend.leaveRoom
import app.cylatix.syveza.chatroom.vm.extend.roomInfo
import image.ImageLoader
import ext.ViewClickUtils

class LeaveRoomConfirmDialog : BaseBindingDialog<FollowLeaveBinding>() {
    /**
     * Scoped to the host activity, so this dialog acts on the same room state as the screen and as
     * LeaveRoomDialog, which opens it.
     */
    private val vModel: ChatRoomVM by activityViewModels()

    var dialogCancelable:Boolean = true

    /**
     * Hands dialogCancelable to the base dialog; it defaults to true.
     */
    override fun isDialogCancelable(): Boolean {
        return dialogCancelable
    }

    override fun initView() {
        super.initView()
        ImageLoader.loadImage(requireContext(),vModel.roomInfo().icon,mViewBinding.ivAvatar)
        ViewClickUtils.setOnIntervalClick(mViewBinding.btnFollowAndLeave, {
            vModel.followAndLeave()
        })
        ViewClickUtils.setOnIntervalClick(mViewBinding.btnLeave, {
            vModel.leaveRoom()
        })
        // Leave the room once the follow request has succeeded
        vModel.followResult().observe(this){
            // Only a true result leaves; false does nothing here.
            if(it){
                vModel.leaveRoom()
            }
        }
    }

}
