package helper

import com.syveza.app.im.push.ImWebsocketEventHandler
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean
import h5.TokenStore

/** Ends the local session: closes the push socket and the IM link, forgets the login token and the current user. */
class AccountLogoutHelper {
    fun logout() {
        ImWebsocketEventHandler.stop()
        TokenStore.setToken("")
        MyApplication.setCurrentUser(UserBean())
    }
}
