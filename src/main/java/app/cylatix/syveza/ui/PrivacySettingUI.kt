/*
 * Privacy settings screen with one switch for the showGiftBoard setting. The switch starts from
 * the loaded user info, and a tap only asks the view model for the change. The switch itself flips
 * only when the update result reports success.
 */
package app.cylatix.syveza.ui

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.activity.viewModels
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.mvvm.vm.PrivacySettingVM
import app.cylatix.sugar.R
import com.blankj.utilcode.util.BarUtils
import app.cylatix.binding.PrivacySettingsBinding

class PrivacySettingUI : BaseTitle2UI<PrivacySettingsBinding>() {
    private val viewModel by viewModels<PrivacySettingVM>()

    override fun initData() {
        super.initData()
        viewModel.loadData()

        // The touch listener below returns true for every event, so the switch never toggles on
        // its own. Taps reach the switch only through this detector.
        val gestureDetector =
            GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Sends the value opposite to the current state: a checked switch sends
                    // "showGiftBoard=0", an unchecked one sends "showGiftBoard=1".
                    viewModel.updateSetting("showGiftBoard=${if (!mViewBinding.sbShowSocialInfo.isChecked) 1 else 0}")
                    return super.onSingleTapUp(e)
                }
            })

        mViewBinding.sbShowSocialInfo.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    override fun initObservers() {
        super.initObservers()
        registerViewModel(viewModel)
        observeViewModel(viewModel)

        viewModel.userInfoData().observe(this) {
            // Only a showGiftBoard of exactly 1 checks the switch; null info or any other value
            // leaves it unchecked.
            mViewBinding.sbShowSocialInfo.isChecked = it?.info?.showGiftBoard == 1
        }

        viewModel.updateResult().observe(this) {
            if (it.isSuccess()) {
                // A successful update flips the switch to match the value just sent; a failed one
                // leaves it unchanged.
                mViewBinding.sbShowSocialInfo.isChecked = !mViewBinding.sbShowSocialInfo.isChecked
            }
        }
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, false)
        setTitleText(getString(R.string.privacy_setting))
        initTitleBar()
    }
}
