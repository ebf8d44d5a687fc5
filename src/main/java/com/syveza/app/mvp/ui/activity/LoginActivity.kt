package com.syveza.app.mvp.ui.activity

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.api.ApiEndpoints
import app.cylatix.binding.LoginPageBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.LoginVM
import app.cylatix.syveza.util.ActivityRouteUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.syveza.app.mvp.application.MyApplication
import ext.setOnSingleClickListener

/** The launcher: device or Google login, then home (a new user first completes the profile step); the phone icon opens phone login. The agreement link opens the terms of use. */
class LoginActivity : TransparentStatusBar2UI<LoginPageBinding>() {

    private val loginVM: LoginVM by viewModels()

    /** Google's sign-in: the account's ID token logs in; cancelled or failed, the page says so and stays. */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            val idToken = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java).idToken
            if (idToken == null) ToastUtils.showShort(R.string.google_login_failed) else loginVM.loginByGoogle(idToken)
        } catch (e: ApiException) {
            ToastUtils.showShort(if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) R.string.google_login_cancelled else R.string.google_login_failed)
        }
    }

    override fun initViews() {
        bindViewModel(loginVM)
        mViewBinding.btnDeviceLogin.setOnSingleClickListener { loginVM.loginByDevice(MyApplication.deviceId()) }
        mViewBinding.btnGoogleLogin.setOnSingleClickListener {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.default_web_client_id)).build()
            googleSignIn.launch(GoogleSignIn.getClient(this, options).signInIntent)
        }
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
