package app.api2

import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.UserConfigBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 登录/认证接口
 *
 * 包含：手机号登录、设备登录
 *
 */
interface LoginApi {
    /**
     * 手机号登录
     */
    @POST("login/phone")
    suspend fun loginByPhone(@Body body: RequestBody): DataResponse<Any>

    /**
     * 设备登录
     */
    @POST("login/device")
    suspend fun loginByDevice(@Body body: RequestBody): DataResponse<Any>

    /** Google login (ApiEndpoints.loginGoogle): the Google account's ID token. */
    @POST("login/google")
    suspend fun loginByGoogle(@Body body: RequestBody): DataResponse<Any>

    /**
     * 用户配置
     */
    @GET("user/config")
    suspend fun getUserConfig(): DataResponse<UserConfigBean.DataBean>
}
