package manager

import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import callback.ResultCallback
import com.syveza.app.mvp.application.MyApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Keeps the current user in step with the server. */
object UserManager {
    private val repository by lazy { UserRepository() }

    /** Reloads my user record (GET user) into MyApplication's current user. */
    fun refreshUserInfo(callback: ResultCallback) {
        MainScope().launch {
            val response = RetrofitRepository.request { repository.getUser() }
            val user = response.data?.user
            if (response.isSuccess && user != null) {
                MyApplication.setCurrentUser(user)
                callback.onSuccess(response.msg)
            } else {
                callback.onError(response.code, response.msg)
            }
        }
    }
}
