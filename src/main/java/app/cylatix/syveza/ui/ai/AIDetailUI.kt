/*
 * Shows the detail screen for one AI character, identified by an id passed in the launching
 * intent. initData reads that id and asks AiChatVM to load the detail. initObservers then fills
 * the avatar, name, gender badge, age, optional price, text sections and example image from each
 * emitted detail. The click handlers close the screen, open the chat for the same id, or preview
 * the example image once it has loaded.
 */
package app.cylatix.syveza.ui.ai

import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import app.cylatix.binding.CharacterDetailBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.AiChatVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import common.ImagePreviewUtils
import ext.ViewClickUtils
import image.ImageLoader

class AIDetailUI : TransparentStatusBar2UI<CharacterDetailBinding>() {
    /**
     * Defaults to 0 when the intent has no "key_id". It is set in initData before loadDetail runs,
     * and onChatClicked reuses it.
     */
    private var detailId: Long = 0
    val chatViewModel: AiChatVM by viewModels()

    private fun onBackClicked() {
        finish()
    }

    private fun onChatClicked() {
        ActivityRouteUtils.startAiChat(this, detailId)
        // Closes this detail screen once the chat screen has been started for the same id.
        finish()
    }

    private fun onExampleClicked() {
        // Does nothing until the detail data has loaded with non-null info and exampleImage.
        val info = chatViewModel.detailData().value?.info
        val exampleImage = info?.exampleImage ?: return
        ImagePreviewUtils.showPreview(this, exampleImage, 2)
    }

    override fun initData() {
        super.initData()
        detailId = intent.getLongExtra("key_id", 0)
        chatViewModel.loadDetail(detailId)
    }

    override fun initObservers() {
        super.initObservers()
        registerViewModel(chatViewModel)
        chatViewModel.detailData().observe(this) { data ->
            val character = data.character
            val avatar = character?.avatar
            ImageLoader.loadWithPlaceholder(this, avatar, mViewBinding.ivAvatar, R.mipmap.c3)
            mViewBinding.tvName.text = character?.name
            var drawableLeft: Drawable? = null
            // Any value other than "M", including a null character, gets the second badge
            // background and icon.
            if (character?.gender == "M") {
                mViewBinding.tvSex.setBackgroundResource(R.drawable.tw)
                drawableLeft = getDrawable(R.mipmap.m_)
            } else {
                mViewBinding.tvSex.setBackgroundResource(R.drawable.vm)
                drawableLeft = getDrawable(R.mipmap.ma)
            }
            mViewBinding.tvSex.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null)
            mViewBinding.tvSex.text = character?.age.toString()
            // When showPrice is false the price view is set to GONE, so it takes no space in the
            // layout.
            if (data.showPrice) {
                mViewBinding.tvPrice.text = getString(R.string.a_x, character?.goldPrice)
                mViewBinding.tvPrice.visibility = View.VISIBLE
            } else {
                mViewBinding.tvPrice.visibility = View.GONE
            }
            val info = data.info
            mViewBinding.tvIntro.text = info?.intro
            mViewBinding.tvDesc.text = info?.description
            mViewBinding.tvPersonality.text = info?.personality
            mViewBinding.tvScenario.text = info?.scenario
            // onExampleClicked reads this same exampleImage from the LiveData's current value, so
            // the preview matches the image shown here.
            ImageLoader.load(this, data.info?.exampleImage, mViewBinding.ivExample)
        }
    }

    override fun initListeners() {
        super.initListeners()
        ViewClickUtils.setOnSingleClick(mViewBinding.ivBack, { this.onBackClicked() })
        ViewClickUtils.setOnSingleClick(mViewBinding.btnChat, { this.onChatClicked() })
        ViewClickUtils.setOnSingleClick(mViewBinding.ivExample, { this.onExampleClicked() })
    }
}
