/*
 * Feedback form. Pictures chosen in the picker are added to FeedbackVM, and its pictures map is
 * shown back in a four-column grid. Submitting non-blank text hands it to the VM. Any submit
 * result swaps the form and submit button for the success view, whose OK button closes the screen.
 */
package com.syveza.app.mvp.ui.activity

import adapter.PhotoAdapter
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.SuccessPageBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.FeedbackVM
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.syveza.app.mvp.bean.ImagesBean
import common.PictureSelectorHelper
import ext.setOnSingleClickListener

/** Feedback: a text (an empty one is refused) and pictures from the picker (uploaded) sent to the server, then the success view. */
class UserFeedbackActivity : TransparentStatusBar2UI<SuccessPageBinding>() {

    private val feedbackVM: FeedbackVM by viewModels()
    private val pictureAdapter = PhotoAdapter()

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        bindViewModel(feedbackVM)
        mViewBinding.titleBar.tvTitle.setText(R.string.feedback)
        mViewBinding.titleBar.btnTitleBack.setOnClickListener { finish() }
        // Counts the untrimmed text, with a null Editable counting as 0.
        mViewBinding.etContent.doAfterTextChanged { mViewBinding.tvNum.text = getString(R.string.feedback_count, it?.length ?: 0) }
        mViewBinding.btnSubmit.setOnSingleClickListener {
            val content = mViewBinding.etContent.text.toString().trim()
            // Trimmed first, so text made only of spaces is refused like empty text.
            if (content.isEmpty()) ToastUtils.showShort(R.string.feedback_empty) else feedbackVM.submit(content)
        }
        mViewBinding.btnOk.setOnClickListener { finish() }
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mViewBinding.recyclerView.adapter = pictureAdapter
        mViewBinding.tvTitle2.setOnSingleClickListener {
            PictureSelectorHelper.createImageSelector(this).forResult(object : OnResultCallbackListener<LocalMedia> {
                // Each picked item is added by its availablePath.
                override fun onResult(result: ArrayList<LocalMedia>) = result.forEach { feedbackVM.addPicture(it.availablePath) }
                override fun onCancel() {}
            })
        }
    }

    override fun initObservers() {
        // Only the map's keys are shown, in the map's iteration order, each wrapped as an
        // ImagesBean image.
        feedbackVM.pictures.observe(this) { pictures -> pictureAdapter.setData(pictures.keys.map { ImagesBean().apply { image = it } }) }
        // The emitted value is ignored; any emission shows the success view.
        feedbackVM.submitLiveData.observe(this) {
            mViewBinding.nestedScrollView.isVisible = false
            mViewBinding.btnSubmit.isVisible = false
            mViewBinding.successView.isVisible = true
        }
    }
}
