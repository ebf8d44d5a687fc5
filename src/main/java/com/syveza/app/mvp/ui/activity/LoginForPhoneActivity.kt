/*
 * Phone-number login. The trimmed number goes to LoginVM, and the login result routes either home
 * or to SelectSexActivity for an incomplete profile. After that, this screen finishes.
 */
package com.syveza.app.mvp.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.cylatix.binding.PhoneLoginBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.LoginVM
import app.cylatix.syveza.util.ActivityRouteUtils
import ext.setOnSingleClickListener

/** Phone login: the number typed logs in (next is enabled once there is one), then home, or first the profile step for a new user. */
class LoginForPhoneActivity : TransparentStatusBar2UI<PhoneLoginBinding>() {

    private val loginVM: LoginVM by viewModels()

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        bindViewModel(loginVM)
        mViewBinding.viewTitleBar.tvTitle.setText(R.string.login_phone)
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        // Sets the initial state, because doAfterTextChanged fires only when the text changes.
        mViewBinding.btnNext.isEnabled = false
        mViewBinding.ivClear.isVisible = false
        mViewBinding.etPhone.doAfterTextChanged {
            // Spaces alone keep next disabled while the clear icon still shows. For example, " "
            // gives next off and clear on.
            mViewBinding.btnNext.isEnabled = !it.isNullOrBlank()
            mViewBinding.ivClear.isVisible = !it.isNullOrEmpty()
        }
        mViewBinding.ivClear.setOnClickListener { mViewBinding.etPhone.setText("") }
        // The trimmed text is sent, so surrounding spaces never reach the login call.
        mViewBinding.btnNext.setOnSingleClickListener { loginVM.loginByPhone(mViewBinding.etPhone.text.toString().trim()) }
    }

    override fun initObservers() {
        loginVM.loginLiveData.observe(this) {
            if (it.isInfoCompleted) ActivityRouteUtils.toHome(this) else startActivity(Intent(this, SelectSexActivity::class.java))
            // Finishing removes this screen from the back stack after either route.
            finish()
        }
    }
}
