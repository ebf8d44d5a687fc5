/*
 * Shows a centered one-button popup, with WRAP_CONTENT as its window width, whose button runs a
 * listener supplied by the caller.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import base.BaseBindingDialog
import app.cylatix.binding.ConfirmDialogBinding3 as DialogOkBinding
import ext.click

class OkDialog : BaseBindingDialog<DialogOkBinding>() {

    private var clickListener : View.OnClickListener? = null

    override fun getGravity()= Gravity.CENTER

    override fun getWindowWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    override fun onBindView() {
        super.onBindView()
        binding.btnOk.click(clickListener)
    }

    /**
     * Call this before the view is bound, because onBindView reads clickListener only once and
     * later calls never reach the button.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }
}
