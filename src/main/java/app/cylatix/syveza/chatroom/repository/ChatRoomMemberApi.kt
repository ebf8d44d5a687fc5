/*
 * Declares the chat room member endpoints as Retrofit suspend calls. They cover sending invites,
 * paging the room's members and its pending join requests, handling requests (add, agree, accept,
 * reject) and removing members. Each write is a POST whose body is a loose string-to-any map, so
 * the caller sets the keys the server expects. Reads are GETs paged with offset and limit query
 * values. Every path is a full URL, so Retrofit sends it as written instead of joining it to the
 * client's base URL.
 */
package app.cylatix.syveza.chatroom.repository

import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatRoomMemberApi {
    /**
     * 邀请成员
     */
    @POST("https://api.example/vchat/v1/room/member/request/invite")
    suspend fun inviteMember(@Body hashMap: HashMap<String, Any>): BaseResponse

    /**
     * 获取申请列表
     */
    @GET("https://api.example/vchat/v1/room/member/request/page")
    suspend fun requestPage(
        @Query("roomId") roomId: String,
        @Query("userId") userId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    /**
     * room member remove
     */
    @POST("https://api.example/vchat/v1/room/member/del")
    suspend fun removeMember(@Body hashMap: HashMap<String, Any>): BaseResponse

    /**
     * 同意申请
     */
    @POST("https://api.example/vchat/v1/room/member/request/agree")
    suspend fun agreeRequest(@Body hashMap: HashMap<String, Any>): BaseResponse

    /**
     * 同意申请
     */
    @POST("https://api.example/vchat/v1/room/member/request/accept")
    suspend fun acceptRequest(@Body body: HashMap<String, Any>): BaseResponse

    /**
     * 拒绝申请
     */
    @POST("https://api.example/vchat/v1/room/member/request/reject")
    suspend fun rejectRequest(@Body body: HashMap<String, Any>): BaseResponse

    /**
     * 获取成员列表
     */
    @GET("https://api.example/vchat/v1/room/member/page")
    suspend fun memberPage(
        @Query("roomId") id: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<ChatRoomUserContainerEntity>>

    /**
     * 踢人
     */
    @POST("https://api.example/vchat/v1/room/member/del")
    suspend fun deleteMember(@Body body: HashMap<String, Any>): BaseResponse

    /**
     * 添加申请
     */
    @POST("https://api.example/vchat/v1/room/member/request/add")
    suspend fun addRequest(@Body body: HashMap<String, Any>): BaseResponse
}
