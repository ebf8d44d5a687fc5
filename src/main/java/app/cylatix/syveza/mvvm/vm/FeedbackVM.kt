package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM

/** Sends my feedback text; true once the server took it. */
class FeedbackVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    val submitLiveData = MutableLiveData<Boolean>()

    fun submit(content: String) {
        launch {
            showLoading()
            val response = request { userRepository.submitFeedback(content) }
            hideLoading()
            if (response.isSuccess) submitLiveData.value = true
        }
    }
}
