/*
 * Shows a centered hint popup whose only action is its confirm button, which closes it; the click
 * is wired after super.onContentReady() has run.
 */
package app.cylatix.syveza.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import app.cylatix.binding.ConfirmButtonBinding
import dialog.BaseDialog
import ext.click

class HintDialog(context: Context) : BaseDialog<ConfirmButtonBinding>(context) {

    override fun getGravity()= Gravity.CENTER

    override fun onContentReady() {
        super.onContentReady()
        mViewBinding.btnConfirm.click(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }
}
