/*
 * Declares the family endpoints as a Retrofit service in which each suspend method maps to one
 * absolute URL. Writes such as create, modify, apply, review, leave and dissolve post a free-form
 * HashMap and return only a BaseResponse. Any list on screen must therefore be fetched again to
 * show their effect. Reads take a Long familyId, an offset and limit page, or nothing at all. They
 * come back wrapped in DataResponse, and lists are further wrapped in ListResponse.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.FamilyApplyEntity
import app.cylatix.syveza.chatroom.entity.FamilyConfig
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

import com.syveza.app.mvp.bean.UserBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getJoinedFamilies and getFamilyConfig send no parameters at all, so the caller cannot narrow
 * their results. getFamilyMembers decodes its page into UserBean from another package rather than
 * a family entity, so any change to UserBean's fields also changes how this response is read. The
 * HashMap bodies carry no schema, so each caller must supply the keys the server expects for that
 * path.
 */
interface FamilyApi {

    // 家族创建
    @POST("https://api.videochat.example/vchat/v1/user/family/create")
    suspend fun createFamily(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    // 家族编辑
    @POST("https://api.videochat.example/vchat/v1/user/family/modify")
    suspend fun modifyFamily(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    // 家族配置
    @GET("https://api.videochat.example/vchat/v1/user/family/config")
    suspend fun getFamilyConfig(): DataResponse<FamilyConfig>

    // 最大家族信息
    @GET("https://api.videochat.example/vchat/v1/user/family/getMaxFamily")
    suspend fun getMaxFamily(
        @Query("familyId") familyId: Long
    ): DataResponse<FamilyListEntity>

    // 自己加入的家族列表
    @GET("https://api.videochat.example/vchat/v1/user/family/listJoin")
    suspend fun getJoinedFamilies(): DataResponse<ListResponse<FamilyListEntity>>

    // 家族分页
    @GET("https://api.videochat.example/vchat/v1/user/family/page")
    suspend fun getFamilyPage(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<FamilyListEntity>>

    // 成员申请
    @POST("https://api.videochat.example/vchat/v1/user/family/member/apply/submit")
    suspend fun submitMemberApply(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    // 家族解散流程
    @POST("https://api.videochat.example/vchat/v1/user/family/dissolution")
    suspend fun dissolveFamily(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    // 退出家族
    @POST("https://api.videochat.example/vchat/v1/user/family/member/leave")
    suspend fun leaveFamily(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    //申请家族的人员列表
    @GET("https://api.videochat.example/vchat/v1/user/family/member/apply/page")
    suspend fun getMemberApplies(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<FamilyApplyEntity>>

    // 家族成员分页
    @GET("https://api.videochat.example/vchat/v1/user/family/member/page")
    suspend fun getFamilyMembers(
        @Query("familyId") familyId: Long,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): DataResponse<ListResponse<UserBean>>


    // 家族收到成员申请的审核
    @POST("https://api.videochat.example/vchat/v1/user/family/member/apply/review")
    suspend fun reviewMemberApply(
        @Body body: HashMap<String, Any>
    ): BaseResponse
}
