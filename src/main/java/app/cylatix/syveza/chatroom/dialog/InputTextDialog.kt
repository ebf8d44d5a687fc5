/*
 * Shows a centered dialog for editing one piece of text of at most MAX_COUNT characters, prefilled
 * from the arguments set by withContent. A text watcher cuts longer input back and keeps the count
 * label current. Confirm passes the text to confirmListener and dismisses, but only when the text
 * is not blank. The listener is cleared in onDestroyView, so it is held only while the view
 * exists.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.cylatix.binding.InputDialogBinding as DialogInputBinding
import ext.clickDelay
import base.BaseBindingDialog

class InputTextDialog : BaseBindingDialog<DialogInputBinding>() {
    companion object {
        private const val KEY_CONTENT = "key_content"
        const val MAX_COUNT = 20
    }

    var confirmListener: ((content: String) -> Unit)? = null
    override fun getGravity() = Gravity.CENTER
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onInitView() {
        super.onInitView()

        // This is null when withContent was not called or was given null, and setText then leaves
        // the field empty.
        val content = arguments?.getString(KEY_CONTENT)
        mViewBinding.etContent.setText(content)

        mViewBinding.btnCancel.clickDelay({
            onCancelClick(it)
        })
        mViewBinding.btnConfirm.clickDelay({
            onConfirmClick(it)
        })
        mViewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) {
                    return
                }
                // Over-long text, for example 23 characters, is cut to its first 20. That setText
                // runs this watcher again with length 20, and the second pass updates the label,
                // so the return skips a stale count.
                if (s.length > MAX_COUNT) {
                    mViewBinding.etContent.setText(s.subSequence(0, MAX_COUNT).toString())
                    // setText resets the cursor, so this puts it back at the end of the trimmed
                    // text.
                    mViewBinding.etContent.setSelection(MAX_COUNT)
                    return
                }

                mViewBinding.tvNum.text = "${s.length}/${MAX_COUNT}"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        val content = mViewBinding.etContent.text.toString()
        // Empty or all-whitespace text keeps the dialog open. Non-blank text is passed on
        // untrimmed, surrounding spaces included.
        if (content.trim().isNotEmpty()) {
            confirmListener?.invoke(content)
            dismiss()
        }
    }

    /**
     * Replaces the whole arguments bundle. Fragment arguments can only be set before the
     * fragment's state is saved, so call this before show.
     */
    fun withContent(content: String?): InputTextDialog {
        arguments = Bundle().apply {
            putString(KEY_CONTENT, content)
        }
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        confirmListener = null
    }
}
