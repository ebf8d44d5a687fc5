/*
 * Loads the login methods into LiveData. After a successful Google bind it reloads them so the
 * list shows the new method.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM

/** My login ways ("device", "phone", "google"), and binding a Google account to me. */
class AccountSafeVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    private val loginMethods = MutableLiveData<List<String>>()

    fun loginMethodsData(): LiveData<List<String>> = loginMethods

    fun loadLoginMethods() {
        launch {
            val response = request { userRepository.getLoginMethods() }
            // On failure the LiveData keeps its last list.
            if (response.isSuccess) loginMethods.value = response.data
        }
    }

    fun bindGoogle(idToken: String) {
        launch {
            showLoading()
            val response = request { userRepository.bindGoogle(idToken) }
            hideLoading()
            // Reloads only on success; a failed bind leaves the list unchanged.
            if (response.isSuccess) loadLoginMethods()
        }
    }
}
