/*
 * Shows a centred confirm dialog with two buttons. onContentReady sets the title and text only for
 * the reset-AI-chat type, labels both buttons and wires their clicks. Confirm runs the listener
 * given to setOnConfirmListener and then closes; cancel only closes.
 */
package com.syveza.app.mvp.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.cylatix.binding.ConfirmDialogBinding
import app.cylatix.sugar.R
import dialog.BaseDialog
import ext.ViewClickUtils

/** Asks to confirm the action [type] names (9: reset an AI chat); confirm calls the listener and closes. */
class ConfirmDialog(context: Context, private val type: Int) : BaseDialog<ConfirmDialogBinding>(context) {

    private var confirmListener: (() -> Unit)? = null

    override fun getGravity() = Gravity.CENTER

    override fun onContentReady() {
        super.onContentReady()
        // For any other type value, the title and content stay as the layout provides them.
        if (type == TYPE_RESET_AI_CHAT) {
            mViewBinding.tvTitle.setText(R.string.ui_ai_chat_reset)
            mViewBinding.tvContent.setText(R.string.ui_ai_chat_reset_tip)
        }
        mViewBinding.btnCancel.setText(R.string.cancel)
        mViewBinding.btnConfirm.setText(R.string.confirm)
        ViewClickUtils.setOnClickListener(mViewBinding.btnCancel, this::onCancelClick)
        ViewClickUtils.setOnClickListener(mViewBinding.btnConfirm, this::onConfirmClick)
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        // The listener runs before dismiss. With no listener set, confirm only closes the dialog.
        confirmListener?.invoke()
        dismiss()
    }

    companion object {
        const val TYPE_RESET_AI_CHAT = 9
    }
}
