package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.MessageSettingBean

/** My notification switches (setting/notif): loaded once, each change saved on its own. */
class NotificationSettingVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    val settingLiveData = MutableLiveData<MessageSettingBean.DataBean>()

    /** The key a change failed to save, so its switch goes back. */
    val failedLiveData = MutableLiveData<String>()

    fun loadSetting() {
        launch {
            val response = request { userRepository.getNotifySetting() }
            if (response.isSuccess) settingLiveData.value = response.data
        }
    }

    fun updateSetting(key: String, on: Boolean) {
        launch {
            val response = request { userRepository.updateNotifySetting(mapOf(key to if (on) 1 else 0)) }
            if (!response.isSuccess) failedLiveData.value = key
        }
    }
}
