/*
 * A centered editor that preloads text from its arguments, caps input at 100 characters with a
 * counter in tvNum, and passes non-blank text to onConfirm before closing. withContent stores the
 * text in the arguments bundle under key_content, and initView reads it back; onConfirm is cleared
 * with the view.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import base.BaseBindingDialog
import app.cylatix.binding.EditDialogBinding
import ext.click

class ContentEditDialog : BaseBindingDialog<EditDialogBinding>() {

    var onConfirm: ((String) -> Unit)? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initView() {
        super.initView()
        val content = arguments?.getString("key_content")
        // Back press and outside taps do not close it, so it closes through its buttons.
        isCancelable = false
        mViewBinding.btnCancel.click { onCancelClick(it) }
        mViewBinding.btnConfirm.click { onConfirmClick(it) }
        mViewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                text?.let {
                    // A 120-character paste is cut to its first 100 characters. That setText
                    // re-enters this watcher at length 100, so the else branch shows 100/100, and
                    // the cursor moves to the end.
                    if (it.length > 100) {
                        mViewBinding.etContent.setText(it.subSequence(0, 100).toString())
                        mViewBinding.etContent.setSelection(100)
                    } else {
                        mViewBinding.tvNum.text = "${it.length}/100"
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        // This runs after the watcher is attached, so the counter shows the preloaded length and
        // an over-long preset is trimmed.
        mViewBinding.etContent.setText(content)
    }

    private fun onConfirmClick(it: View) {
        val text = mViewBinding.etContent.text.toString()
        // Whitespace-only text keeps the dialog open; otherwise the untrimmed text is forwarded.
        if (text.trim().isNotEmpty()) {
            onConfirm?.invoke(text)
            dismiss()
        }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onConfirm = null
    }

    fun withContent(content: String?): ContentEditDialog {
        arguments = Bundle().apply {
            putString("key_content", content)
        }
        return this
    }

}
