/*
 * Fetches the unlock config and a user's private picture list, and unlocks one picture. A
 * successful unlock reloads the list so observers see the new unlock state. Each api call takes
 * one of the companion's constants as its first argument.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.api2.PrivatePictureApi
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.PrivatePictureBean
import com.syveza.app.mvp.bean.PrivatePictureConfigBean

/** A user's private pictures, the unlock price, and unlocking one with coins. */
class PrivatePictureVM : BaseVM() {
    private val api by lazy { RetrofitRepository.createService(PrivatePictureApi::class.java) }
    val picturesLiveData = MutableLiveData<List<PrivatePictureBean.PrivatePicture>>()
    val configLiveData = MutableLiveData<PrivatePictureConfigBean>()
    /** The code of each unlock answer (200 unlocked). */
    val unlockLiveData = MutableLiveData<Int>()

    fun load(userId: Long) = launch {
        // The config is posted before the list request starts, so a list observer can already read
        // the price.
        request { api.getPrivatePictureConfig(CONFIG) }.data?.let { configLiveData.value = it }
        picturesLiveData.value = request { api.getPrivatePicture(LIST, userId) }.data?.list.orEmpty()
    }

    fun unlock(id: Long, userId: Long) = launch {
        val response = request { api.unlockPrivatePicture(UNLOCK, id) }
        // Every answer is posted, failed ones too, so the screen can react to codes such as a lack
        // of coins.
        unlockLiveData.value = response.code
        if (response.isSuccess) picturesLiveData.value = request { api.getPrivatePicture(LIST, userId) }.data?.list.orEmpty()
    }

    companion object {
        const val LIST = "privatePicture/list"
        const val UNLOCK = "privatePicture/unlock"
        const val CONFIG = "privatePicture/config"
    }
}
