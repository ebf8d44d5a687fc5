/*
 * Shows the account-deletion screen: five description lines with their first character in red, a
 * confirmation checkbox, a copy-contact action and a submit button. Submitting needs the checkbox
 * to be selected, and then an OkDialog must be confirmed before DeleteAccountVM.deleteAccount
 * runs. The result comes back through the deleteSuccess LiveData observed in initObservers. Only a
 * true value logs the user out, opens the login page and closes the other activities.
 */
package app.cylatix.syveza.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.cylatix.binding.AgreementBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.dialog.OkDialog
import app.cylatix.syveza.mvvm.vm.DeleteAccountVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import ext.ViewClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import helper.AccountLogoutHelper

/**
 * 注销页面
 */
class DeleteAccountUI: TransparentStatusBar2UI<AgreementBinding>() {

    private val viewModel by viewModels<DeleteAccountVM>()

    override fun initView() {
        super.initView()

        val params = binding.viewTitleBar.root.layoutParams as ViewGroup.MarginLayoutParams
        // Offsets the title bar by the status bar height, so it sits below the transparent status
        // bar instead of under it.
        params.topMargin = BarUtils.getStatusBarHeight()

        // The checkbox keeps its state only in View.isSelected, which flips on each tap, and
        // onSubmitClick reads that same flag.
        binding.tvCheckBox.setOnClickListener(::toggleSelected)
        ViewClickUtils.setOnSingleClickListener(binding.viewTitleBar.btnTitleBack, ::onBackClick)

        val colorRed = Color.parseColor("#FF0303")

        val spannable1 = SpannableString(getString(R.string.a_k))
        // The range 0 to 1 colors only the first character, so each of these strings needs at
        // least one character or setSpan throws; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncolored.
        spannable1.setSpan(ForegroundColorSpan(colorRed), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc1.text = spannable1

        val spannable2 = SpannableString(getString(R.string.a_l))
        spannable2.setSpan(ForegroundColorSpan(colorRed), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc2.text = spannable2

        val spannable3 = SpannableString(getString(R.string.a_m))
        spannable3.setSpan(ForegroundColorSpan(colorRed), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc3.text = spannable3

        val spannable4 = SpannableString(getString(R.string.a_n))
        spannable4.setSpan(ForegroundColorSpan(colorRed), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc4.text = spannable4

        val spannable5 = SpannableString(getString(R.string.a_o))
        spannable5.setSpan(ForegroundColorSpan(colorRed), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDesc5.text = spannable5

        ViewClickUtils.setOnSingleClickListener(binding.tvDesc5, ::copyEmailOnClick)
        ViewClickUtils.setOnSingleClickListener(binding.btnSubmit, ::onSubmitClick)
    }

    private fun onBackClick(view: android.view.View) {
        finish()
    }

    private fun toggleSelected(view: android.view.View) {
        view.isSelected = !view.isSelected
    }

    private fun copyEmailOnClick(view: android.view.View) {
        val email = "support@mail.example"
        // Copies a fixed support address rather than the text shown in tvDesc5, then confirms with
        // a toast.
        ClipboardUtils.copyText(email)
        ToastUtils.showShort(getString(R.string.l))
    }

    private fun onSubmitClick(view: android.view.View) {
        if (!binding.tvCheckBox.isSelected) {
            // 注销前的提醒
            ToastUtils.showShort(R.string.a_q)
            return
        }

        val okDialog = OkDialog()
        // The dialog itself is passed in so that confirmDelete can dismiss it before starting the
        // request.
        okDialog.setClickListener { v -> confirmDelete(okDialog, v) }
        okDialog.show(supportFragmentManager)
    }

    private fun confirmDelete(okDialog: OkDialog, view: android.view.View) {
        okDialog.dismiss()
        viewModel.deleteAccount()
    }

    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        viewModel.deleteSuccess().observe(this, Observer { success ->
            if (success) {
                // The local session is cleared first, then the login page is started. Only after
                // that are the other activities finished, this screen included, while
                // LoginForPhoneActivity instances are kept.
                AccountLogoutHelper().logout()
                ActivityRouteUtils.toLoginPage(this)
                ActivityUtils.finishOtherActivities(LoginForPhoneActivity::class.java)
            }
        })
    }
}
