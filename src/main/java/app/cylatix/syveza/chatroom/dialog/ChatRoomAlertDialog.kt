/*
 * Shows a centered confirm dialog whose title, body, button labels and click listeners all come
 * from the alert style held by the activity-scoped ChatRoomVM. The style is looked up again on
 * every use, so a caller sets it on the view model before showing the dialog. Each button runs its
 * listener first and then dismisses, and tearing down the view resets the style to null.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import ext.throttleClick
import base.BaseBindingDialog
import app.cylatix.binding.ConfirmDialogBinding

class ChatRoomAlertDialog : BaseBindingDialog<ConfirmDialogBinding>() {
    var cancelableOutside = true

    override fun isTouchOutsideCancelable(): Boolean = cancelableOutside

    override fun getDialogWidth(): Int =  ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogGravity(): Int = Gravity.CENTER

    val viewModel by activityViewModels<ChatRoomVM>()

    override fun initView() {
        super.initView()
        // With no style set, each safe call yields null and the text views are left empty.
        mViewBinding.tvTitle.text = viewModel.currentAlertStyle()?.title
        mViewBinding.tvContent.text = viewModel.currentAlertStyle()?.content
        mViewBinding.btnCancel.text = viewModel.currentAlertStyle()?.cancelText
        mViewBinding.btnConfirm.text = viewModel.currentAlertStyle()?.confirmText

        mViewBinding.btnCancel.throttleClick {
            onCancelClick(it)
        }
        mViewBinding.btnConfirm.throttleClick {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        viewModel.currentAlertStyle()?.cancelListener?.onClick(view)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        viewModel.currentAlertStyle()?.confirmListener?.onClick(view)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the alert style held by the shared view model
        viewModel.updateAlertStyle(null)
    }
}
