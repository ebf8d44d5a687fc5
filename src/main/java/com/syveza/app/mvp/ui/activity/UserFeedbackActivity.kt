package com.syveza.app.mvp.ui.activity

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.cylatix.binding.SuccessPageBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.FeedbackVM
import com.blankj.utilcode.util.ToastUtils
import ext.setOnSingleClickListener

/** Feedback: a text (an empty one is refused) sent to the server, then the success view. */
class UserFeedbackActivity : TransparentStatusBar2UI<SuccessPageBinding>() {

    private val feedbackVM: FeedbackVM by viewModels()

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        bindViewModel(feedbackVM)
        mViewBinding.titleBar.tvTitle.setText(R.string.feedback)
        mViewBinding.titleBar.btnTitleBack.setOnClickListener { finish() }
        mViewBinding.etContent.doAfterTextChanged { mViewBinding.tvNum.text = getString(R.string.feedback_count, it?.length ?: 0) }
        mViewBinding.btnSubmit.setOnSingleClickListener {
            val content = mViewBinding.etContent.text.toString().trim()
            if (content.isEmpty()) ToastUtils.showShort(R.string.feedback_empty) else feedbackVM.submit(content)
        }
        mViewBinding.btnOk.setOnClickListener { finish() }
    }

    override fun initObservers() {
        feedbackVM.submitLiveData.observe(this) {
            mViewBinding.nestedScrollView.isVisible = false
            mViewBinding.btnSubmit.isVisible = false
            mViewBinding.successView.isVisible = true
        }
    }
}
