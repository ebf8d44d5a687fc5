/*
 * Builds a centered one-button confirmation popup that reports WRAP_CONTENT as its window width.
 * ConfirmDialogBuilder collects the title, body, button text and listener, and build() copies them
 * into a new dialog's private fields. onBindView later writes those fields into the views, so
 * every value must be set before the dialog is shown. A confirm tap passes the dialog itself to
 * the listener, which decides whether to dismiss it.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import base.BaseBindingDialog
import app.cylatix.binding.ConfirmDialogBinding4 as ConfirmDialogBinding
import ext.click

class ConfirmDialog : BaseBindingDialog<ConfirmDialogBinding>() {

    private var title: String? = null

    private var content: String? = null

    private var confirmText: String? = null

    private var confirmListener: ((dialog: ConfirmDialog) -> Unit)? = null

    override fun getGravity()= Gravity.CENTER

    override fun getWindowWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    private fun onConfirmClick(view: View) {
        confirmListener?.invoke(this)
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
        binding.btnConfirm.text = confirmText
        binding.btnConfirm.click {
            onConfirmClick(it)
        }
    }

    class ConfirmDialogBuilder {
        private var title: String? = null
        private var content: String? = null
        private var confirmText: String? = null
        private var confirmListener: ((dialog: ConfirmDialog) -> Unit)? = null

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        /**
         * The text and the listener are stored together, so a second call replaces both.
         */
        fun setConfirmButton(btnText: String?, confirmListener: ((dialog: ConfirmDialog) -> Unit)?) = apply {
            this.confirmText= btnText
            this.confirmListener = confirmListener
        }

        /**
         * Each call returns a new dialog holding the builder's current values, so changing the
         * builder afterwards leaves dialogs that were already built unchanged.
         */
        fun build(): ConfirmDialog {
            return ConfirmDialog().apply {
                title = this@ConfirmDialogBuilder.title
                content = this@ConfirmDialogBuilder.content
                confirmText = this@ConfirmDialogBuilder.confirmText
                confirmListener = this@ConfirmDialogBuilder.confirmListener
            }
        }
    }
}
