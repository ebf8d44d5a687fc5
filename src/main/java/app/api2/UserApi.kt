package app.api2

import app.cylatix.syveza.entity.IMUserCardEntity
import app.cylatix.syveza.entity.NewUserInfoEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.AlbumBean
import com.syveza.app.mvp.bean.BlackListBean
import com.syveza.app.mvp.bean.MessageActiveBean
import com.syveza.app.mvp.bean.MessageSettingBean
import com.syveza.app.mvp.bean.MyLikeBean
import com.syveza.app.mvp.bean.MyUserBean
import com.syveza.app.mvp.bean.OtherUserBean
import com.syveza.app.mvp.bean.PersonalGiftBean
import com.syveza.app.mvp.bean.ViewedLogBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 用户相关接口
 *
 * 包含：用户信息、关注、黑名单、通知设置、注销、IM用户卡片、活动列表、充值反馈
 */
interface UserApi {
    // ── 当前用户信息 ──────────────────────────────────────────────────────────────

    /**
     * 获取我的用户信息
     */
    @GET("user")
    suspend fun getMyUserInfo(): DataResponse<MyUserBean.DataBean>

    /**
     * 更新用户信息
     */
    @POST("user")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResponse

    /**
     * 获取用户详情
     */
    @GET("user/detailV2?scene=userPage")
    suspend fun getUserDetail(@Query("id") id: String): DataResponse<OtherUserBean.DataBean>

    /**
     * 获取用户动态相册列表
     */
    @GET("user/postImageList")
    suspend fun getPostImageList(@Query("userId") userId: String): DataResponse<AlbumBean.DataBean>

    /**
     * 获取用户最新的介绍视频（ApiEndpoints.userVideoIntroLatest），没有时为空
     */
    @GET
    suspend fun getLatestVideoIntro(@Url url: String, @Query("userId") userId: String): DataResponse<String>

    // ── 关注 ──────────────────────────────────────────────────────────────────────

    /**
     * 获取关注列表
     */
    @GET("user/follow/followingList")
    suspend fun getFollowingList(@Query("offset") offset: Int): DataResponse<MyLikeBean.DataBean>

    /**
     * 获取粉丝列表
     */
    @GET("user/follow/fansList")
    suspend fun getFansList(@Query("offset") offset: Int): DataResponse<MyLikeBean.DataBean>

    /**
     * 关注用户
     */
    @POST("user/follow")
    suspend fun followUser(@Query("toUserId") toUserId: String): BaseResponse

    /**
     * 取消关注
     */
    @DELETE("user/follow")
    suspend fun unfollowUser(@Query("toUserId") toUserId: String): BaseResponse

    // ── 黑名单 ────────────────────────────────────────────────────────────────────

    /**
     * 获取黑名单列表
     */
    @GET("user/block/list")
    suspend fun getBlackList(@Query("offset") offset: Int): DataResponse<BlackListBean.DataBean>

    /**
     * 加入黑名单
     */
    @POST("user/block")
    suspend fun addToBlackList(@Query("toUserId") toUserId: String): BaseResponse

    /**
     * 移除黑名单
     */
    @DELETE("user/block")
    suspend fun removeFromBlackList(@Query("toUserId") toUserId: String): BaseResponse

    // ── 通知设置 ──────────────────────────────────────────────────────────────────

    /**
     * 获取通知设置
     */
    @GET("setting/notif")
    suspend fun getNotifySetting(): DataResponse<MessageSettingBean.DataBean>

    /**
     * 更新通知设置
     */
    @POST("setting/notif")
    suspend fun updateNotifySetting(@Body body: RequestBody): BaseResponse

    // ── 注销 ──────────────────────────────────────────────────────────────────────

    /**
     * 注销账号
     */
    @POST("user/unregister")
    suspend fun unregisterAccount(): BaseResponse

    /** My login ways (ApiEndpoints.userLoginMethod): "device", "phone", "google". */
    @GET("user/loginMethod")
    suspend fun getLoginMethods(): DataResponse<List<String>>

    /** Binds a Google account to me by its ID token (ApiEndpoints.userLoginMethodGoogle). */
    @POST("user/loginMethod/google")
    suspend fun bindGoogle(@Body body: RequestBody): BaseResponse

    // ── IM 用户卡片 ────────────────────────────────────────────────────────────────

    /**
     * 获取IM用户卡片
     * 注意：此接口使用完整URL
     */
    @GET("https://api.service.example/vchat/v1/facade/userCard/getImCard")
    suspend fun getImUserCard(@Query("userId") userId: String): DataResponse<IMUserCardEntity>

    /**
     * 获取新用户卡片
     * 注意：此接口使用完整URL
     */
    @GET("https://api.service.example/vchat/v1/facade/userCard/getMaxCard")
    suspend fun getMaxUserCard(@Query("userId") userId: String): DataResponse<NewUserInfoEntity>

    // ── 活动列表 ──────────────────────────────────────────────────────────────────

    /**
     * 获取活动列表
     */
    @GET("user/activeList")
    suspend fun getActiveList(): DataResponse<MessageActiveBean.DataBean>

    // ── 浏览记录 ──────────────────────────────────────────────────────────────────

    /**
     * 获取浏览记录
     */
    @GET("user/viewedLog")
    suspend fun getViewedLog(@Query("offset") offset: Int): DataResponse<ViewedLogBean.DataBean>

    // ── 礼物记录 ──────────────────────────────────────────────────────────────────

    /**
     * 获取个人收到的礼物统计
     */
    @GET("gift/user/receiveStats")
    suspend fun getReceivedGiftStats(@Query("userId") userId: String): DataResponse<PersonalGiftBean.Data>

    // ── 充值反馈 ──────────────────────────────────────────────────────────────────

    /**
     * 提交充值反馈
     */
    @FormUrlEncoded
    @POST("user/recharge/feedback/submit")
    suspend fun submitRechargeFeedback(@Field("fileIds") fileIds: String, @Field("content") content: String): BaseResponse
}
