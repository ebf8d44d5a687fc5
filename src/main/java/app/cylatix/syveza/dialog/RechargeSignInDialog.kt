/*
 * Shows a centered sign-in reward popup filled from a RechargeSignInEntity, which must be passed
 * through setSignInInfo before binding. The entity's todayIndex chooses which of three sections
 * appears. The buttons in style2 and style3 each open a SignInDialog and then close this one
 * through the overridden dismiss().
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.cylatix.syveza.entity.RechargeSignInEntity
import app.cylatix.sugar.R
import base.BaseBindingDialog
import com.blankj.utilcode.util.NotificationUtils
import app.cylatix.binding.DialogRechargeSignInBinding
import ext.click

class RechargeSignInDialog : BaseBindingDialog<DialogRechargeSignInBinding>() {

    private var signInInfo: RechargeSignInEntity? = null

    override fun getGravity()= Gravity.CENTER

    override fun getWindowWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    private fun onCoinOptionClick(view: View) {
        // The first tap marks btnOpen as selected and swaps style1's image, its coin text (a fixed
        // 5700) and the button label. A second tap hides style1 and shows style2.
        if (view.isSelected) {
            binding.style1.visibility = View.GONE
            binding.style2.visibility = View.VISIBLE
        } else {
            view.isSelected = true
            binding.image1.setImageResource(R.mipmap.mt)
            binding.tvCoin1.text = getString(R.string.dp, 5700)
            binding.btnOpen.text = getString(R.string.j)
        }
    }

    private fun onSignInClick(view: View) {
        SignInDialog().showDialog(requireActivity().supportFragmentManager)
        dismiss()
    }

    /**
     * Runs the same steps as onSignInClick, but is bound to btnOk3 in style3, while onSignInClick
     * serves btnOk2 in style2.
     */
    private fun onSignInConfirmClick(view: View) {
        SignInDialog().showDialog(requireActivity().supportFragmentManager)
        dismiss()
    }

    override fun onBindView() {
        super.onBindView()
        if (signInInfo != null) {
            binding.btnOpen.click {
                onCoinOptionClick(it)
            }
            binding.tvTodayCoin.text =  getString(R.string.dr, signInInfo!!.todayAwardAmount.toString())
            binding.tvTomorrowCoin.text =  getString(R.string.dr, signInInfo!!.tomorrowAwardAmount)
            binding.tvStyle2Desc.text =  getString(R.string.dt, signInInfo!!.tomorrowAwardAmount)
            // A tomorrowAwardType of 1 picks R.mipmap.mu, and any other value picks R.mipmap.gs.
            binding.ivTomorrowType.setImageResource(if (signInInfo!!.tomorrowAwardType == 1) R.mipmap.mu else R.mipmap.gs)
            binding.btnOk2.click(::onSignInClick)
            binding.tvStyle3Desc.text =  getString(R.string.dr, signInInfo!!.todayAwardAmount.toString())
            binding.btnOk3.click(::onSignInConfirmClick)
            // Only one section is made visible: index 0 shows style1, index 6 shows style3, and
            // any other index, such as 3, shows style2.
            when (signInInfo!!.todayIndex) {
                0 -> {
                    binding.style1.visibility = View.VISIBLE
                }
                6 -> binding.style3.visibility = View.VISIBLE
                else -> binding.style2.visibility = View.VISIBLE
            }
        } else {
            dismiss()
        }
    }

    fun setSignInInfo(signInInfo: RechargeSignInEntity) = apply {
        this.signInInfo = signInInfo
    }

    /**
     * Every close path passes through here, including both sign-in buttons and missing info. When
     * NotificationUtils.areNotificationsEnabled() returns false, the permission dialog is shown before super.dismiss(), while
     * requireActivity() is still usable.
     */
    override fun dismiss() {
        if (!NotificationUtils.areNotificationsEnabled()) {
            NotificationPermissionDialog().showDialog(requireActivity().supportFragmentManager)
        }
        super.dismiss()
    }
}
