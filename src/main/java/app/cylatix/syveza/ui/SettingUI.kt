/*
 * Settings screen that shows the app version and the size of the NIM SDK's local cache, opens
 * other screens from its rows, clears that cache, and logs the user out after a confirmation
 * dialog. initViews routes every row's click to the one onClick handler, which picks the action by
 * comparing the clicked view with the binding's views. loadData fills in the cache size, and
 * observeData hooks the anchor certification row to the view model. onResume asks the view model
 * for the certification status, and the observer then shows or hides that row.
 */
package app.cylatix.syveza.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.api.ApiEndpoints
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.mvvm.vm.SettingVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.AppUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.AccountSafeActivity
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import com.syveza.app.mvp.ui.activity.UserFeedbackActivity
import com.syveza.app.mvp.ui.activity.WebActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.misc.DirCacheFileType
import com.netease.nimlib.sdk.misc.MiscService
import app.cylatix.binding.SettingsBinding
import ext.setOnSingleClickListener
import helper.AccountLogoutHelper
import helper.FileSizeFormatter

class SettingUI : BaseTitle2UI<SettingsBinding>(), View.OnClickListener {

    /**
     * The viewModels() delegate creates the view model lazily on first access and scopes it to
     * this activity, so it survives configuration changes.
     */
    private val settingViewModel: SettingVM by viewModels()

    fun getSettingVM() = settingViewModel

    /**
     * 清除缓存
     */
    private fun clearCache() {
        // The same five cache types are listed in refreshCacheSize, so the size shown covers
        // exactly what this call clears.
        val cacheFileTypes: MutableList<DirCacheFileType?> = ArrayList()
        cacheFileTypes.add(DirCacheFileType.THUMB)
        cacheFileTypes.add(DirCacheFileType.IMAGE)
        cacheFileTypes.add(DirCacheFileType.AUDIO)
        cacheFileTypes.add(DirCacheFileType.LOG)
        cacheFileTypes.add(DirCacheFileType.OTHER)

        // The clear runs asynchronously, and the result comes back through the callback rather
        // than on return.
        NIMClient.getService<MiscService?>(MiscService::class.java).clearDirCache(cacheFileTypes, 0, 0)
            .setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(result: Void?) {
                    // Measures the cache again after a successful clear so the label shows what is
                    // left; on failure or exception the label keeps its old value.
                    refreshCacheSize()
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable) {
                }
            })
    }

    /**
     * 显示缓存大小
     */
    private fun refreshCacheSize() {
        // Must stay the same as the list in clearCache, or the size shown would not match what a
        // clear removes.
        val cacheFileTypes: MutableList<DirCacheFileType?> = ArrayList()
        cacheFileTypes.add(DirCacheFileType.THUMB)
        cacheFileTypes.add(DirCacheFileType.IMAGE)
        cacheFileTypes.add(DirCacheFileType.AUDIO)
        cacheFileTypes.add(DirCacheFileType.LOG)
        cacheFileTypes.add(DirCacheFileType.OTHER)


        NIMClient.getService<MiscService>(MiscService::class.java).getSizeOfDirCache(cacheFileTypes, 0, 0)
            .setCallback(object : RequestCallback<Long> {
                override fun onSuccess(cacheSize: Long) {
                    // Only the success path writes the label, so a failed size query leaves
                    // whatever text the layout or an earlier call set.
                    mViewBinding.tvCacheSize.text = FileSizeFormatter.format(cacheSize)
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }
            })
    }

    override fun onClick(view: View) {
        when (view) {
            mViewBinding.itemAnchorCertification -> {
                // A status of exactly 1 opens the certification result screen; any other value
                // opens the certification form.
                if (getSettingVM().getCertificationStatus() == 1) {
                    ActivityRouteUtils.startCertificationResult(this)
                } else {
                    ActivityRouteUtils.startAnchorCertification(this)
                }
            }
            mViewBinding.itemPrivacy -> {
                ActivityRouteUtils.startPrivacySetting(this)
            }

            mViewBinding.itemNotifications -> {
                ActivityRouteUtils.startNotificationSetting(this)
            }

            mViewBinding.btnLogout -> {
                // Logout is not run directly; it only runs from the dialog's right button
                // callback.
                val fragment = TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.a8y))
                    .setContent(getString(R.string.a62))
                    .setLeftButton(getString(R.string.a6x))
                    .setRightButton(getString(R.string.a__)) {
                        // Playback is released before logout so nothing keeps playing after the
                        // session ends.
                        PlaybackManager.getInstance().release()
                        // 退出登录
                        AccountLogoutHelper().logout()
                        // The login screen is started before other activities are finished, so
                        // finishOtherActivities keeps it and closes the rest, this screen
                        // included.
                        startActivity(Intent(this, LoginForPhoneActivity::class.java))
                        ActivityUtils.finishOtherActivities(LoginForPhoneActivity::class.java)
                    }.build()
                fragment.show(supportFragmentManager)
            }


            mViewBinding.itemAccount -> {
                startActivity(Intent(this, AccountSafeActivity::class.java))
            }

            mViewBinding.itemCache -> {
                clearCache()
            }

            mViewBinding.itemAgreement -> {
                // This branch and the privacy policy branch differ only in the URL and title
                // passed to WebActivity under the keys "url" and "title".
                val bundle = Bundle()
                bundle.putString("url", ApiEndpoints.termsOfUseUrl)
                bundle.putString("title", getString(R.string.a9h))
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            mViewBinding.itemPrivacyPolicy -> {
                val bundle = Bundle()
                bundle.putString("url", ApiEndpoints.privacyPolicyUrl)
                bundle.putString("title", getString(R.string.a7x))
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            mViewBinding.itemContactUs -> {
                startActivity(Intent(this, UserFeedbackActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the certification screens asks for the status
        // again; users who are already chat room anchors never send this request from here.
        if (!MyApplication.getCurrentUser().isChatroomAnchor()) {
            getSettingVM().requestCertificationStatus()
        }
    }

    override fun loadData() {
        super.loadData()
        // Fills the cache size label once at load time; later updates come only from a successful
        // clear.
        refreshCacheSize()
    }

    override fun observeData() {
        super.observeData()
        // Registers the view model with the base class before the observer below is attached.
        registerViewModel(getSettingVM())
        // The row's visibility is read from isCertified() each time the observed status changes,
        // so a certified user sees the row disappear once the status arrives.
        getSettingVM().observeCertificationStatus(this) {
            // 根据认证状态显示/隐藏认证按钮
            mViewBinding.itemAnchorCertification.visibility = if (getSettingVM().isCertified()) View.GONE else View.VISIBLE
        }
    }

    override fun initViews() {
        super.initViews()
        // Passing false turns off light status bar mode, so status bar icons are drawn light.
        BarUtils.setStatusBarLightMode(this, false)

        setTitleText(getString(R.string.a8l))

        initTitleBar()

        // Shows the installed app's version name as reported by the package manager.
        mViewBinding.tvVersion.text = AppUtils.getAppVersionName()

        // Every row is bound to this activity's onClick, which picks the action by comparing the
        // clicked view with each binding view.
        mViewBinding.itemPrivacy.setOnSingleClickListener(this)
        mViewBinding.itemNotifications.setOnSingleClickListener(this)
        mViewBinding.itemAccount.setOnSingleClickListener(this)
        mViewBinding.btnLogout.setOnSingleClickListener(this)
        mViewBinding.itemCache.setOnSingleClickListener(this)
        mViewBinding.itemAgreement.setOnSingleClickListener(this)
        mViewBinding.itemPrivacyPolicy.setOnSingleClickListener(this)
        mViewBinding.itemContactUs.setOnSingleClickListener(this)
        mViewBinding.itemLanguage.setOnSingleClickListener(this)
        mViewBinding.itemVersion.setOnSingleClickListener(this)
        mViewBinding.itemAnchorCertification.setOnSingleClickListener(this)
    }

}
