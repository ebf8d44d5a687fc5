/*
 * Maps each server setting key to its switch. A tap sends the key and the switch's state to
 * NotificationSettingVM. A failed save comes back as that key and flips the switch back. A loaded
 * setting sets all four switches at once.
 */
package app.cylatix.syveza.ui

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.cylatix.binding.NotificationSettingsBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.dialog.NotificationPermissionDialog
import app.cylatix.syveza.mvvm.vm.NotificationSettingVM

/**
 * Notification settings: each switch shows my saved setting and saves its change (a failed save
 * puts it back). While the system blocks the app's notifications, the permission dialog asks first.
 */
class NotificationSettingUI : BaseTitle2UI<NotificationSettingsBinding>() {

    private val viewModel by viewModels<NotificationSettingVM>()

    /**
     * The map is lazy, so mViewBinding is only touched once the map is first used. Its keys must
     * match the keys the VM posts to failedLiveData.
     */
    private val switches by lazy {
        mapOf(
            "imMessage" to mViewBinding.sbImMessage,
            "systemMessage" to mViewBinding.sbSystemMessage,
            "userFollow" to mViewBinding.sbUserFollow,
            "postLike" to mViewBinding.sbPostLike
        )
    }

    override fun initView() {
        setTitleText(getString(R.string.notification_settings))
        // The value sent is isChecked as read when the click arrives.
        switches.forEach { (key, switch) -> switch.setOnClickListener { viewModel.updateSetting(key, switch.isChecked) } }
    }

    override fun initObservers() {
        registerViewModel(viewModel)
        viewModel.settingLiveData.observe(this) {
            // Only 1 means on; any other number shows as off.
            mViewBinding.sbImMessage.isChecked = it.imMessage == 1
            mViewBinding.sbSystemMessage.isChecked = it.systemMessage == 1
            mViewBinding.sbUserFollow.isChecked = it.userFollow == 1
            mViewBinding.sbPostLike.isChecked = it.postLike == 1
        }
        // A key that is not in the map is ignored; otherwise the flip undoes the tap's change.
        viewModel.failedLiveData.observe(this) { key -> switches[key]?.let { it.isChecked = !it.isChecked } }
        viewModel.loadSetting()
    }

    override fun onShow() {
        // This check runs on each onShow, so the dialog asks again while notifications stay off.
        // It is skipped while a fragment tagged with the dialog's simple class name is already
        // attached, so dialogs don't stack.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() &&
            supportFragmentManager.findFragmentByTag(NotificationPermissionDialog::class.java.simpleName) == null
        ) {
            NotificationPermissionDialog().show(supportFragmentManager)
        }
    }
}
