/*
 * Sends match start, stop and config requests through MatchRepository inside launch and publishes
 * each outcome to a LiveData for observers. start and stop bracket the request with showLoading
 * and hideLoading, while getConfig runs without a loading indicator.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.entity.MatchConfigEntity
import app.cylatix.syveza.entity.MatchEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.MatchRepository
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.application.MyApplication
import com.example.common.base.mvvm.BaseVM

class MatchVM : BaseVM() {

    private val mMatchRepository by lazy { MatchRepository() }

    val matchConfig = MutableLiveData<MatchConfigEntity?>()

    val matchResult = MutableLiveData<DataResponse<MatchEntity>>()

    /**
     * Holds true after a successful stop and false after a failed one.
     */
    val stopResult = MutableLiveData<Boolean?>()

    fun stop() {
        showLoading()
        launch {
            val response = request { mMatchRepository.stop() }
            hideLoading()
            if (response.isSuccess) {
                stopResult.value = true
            } else {
                stopResult.value = false
                ToastUtils.showShort(response.msg)
            }
        }
    }

    /**
     * With isProgress false, no loading indicator is shown or hidden.
     */
    fun start(type: Int, isProgress: Boolean = true) {
        if (isProgress) showLoading()
        launch {
            val response = request {
                // Sends the application's encoder and decoder support flags with the match type.
                mMatchRepository.start(type, MyApplication.getInstance().encoderISupported, MyApplication.getInstance().decoderISupported)
            }
            if (isProgress) hideLoading()
            // The whole response is posted, so observers must check isSuccess themselves.
            matchResult.value = response
        }
    }

    fun getConfig() {
        launch {
            val response = request { mMatchRepository.getConfig() }
            // On failure matchConfig keeps its previous value.
            if (response.isSuccess)
                matchConfig.value = response.data
        }
    }
}
