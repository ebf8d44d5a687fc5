/*
 * Shows a centered popup with the reward amount prefixed by a plus sign, and closes it on the
 * confirm tap; setCoinAmount must be called before the view is bound.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import android.view.View
import base.BaseBindingDialog
import app.cylatix.binding.PlusContentBinding
import ext.click

class CoinRewardDialog: BaseBindingDialog<PlusContentBinding>() {

    private var coinAmount = 0

    override fun getGravity()= Gravity.CENTER

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    override fun onBindView() {
        super.onBindView()
        // For example, setCoinAmount(50) renders "+50", and an unset amount renders "+0".
        binding.tvCoin.text =  "+" + coinAmount
        binding.tvConfig.click(::onConfirmClick)
    }

    fun setCoinAmount(coinAmount: Int) = apply {
        this.coinAmount = coinAmount
    }
}
