/*
 * Declares four Retrofit suspend endpoints, each with an absolute URL: a user role lookup, a
 * verification submit, an invitation-code check and an image upload token request.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatroomImageTokenResponse
import app.cylatix.syveza.chatroom.entity.ChatroomVerificationStatusResponse
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatroomVerificationApi {

    /**
     * The user id goes out as a Long here, while ChatRoomApi passes user ids as String.
     */
    @GET("https://api.videochat.example/vchat/v1/user/role/get")
    suspend fun getUserRole(
        @Query("userId") userId: Long
    ): DataResponse<ChatroomVerificationStatusResponse>

    @POST("https://api.videochat.example/vchat/v1/user/anchor/verification/male/submit")
    suspend fun submitMaleVerification(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    @POST("https://api.videochat.example/vchat/v1/user/anchor/verification/invitationCode/check")
    suspend fun checkInvitationCode(
        @Body body: HashMap<String, Any>
    ): BaseResponse

    /**
     * Unlike the two posts above, which return only BaseResponse, this call yields a token that
     * must be unwrapped from DataResponse.
     */
    @POST("https://api.videochat.example/vchat/v1/user/upload/file/token")
    suspend fun getImageUploadToken(
        @Body body: HashMap<String, Any>
    ): DataResponse<ChatroomImageTokenResponse>
}
