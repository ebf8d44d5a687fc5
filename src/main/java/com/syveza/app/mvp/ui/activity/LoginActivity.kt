package com.syveza.app.mvp.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import app.api.ApiEndpoints
import app.cylatix.binding.LoginPageBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.LoginVM
import app.cylatix.syveza.util.ActivityRouteUtils
import com.syveza.app.mvp.application.MyApplication
import ext.setOnSingleClickListener
import helper.GoogleSignInHelper

/** The launcher: device or Google login, then home (a new user first completes the profile step); the phone icon opens phone login. The agreement link opens the terms of use. */
class LoginActivity : TransparentStatusBar2UI<LoginPageBinding>() {

    private val loginVM: LoginVM by viewModels()

    /** Google's sign-in: the account's ID token logs in. */
    private val googleSignIn = GoogleSignInHelper(this) { loginVM.loginByGoogle(it) }

    override fun initViews() {
        bindViewModel(loginVM)
        mViewBinding.btnDeviceLogin.setOnSingleClickListener { loginVM.loginByDevice(MyApplication.deviceId()) }
        mViewBinding.btnGoogleLogin.setOnSingleClickListener { googleSignIn.signIn() }
        mViewBinding.ivPhone.setOnSingleClickListener { ActivityRouteUtils.toLoginPage(this) }
        mViewBinding.tvAgreement.setOnSingleClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", ApiEndpoints.termsOfUseUrl)
                    .putExtra("title", getString(R.string.a9h))
            )
        }
    }

    override fun initObservers() {
        loginVM.loginLiveData.observe(this) {
            if (it.isInfoCompleted) ActivityRouteUtils.toHome(this) else startActivity(Intent(this, SelectSexActivity::class.java))
            finish()
        }
    }
}
