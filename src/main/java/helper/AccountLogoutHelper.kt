package helper

import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean
import h5.TokenStore

/** Ends the local session: forgets the login token and the current user. */
class AccountLogoutHelper {
    fun logout() {
        TokenStore.setToken("")
        MyApplication.setCurrentUser(UserBean())
    }
}
