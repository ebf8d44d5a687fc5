/*
 * Shows a centered, wrap-content sign-in reward dialog that reads rewards from the activity-scoped
 * MonthSignInVM, so it shares that state with the host activity. The button first calls signIn,
 * and the result observer then switches the text and the step so the next tap closes the dialog.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cylatix.syveza.mvvm.vm.MonthSignInVM
import app.cylatix.sugar.R
import ext.onClick
import com.blankj.utilcode.util.ToastUtils
import base.BaseBindingDialog
import app.cylatix.binding.ConfirmDialogBinding2

class MonthSignInRewardDialog : BaseBindingDialog<ConfirmDialogBinding2>() {

    private val viewModel: MonthSignInVM by activityViewModels()

    // 1 = sign-in not yet done, 2 = signed in, the button only closes the dialog
    private var step = 1

    override fun initView() {
        super.initView()
        // Read once, with no observer, so the config must already be loaded; when it is null,
        // toString on null puts "null" in the text.
        val res = viewModel.configLiveData.value
        binding.tvContent.text = getString(R.string.aew, res?.data?.currentAvailableRewards.toString())
        binding.image.setImageResource(R.mipmap.b6)
        binding.btnConfirm.text = getString(R.string.j)
        binding.btnConfirm.onClick {
            if (step == 1) {
                viewModel.signIn()
            } else {
                dismiss()
            }
        }
        viewModel.signInLiveData.observe(this) {
            if (it.isSuccess) {
                step = 2
                binding.tvContent.text = getString(R.string.aex, res?.data?.currentAvailableRewards.toString(),
                        res?.data?.nextAvailableRewards.toString())
                binding.btnConfirm.text = getString(R.string.af)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    override fun getDialogGravity(): Int = Gravity.CENTER

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
