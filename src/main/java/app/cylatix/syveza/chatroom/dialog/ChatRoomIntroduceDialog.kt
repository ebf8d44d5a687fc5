/*
 * Shows a centered dialog that fills its content view with the intro text from the room info held
 * by the activity-scoped ChatRoomVM.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.roomInfo
import base.BaseBindingDialog
import app.cylatix.binding.TitleContentBinding

class ChatRoomIntroduceDialog : BaseBindingDialog<TitleContentBinding>() {
    var cancelableOutside = true

    override fun isTouchOutsideCancelable(): Boolean = cancelableOutside

    override fun getDialogWidth(): Int =  ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogGravity(): Int = Gravity.CENTER

    val viewModel by activityViewModels<ChatRoomVM>()

    override fun initView() {
        super.initView()
        // Read once when the view is built, so later intro changes don't show while the dialog is
        // open.
        mViewBinding.tvContent.text = viewModel.roomInfo().intro
    }
}
