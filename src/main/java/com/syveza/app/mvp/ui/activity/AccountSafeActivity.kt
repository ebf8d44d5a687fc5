package com.syveza.app.mvp.ui.activity

import android.content.Intent
import app.cylatix.binding.AccountSecurityBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.ui.DeleteAccountUI
import com.syveza.app.mvp.application.MyApplication
import ext.setOnSingleClickListener

/** Account safety: the phone bound to my account, and the way to delete it. */
class AccountSafeActivity : TransparentStatusBar2UI<AccountSecurityBinding>() {

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        mViewBinding.tvTitle.setText(R.string.account_safety)
        mViewBinding.btnTitleBack.setOnClickListener { finish() }
        mViewBinding.tvPhone.text = MyApplication.getCurrentUser().phone
        mViewBinding.itemDeleteAccount.setOnSingleClickListener { startActivity(Intent(this, DeleteAccountUI::class.java)) }
    }
}
