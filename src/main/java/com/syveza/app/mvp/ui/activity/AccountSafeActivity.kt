package com.syveza.app.mvp.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import app.cylatix.binding.AccountSecurityBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.AccountSafeVM
import app.cylatix.syveza.ui.DeleteAccountUI
import com.syveza.app.mvp.application.MyApplication
import ext.setOnSingleClickListener
import helper.GoogleSignInHelper

/** Account safety: the phone bound to my account, whether Google is bound (a tap while unbound binds it), and the way to delete it. */
class AccountSafeActivity : TransparentStatusBar2UI<AccountSecurityBinding>() {

    private val accountSafeVM: AccountSafeVM by viewModels()

    /** Google's sign-in: the account's ID token is bound to me. */
    private val googleSignIn = GoogleSignInHelper(this) { accountSafeVM.bindGoogle(it) }

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        bindViewModel(accountSafeVM)
        mViewBinding.tvTitle.setText(R.string.account_safety)
        mViewBinding.btnTitleBack.setOnClickListener { finish() }
        mViewBinding.tvPhone.text = MyApplication.getCurrentUser().phone
        mViewBinding.itemGoogle.setOnSingleClickListener {
            if (accountSafeVM.loginMethodsData().value?.contains("google") == false) googleSignIn.signIn()
        }
        mViewBinding.itemDeleteAccount.setOnSingleClickListener { startActivity(Intent(this, DeleteAccountUI::class.java)) }
        accountSafeVM.loadLoginMethods()
    }

    override fun initObservers() {
        accountSafeVM.loginMethodsData().observe(this) {
            mViewBinding.tvGoogle.setText(if ("google" in it) R.string.bound else R.string.not_bound)
        }
    }
}
