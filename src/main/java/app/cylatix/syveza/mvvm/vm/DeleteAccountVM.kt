/*
 * Unregisters the account with a loading indicator around the request. Success posts true; failure
 * posts nothing, so the screen stays as it was.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM

/** Deletes my account on the server; true once it is gone. */
class DeleteAccountVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    private val deleted = MutableLiveData<Boolean>()

    fun deleteSuccess(): LiveData<Boolean> = deleted

    /**
     * Nothing prevents repeated taps from sending more than one request.
     */
    fun deleteAccount() {
        launch {
            showLoading()
            val response = request { userRepository.unregister() }
            hideLoading()
            if (response.isSuccess) deleted.value = true
        }
    }
}
