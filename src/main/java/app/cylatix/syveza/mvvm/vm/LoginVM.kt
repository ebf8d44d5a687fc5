/*
 * Each login way sends a one-field JSON body, e.g. {"phone":"…"}, through the shared login
 * routine. On success it stores the token, sets the current user and starts the IM websocket. It
 * then fetches the user config, broadcasts it on LiveDataBus, and finally posts the user.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.api2.LoginApi
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.google.gson.Gson
import com.syveza.app.im.push.ImWebsocketEventHandler
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean
import com.syveza.app.mvp.bean.UserConfigBean
import h5.TokenStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Logs in by device, phone or Google ID token: keeps the token and the current user, then posts the user. */
class LoginVM : BaseVM() {

    private val api by lazy { RetrofitRepository.createService(LoginApi::class.java) }
    val loginLiveData = MutableLiveData<UserBean>()

    fun loginByDevice(deviceId: String) = login("deviceId", deviceId) { api.loginByDevice(it) }

    fun loginByPhone(phone: String) = login("phone", phone) { api.loginByPhone(it) }

    fun loginByGoogle(idToken: String) = login("idToken", idToken) { api.loginByGoogle(it) }

    private fun login(key: String, value: String, call: suspend (RequestBody) -> DataResponse<Any>) = launch {
        showLoading()
        val body = Gson().toJson(mapOf(key to value)).toRequestBody("application/json".toMediaType())
        val response = request { call(body) }
        hideLoading()
        if (!response.isSuccess) return@launch
        // The response data is untyped, so it is turned into a JSON tree and read by key.
        val data = Gson().toJsonTree(response.data).asJsonObject
        // The token is stored before the config request, so the interceptor already adds it there.
        TokenStore.setToken(data["token"].asString)
        val user = Gson().fromJson(data["user"], UserBean::class.java)
        MyApplication.setCurrentUser(user)
        ImWebsocketEventHandler.start()
        val config = request { api.getUserConfig() }
        // A failed config request skips the broadcast, but the login still completes and posts the
        // user.
        if (config.isSuccess) LiveDataBus.with("user_config", UserConfigBean::class.java).value = UserConfigBean().apply { this.data = config.data }
        loginLiveData.value = user
    }
}
