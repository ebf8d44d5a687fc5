/*
 * Wraps the server calls for chat room verification: status lookup, invitation code check, image
 * upload token, the image upload and the final submit. Each call goes through request, and the
 * service is created on first use.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatroomImageTokenResponse
import app.cylatix.syveza.chatroom.entity.ChatroomVerificationStatusResponse
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ChatroomVerifyRepository : RetrofitRepository() {
    private val verifyService by lazy { createService(ChatroomVerificationApi::class.java) }

    suspend fun getVerificationStatus(userId: Long): DataResponse<ChatroomVerificationStatusResponse> {
        return request { verifyService.getUserRole(userId) }
    }

    suspend fun checkInvitationCode(code: String): BaseResponse {
        return request { verifyService.checkInvitationCode(hashMapOf("invitationCode" to code)) }
    }

    suspend fun getImageUploadToken(fileName: String): DataResponse<ChatroomImageTokenResponse> {
        return request { verifyService.getImageUploadToken(hashMapOf("fileName" to fileName)) }
    }

    /** PUTs the file at [path] to [uploadUrl]; the HTTP status is the response code. */
    suspend fun uploadImage(uploadUrl: String, path: String): BaseResponse {
        // Uses the Retrofit call factory directly because the upload is a raw PUT to a full URL
        // rather than a call on the service interface.
        return request {
            // execute blocks, so it runs on the IO dispatcher; use closes the response once its
            // status code and message are copied into a BaseResponse.
            withContext(Dispatchers.IO) {
                // The media type is always image/jpeg, whatever the file holds.
                val body = File(path).asRequestBody("image/jpeg".toMediaType())
                retrofit.callFactory().newCall(Request.Builder().url(uploadUrl).put(body).build()).execute()
                    .use { BaseResponse(it.code, it.message) }
            }
        }
    }

    suspend fun submitVerification(avatar: String, nickname: String, birthday: String, invitationCode: String, gender: String): BaseResponse {
        // All five fields are sent as strings under these keys.
        val body = hashMapOf<String, Any>(
            "avatar" to avatar, "nickname" to nickname, "birthday" to birthday,
            "invitationCode" to invitationCode, "gender" to gender,
        )
        return request { verifyService.submitMaleVerification(body) }
    }
}
