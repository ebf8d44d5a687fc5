package app.cylatix.syveza.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import adapter.PhotoAdapter
import app.cylatix.binding.PublishDynamicBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.MomentsVM
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.syveza.app.mvp.bean.ImagesBean
import common.PictureSelectorHelper
import y2.ToastHelper

/** Publishing a moment (from my moments' btnRelease): text and up to a grid of pictures; an empty one is refused. */
class PublishDynamicUI : TransparentStatusBar2UI<PublishDynamicBinding>() {
    private val viewModel by viewModels<MomentsVM>()
    private val adapter = PhotoAdapter()

    override fun initViews() {
        bindViewModel(viewModel)
        mViewBinding.tvTitle.setText(R.string.publish_moment)
        mViewBinding.flTitleBack.setOnClickListener { finish() }
        mViewBinding.rvReleDyn.layoutManager = GridLayoutManager(this, COLUMNS)
        mViewBinding.rvReleDyn.adapter = adapter
        showCount()
        mViewBinding.tvRelTips.setOnClickListener { if (adapter.data.size < MAX_PICTURES) pickPictures() }
        mViewBinding.btnConfirm.setOnClickListener {
            val content = mViewBinding.editRelDyn.text.toString().trim()
            if (content.isEmpty() && adapter.data.isEmpty()) ToastHelper.show(this, R.string.moment_empty)
            else viewModel.publish(content, adapter.data.map { it.image })
        }
    }

    override fun initObservers() {
        viewModel.publishedLiveData.observe(this) { if (it) finish() }
    }

    private fun pickPictures() {
        PictureSelectorHelper.openGallery(this, MAX_PICTURES - adapter.data.size, false, 2)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    adapter.setData(result.take(MAX_PICTURES - adapter.data.size).map { ImagesBean().apply { image = it.availablePath } }, false)
                    showCount()
                }

                override fun onCancel() {}
            })
    }

    private fun showCount() {
        mViewBinding.tvRelTips.text = getString(R.string.moment_pictures, adapter.data.size, MAX_PICTURES)
    }

    private companion object {
        const val COLUMNS = 3
        const val MAX_PICTURES = 9
    }
}
