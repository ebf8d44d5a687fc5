/*
 * Asks the user why a video call went wrong, sends the chosen reason for orderId through a
 * fragment-scoped CommonVM, and reacts to the reply it observes. A successful reply with a
 * positive gold bonus swaps the reason view (style1) for a reward view (style2). A zero or
 * negative bonus closes the dialog, and a failure shows the message as a toast. Each dismiss()
 * passes through onDismiss, which calls onDialogDismissListener.
 */
package app.cylatix.syveza.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.cylatix.syveza.mvvm.vm.CommonVM
import app.cylatix.sugar.R
import ext.setOnSingleClickListener
import com.blankj.utilcode.util.ToastUtils
import base.BaseBindingDialog
import app.cylatix.binding.DialogVideoCallFeedbackBinding

class VideoCallFeedbackDialog : BaseBindingDialog<DialogVideoCallFeedbackBinding>() {

    override fun initView() {
        super.initView()
        // Back press and outside taps cannot close the dialog, so only the buttons or the award
        // check dismiss it.
        isCancelable = false

        mViewBinding.btnCancel.setOnSingleClickListener(::onCancelClick)
        mViewBinding.btnConfirm.setOnSingleClickListener(::onConfirmClick)
        mViewBinding.btnOk.setOnSingleClickListener(::onOkClick)
        cVM.feedbackAwardLiveData.observe(this) {
            if (it.isSuccess) {
                // No reward: close right away instead of showing the reward view
                if (it.data!!.goldBonus <= 0) {
                    dismiss()
                    return@observe
                }
                mViewBinding.tvTitle2.text = getString(R.string.ec, it.data!!.goldBonus.toString())
                mViewBinding.tvCoin.text = it.data!!.goldBonus.toString()
                mViewBinding.style1.visibility = View.GONE
                mViewBinding.style2.visibility = View.VISIBLE
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissListener.invoke()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With nothing checked, the id is -1, so Confirm does nothing and no request is sent.
        if (mViewBinding.radioGroup.checkedRadioButtonId != -1) {
            // Maps the checked button to a reason code: tvReason3 gives 3, and any other checked
            // id sends 199.
            val selectReason = when (mViewBinding.radioGroup.checkedRadioButtonId) {
                mViewBinding.tvReason1.id -> 1
                mViewBinding.tvReason2.id -> 2
                mViewBinding.tvReason3.id -> 3
                mViewBinding.tvReason4.id -> 4
                mViewBinding.tvReason5.id -> 5
                else -> 199
            }
            cVM.submitVideoCallFeedback(orderId, selectReason)
        }
    }

    private fun onOkClick(v: View) {
        dismiss()
    }

    private val commonViewModel by viewModels<CommonVM>()
    val cVM: CommonVM get() = commonViewModel

    /**
     * Called from onDismiss; assign it before showing to learn when the dialog closes.
     */
    var onDialogDismissListener: () -> Unit = {}
    /**
     * The order the feedback is for; set it before Confirm is tapped, since it is sent with the
     * reason as it stands.
     */
    var orderId: String = ""
}
