package app.api2

import app.cylatix.syveza.entity.LiveStreamUserEntity
import app.cylatix.syveza.entity.UserSignEntity
import app.cylatix.syveza.entity.WatchLiveEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 直播接口
 *
 * 包含：看播、直播间消息、IM
 */
interface LiveApi {
    /**
     * 刷新用户签名
     */
    @POST("tim/refreshUserSig")
    suspend fun refreshUserSig(): DataResponse<UserSignEntity>

    /**
     * 获取直播列表（分页）
     */
    @GET("live/listPage")
    suspend fun getLiveStreamPage(@Query("offset") offset: Int): DataResponse<ListResponse<LiveStreamUserEntity>>

    /**
     * 退出直播间
     */
    @POST("live/exitWatch")
    suspend fun exitLiveWatch(@Query("userId") userId: Long): BaseResponse

    /**
     * 观看直播V2
     */
    @POST("live/watchV2")
    suspend fun watchLiveV2(@Query("userId") userId: Long): DataResponse<WatchLiveEntity>

    /**
     * 获取直播列表
     */
    @GET("live/list")
    suspend fun getLiveList(@Query("limit") limit: Int): DataResponse<ListResponse<LiveStreamUserEntity>>

    /**
     * 直播前消息检查
     */
    @FormUrlEncoded
    @POST("live/checkPreIm")
    suspend fun checkPreMessage(@Field("streamId") streamId: String, @Field("message") message: String): BaseResponse
}
