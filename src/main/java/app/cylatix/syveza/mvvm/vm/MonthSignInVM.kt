/*
 * Fetches the monthly sign-in config and submits a sign-in through one lazily created repository,
 * publishing each result to its own LiveData; only signIn shows loading and then calls
 * onSignInFinished.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData

import app.cylatix.syveza.entity.MonthSignInConfigEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.MonthSignRepository

import com.example.common.base.mvvm.BaseLoadingVM

class MonthSignInVM : BaseLoadingVM() {

    /**
     * Built on first use by either method and then shared.
     */
    val monthSignInRepository by lazy { MonthSignRepository() }

    val configLiveData = MutableLiveData<DataResponse<MonthSignInConfigEntity>>()

    val signInLiveData = MutableLiveData<BaseResponse>()

    fun getConfig() {
        launch {
            val request = request { monthSignInRepository.getMonthSignInConfig() }
            configLiveData.value = request
        }

    }

    fun signIn() {
        launch {
            showLoading()
            val request = request { monthSignInRepository.signIn() }
            signInLiveData.value = request
            // Runs after the result is published, so observers already hold it.
            onSignInFinished()
        }
    }
}
