package com.syveza.app.mvp.view.dialog

import app.cylatix.binding.CoinTopViewBinding
import base.BaseBindingDialog

/** The payer's coins during a call, kept up to date as gifts are paid. */
class CoinDialog : BaseBindingDialog<CoinTopViewBinding>() {
    fun updateGold(gold: Long) {
        if (view != null) mViewBinding.tvCoin.text = gold.toString()
    }
}
