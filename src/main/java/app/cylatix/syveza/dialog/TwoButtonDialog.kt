/*
 * Builds a centered two-button popup that reports WRAP_CONTENT as its window width.
 * TwoButtonDialogBuilder gathers the title, body, both button labels and both listeners, and
 * build() copies them into a new dialog's private fields. onBindView then writes those fields to
 * the views, so every value must be set before the dialog is shown. The two buttons behave
 * differently: a left tap without a listener closes the dialog, while a right tap only runs its
 * listener.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import base.BaseBindingDialog
import app.cylatix.binding.DialogBinding
import ext.click

class TwoButtonDialog : BaseBindingDialog<DialogBinding>() {

    private var title: String? = null

    private var content: String? = null

    private var leftText: String? = null

    private var rightText: String? = null

    private var leftListener: ((dialog: TwoButtonDialog) -> Unit)? = null

    private var rightListener: ((dialog: TwoButtonDialog) -> Unit)? = null

    override fun getGravity()= Gravity.CENTER

    override fun getWindowWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * When a leftListener is present, it receives this dialog and must dismiss it if closing is
     * wanted.
     */
    private fun onLeftClick(view: View) {
        if (leftListener != null) {
            leftListener?.invoke(this)
        } else {
            dismiss()
        }
    }

    /**
     * There is no fallback here, so a null rightListener leaves the dialog open after the tap.
     */
    private fun onRightClick(view: View) {
        rightListener?.invoke(this)
    }

    override fun onBindView() {
        super.onBindView()
        // An empty title string also counts as missing, and tvTitle is then not assigned.
        if (title.isNullOrEmpty()) {
            // Without a title text the subtitle image is shown instead
            binding.ivSubTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.text = title
            binding.ivSubTitle.visibility = View.GONE
        }
        binding.tvContent.text = content
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
        binding.btnLeft.click(::onLeftClick)
        binding.btnRight.click(::onRightClick)
    }

    class TwoButtonDialogBuilder {
        private var title: String? = null
        private var content: String? = null
        private var leftText: String? = null
        private var rightText: String? = null
        private var leftListener: ((dialog: TwoButtonDialog) -> Unit)? = null
        private var rightListener: ((dialog: TwoButtonDialog) -> Unit)? = null

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        /**
         * The listener defaults to null, so setLeftButton("Cancel") gives a left button that only
         * dismisses.
         */
        fun setLeftButton(btnText: String?,  listener: ((dialog: TwoButtonDialog) -> Unit)? = null) = apply {
            this.leftText= btnText
            this.leftListener = listener
        }

        /**
         * Unlike setLeftButton, this listener has no default and must be passed, even if null.
         */
        fun setRightButton(btnText: String?,  listener: ((dialog: TwoButtonDialog) -> Unit)?) = apply {
            this.rightText= btnText
            this.rightListener = listener
        }

        /**
         * Each call makes a new dialog, so the builder can be reused, and later setter calls don't
         * affect dialogs already built.
         */
        fun build(): TwoButtonDialog {
            return TwoButtonDialog().apply {
                title = this@TwoButtonDialogBuilder.title
                content = this@TwoButtonDialogBuilder.content
                leftText = this@TwoButtonDialogBuilder.leftText
                rightText = this@TwoButtonDialogBuilder.rightText
                leftListener = this@TwoButtonDialogBuilder.leftListener
                rightListener = this@TwoButtonDialogBuilder.rightListener
            }
        }
    }
}
