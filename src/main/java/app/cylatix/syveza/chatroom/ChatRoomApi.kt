/*
 * Declares the chat-room HTTP endpoints as a Retrofit service. Each method becomes one request
 * whose full URL is fixed in its annotation, so the client's base URL plays no part in these
 * calls. GET methods send their arguments as URL query parameters. POST methods serialize their
 * single body object with whatever converter the Retrofit instance was built with. Results come
 * back wrapped in BaseResponse, DataResponse, or DataResponse around ListResponse, so callers must
 * unwrap and check the envelope after each call. Paged lists all use the same offset and limit
 * pair, so rooms, gifts, users, kicks and blacklists are paged the same way.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomGiftEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomGiftWallEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomRankListEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.entity.CreateRoomParams
import app.cylatix.syveza.chatroom.entity.FileUploadEntity
import app.cylatix.syveza.chatroom.entity.GiveGiftParams
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse
import app.cylatix.syveza.chatroom.entity.PkConfigEntity
import app.cylatix.syveza.chatroom.entity.PkEntity
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.entity.StartPkParams
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Suspend methods must be called from a coroutine. Retrofit returns the decoded body directly and
 * throws HttpException on a non-2xx status or IOException on network failure, so error handling
 * belongs around each call. refreshRtmTokenCall alone is not suspend: it hits the same path as
 * refreshRtmToken but returns a Call, run with execute() or enqueue(). HashMap bodies have no
 * fixed schema, so callers must use the keys the server expects for that path. CreateRoomParams
 * serves create, update and owner transfer. StartPkParams serves both starting and stopping a PK.
 * fileNames is one string, so the caller joins several names before the call.
 */
interface ChatRoomApi {

    //获取文件上传地址
    @GET("https://api.videochat.example/vchat/v1/facade/file/uploadUrls")
    suspend fun getFileUploadUrls(
        @Query("model") model: String,
        @Query("fileNames") fileNames: String,
    ): DataResponse<ListResponse<FileUploadEntity>>

    //当前用户所在的最近房间
    @GET("https://api.videochat.example/vchat/v1/room/joined/page")
    suspend fun getJoinedRooms(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomEntity>>

    //房间背景选择页
    @GET("https://api.videochat.example/vchat/v1/room/opt/backgroundPage")
    suspend fun getRoomBackgroundPage(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomBgEntity>>

    //添加房间管理
    @POST("https://api.videochat.example/vchat/v1/room/manager/add")
    suspend fun addManager(@Body body: HashMap<String, Any>): BaseResponse

    //移除房间管理
    @POST("https://api.videochat.example/vchat/v1/room/manager/del")
    suspend fun removeManager(@Body body: HashMap<String, Any>): BaseResponse

    //关注房间列表
    @GET("https://api.videochat.example/vchat/v1/room/follow/page")
    suspend fun getFollowedRooms(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomEntity>>

    //关注房间
    @POST("https://api.videochat.example/vchat/v1/room/follow/add")
    suspend fun followRoom(@Body body: HashMap<String, Any>): BaseResponse

    //取消关注房间
    @POST("https://api.videochat.example/vchat/v1/room/follow/del")
    suspend fun unfollowRoom(@Body body: HashMap<String, Any>): BaseResponse

    //创建房间
    @POST("https://api.videochat.example/vchat/v1/room/opt/create")
    suspend fun createRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    //更新房间，设置
    @POST("https://api.videochat.example/vchat/v1/room/opt/update")
    suspend fun updateRoom(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    //转让房间
    @POST("https://api.videochat.example/vchat/v1/room/opt/owner")
    suspend fun transferOwner(@Body body: CreateRoomParams): DataResponse<ChatRoomEntity>

    //进入房间
    @POST("https://api.videochat.example/vchat/v1/room/user/enter")
    suspend fun enterRoom(@Body body: HashMap<String, Any>): DataResponse<ChatRoomEntity>

    //离开房间
    @POST("https://api.videochat.example/vchat/v1/room/user/leave")
    suspend fun leaveRoom(@Body body: HashMap<String, Any>): BaseResponse

    //房间号码主页
    @GET("https://api.videochat.example/vchat/v1/room/home/get")
    suspend fun getRoomHome(
        @Query("roomId") roomId: String,
        @Query("userId") userId: String
    ): DataResponse<ChatRoomEntity>

    //房间号码搜索分页
    @GET("https://api.videochat.example/vchat/v1/room/home/page")
    suspend fun getHomeRoomPage(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomEntity>>


    //房间号码搜索历史
    @GET("https://api.videochat.example/vchat/v1/room/home/history")
    suspend fun getHomeRoomHistory(
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomEntity>>


    // 房间礼物
    @GET("https://api.videochat.example/vchat/v1/item/gift/page")
    suspend fun getGiftPage(
        @Query("itemType") itemType: Int,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomGiftEntity>>

    //获得礼物墙
    @GET("https://api.videochat.example/vchat/v1/item/userAchieve/giftPage")
    suspend fun getGiftWall(
        @Query("userId") userId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomGiftWallEntity>>


    // 赠送礼物
    @POST("https://api.videochat.example/vchat/v1/room/gift/send")
    suspend fun sendGift(@Body body: GiveGiftParams): DataResponse<GiveGiftResponse>


    //贡献榜
    @GET("https://api.videochat.example/vchat/v1/room/user/overview")
    suspend fun getContributionRank(
        @Query("roomId") roomId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ChatRoomRankListEntity>


    //麦位切换
    @POST("https://api.videochat.example/vchat/v1/room/mic/takeUp")
    suspend fun takeUpMic(@Body body: HashMap<String, Any>): BaseResponse

    /**
     * Fetches PK settings for one room and user as a PkConfigEntity through a GET. By contrast,
     * startPk and stopPk post a StartPkParams body. Both ids travel as String query values, which
     * Retrofit URL-encodes by default, so callers pass them unencoded.
     */
    @GET("https://api.videochat.example/vchat/v1/room/pk/options")
    suspend fun getPkOptions(
        @Query("roomId") roomId: String, @Query("userId") userId: String
    ): DataResponse<PkConfigEntity>


    //开启PK
    @POST("https://api.videochat.example/vchat/v1/room/pk/start")
    suspend fun startPk(@Body body: StartPkParams): DataResponse<PkEntity>

    //结束PK
    @POST("https://api.videochat.example/vchat/v1/room/pk/stop")
    suspend fun stopPk(@Body body: StartPkParams): BaseResponse


    //麦位进入
    @POST("https://api.videochat.example/vchat/v1/room/mic/enter")
    suspend fun enterMic(@Body body: HashMap<String, Any>): BaseResponse

    //麦位离开
    @POST("https://api.videochat.example/vchat/v1/room/mic/leave")
    suspend fun leaveMic(@Body body: HashMap<String, Any>): BaseResponse

    //抱下麦位
    @POST("https://api.videochat.example/vchat/v1/room/mic/takeDown")
    suspend fun takeDownMic(@Body body: HashMap<String, Any>): BaseResponse

    //麦位发消息
    @POST("https://api.videochat.example/vchat/v1/room/mic/takeUpMessage")
    suspend fun sendTakeUpMessage(@Body body: HashMap<String, Any>): BaseResponse


    //麦位上锁
    @POST("https://api.videochat.example/vchat/v1/room/mic/lock")
    suspend fun lockMic(@Body body: HashMap<String, Any>): BaseResponse

    //麦位解锁
    @POST("https://api.videochat.example/vchat/v1/room/mic/unlock")
    suspend fun unlockMic(@Body body: HashMap<String, Any>): BaseResponse

    //房间在线用户分页
    @GET("https://api.videochat.example/vchat/v1/room/user/list")
    suspend fun getOnlineUsers(
        @Query("roomId") roomId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomUserContainerEntity>>


    //黑名单分页
    @GET("https://api.videochat.example/vchat/v1/room/black/page")
    suspend fun getBlackList(
        @Query("roomId") roomId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    // 房间踢出分页
    @GET("https://api.videochat.example/vchat/v1/room/kick/page")
    suspend fun getKickedUserPage(
        @Query("roomId") roomId: String,
        @Query("offset") offset: Int, @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    // 房间踢出
    @POST("https://api.videochat.example/vchat/v1/room/kick/add")
    suspend fun kickUser(@Body body: HashMap<String, Any>): BaseResponse

    // 房间踢出移除
    @POST("https://api.videochat.example/vchat/v1/room/kick/del")
    suspend fun removeKickedUser(@Body body: HashMap<String, Any>): BaseResponse


    // 房间ban
    @POST("https://api.videochat.example/vchat/v1/room/user/status/ban")
    suspend fun banUser(@Body body: HashMap<String, Any>): BaseResponse

    // 房间ban解除
    @POST("https://api.videochat.example/vchat/v1/room/user/status/unBan")
    suspend fun unbanUser(@Body body: HashMap<String, Any>): BaseResponse

    // 房间黑名单添加
    @POST("https://api.videochat.example/vchat/v1/room/black/add")
    suspend fun addBlack(@Body body: HashMap<String, Any>): BaseResponse

    // 房间黑名单删除
    @POST("https://api.videochat.example/vchat/v1/room/black/del")
    suspend fun removeBlack(@Body body: HashMap<String, Any>): BaseResponse

    //获取房间麦位token
    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtc/refresh")
    suspend fun refreshRtcToken(): DataResponse<String>

    // 同步调用的 RTM 刷新
    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtm/refresh")
    fun refreshRtmTokenCall(): Call<DataResponse<String>>

    // 刷新 RTM
    @GET("https://api.videochat.example/vchat/v1/room/opt/token/rtm/refresh")
    suspend fun refreshRtmToken(): DataResponse<String>

    // 获取我的房间
    @GET("https://api.videochat.example/vchat/v1/room/opt/getOwnerRoom")
    suspend fun getOwnedRoom(): DataResponse<RoomInfoEntity>

    //获取用户卡片
    @GET("https://api.videochat.example/vchat/v1/facade/userCard/getMdCard")
    suspend fun getUserCard(
        @Query("roomId") roomId: String,
        @Query("userId") userId: String
    ): DataResponse<ChatRoomUserContainerEntity>
}
