/*
 * Loads my user record into userInfo and sends one privacy change at a time as a one-entry map,
 * posting each update answer to update. Screens only see both through the two LiveData getters.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.MyUserBean

/** My privacy switches: read from my user info, each change posted to it. */
class PrivacySettingVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    private val userInfo = MutableLiveData<MyUserBean.DataBean?>()
    private val update = MutableLiveData<BaseResponse>()

    fun userInfoData(): LiveData<MyUserBean.DataBean?> = userInfo
    fun updateResult(): LiveData<BaseResponse> = update

    fun loadData() {
        launch {
            val response = request { userRepository.getUser() }
            // A failed load keeps the last user value; it is not reset to null.
            if (response.isSuccess) userInfo.value = response.data
        }
    }

    /** [setting] is "name=value", e.g. "showGiftBoard=1". */
    fun updateSetting(setting: String) {
        // Destructuring reads only the first two parts, so "showGiftBoard=1" gives "showGiftBoard"
        // and 1, and "a=1=2" gives "a" and 1. The split runs before launch, so a string with no
        // '=' or a value that is not a number throws on the caller.
        val (name, value) = setting.split("=")
        launch {
            update.value = request { userRepository.updateUserInfo(mapOf(name to value.toInt())) }
        }
    }
}
