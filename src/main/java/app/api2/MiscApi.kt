package app.api2

import app.cylatix.syveza.entity.CustomerServiceEntity
import app.cylatix.syveza.entity.GameEntity
import app.cylatix.syveza.entity.LocationEntity
import app.cylatix.syveza.entity.VideoCallFeedbackAwardEntity
import app.cylatix.syveza.entity.VideoCallFeedbackEntity
import app.cylatix.syveza.entity.VideoGiftEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.GiftSendBackBean
import com.syveza.app.mvp.bean.TranslateBean
import com.syveza.app.mvp.bean.UploadImageBean
import com.syveza.app.mvp.bean.WelcomeSplashBean
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 其他杂项接口
 *
 * 包含：反馈、礼物、配置、定位、设备、增长、文件上传、下载、翻译
 */
interface MiscApi {

    // ── 反馈 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取通话反馈
     */
    @GET("call/feedback")
    suspend fun getCallFeedback(@Query("callId") callId: String): DataResponse<VideoCallFeedbackEntity>

    /**
     * 提交通话反馈原因
     */
    @FormUrlEncoded
    @POST("call/feedback")
    suspend fun submitCallFeedback(@Field("callId") callId: String, @Field("reason") reason: Int): DataResponse<VideoCallFeedbackAwardEntity>

    // ── 礼物 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取男性礼物列表
     * 注意：此接口使用完整URL
     */
    @GET("https://api.service.example/cloud/v1/user/gift/male/list")
    suspend fun getMaleGiftList(): DataResponse<VideoGiftEntity>

    /**
     * 直播间送礼
     * 注意：此接口使用完整URL
     */
    @FormUrlEncoded
    @POST("https://api.service.example/cloud/v1/user/gift/male/sendOfLive")
    suspend fun sendGiftAtLive(
        @Field("streamId") streamId: String,
        @Field("giftId") giftId: String,
        @Field("total") total: Int
    ): DataResponse<GiftSendBackBean>

    // ── 配置 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取客服信息
     */
    @GET("payment/feedback/show")
    suspend fun getCustomerServiceInfo(@Query("userId") userId: Long): DataResponse<CustomerServiceEntity>

    /**
     * 获取游戏列表
     */
    @GET("user/token/jwt/games")
    suspend fun getGameList(): DataResponse<GameEntity>

    /**
     * 获取系统配置
     */
    @GET("config/system")
    suspend fun getSystemConfig(): DataResponse<WelcomeSplashBean.DataBean>

    // ── 定位 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取当前位置信息
     */
    @GET("https://ipapi.co/json/")
    suspend fun getIpLocation(): Response<LocationEntity>

    /**
     * 上传位置信息
     */
    @FormUrlEncoded
    @POST("user/location")
    suspend fun updateLocation(@Field("longitude") longitude: Double, @Field("latitude") latitude: Double): BaseResponse

    // ── 设备 ──────────────────────────────────────────────────────────────────────

    /**
     * 上报设备激活
     */
    @FormUrlEncoded
    @POST("device_activated")
    suspend fun reportDeviceActivated(@FieldMap params: Map<String, Any>): BaseResponse

    // ── 增长 ──────────────────────────────────────────────────────────────────────

    /**
     * 发送心跳
     * 注意：此接口使用完整URL
     */
    @GET("https://api.service.example/vchat/v1/facade/user/heartbeat/ping")
    suspend fun sendHeartbeatPing(@QueryMap params: HashMap<String, Any>): BaseResponse

    // ── 其他 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取单个文件上传信息
     */
    @POST("file/upload")
    suspend fun uploadFile(@Body body: RequestBody): DataResponse<UploadImageBean.DataBean>

    /**
     * 根据上传url上传文件
     */
    @PUT
    suspend fun uploadToUrl(
        @Url url: String,
        @Body fileStream: RequestBody
    ): Response<Void>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody

    /**
     * 翻译文本
     */
    @FormUrlEncoded
    @POST("data/translate")
    suspend fun translateText(@Field("text") text: String): DataResponse<TranslateBean.DataBean>
}
