/*
 * A centered, content-width dialog on DialogTitleContentBinding whose ivClose icon dismisses it.
 * isDialogCancelable reports the private cancelable flag, which stays true because nothing in the
 * class reassigns it.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialog
import app.cylatix.binding.DialogTitleContentBinding
import ext.click

/**
 * 带关闭按钮的弹窗
 */
class CloseOnlyDialog : BaseBindingDialog<DialogTitleContentBinding>() {

    private var cancelable = true

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    override fun initView() {
        super.initView()
        mViewBinding.ivClose.click(::onCloseClick)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

}
