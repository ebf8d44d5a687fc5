package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomVerifyRepository
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import java.io.File

/** Anchor verification: the invitation code check, the avatar upload and the form's submission. */
class ChatroomVerifyVM : BaseVM() {
    private val repository by lazy { ChatroomVerifyRepository() }
    private val userRepository by lazy { UserRepository() }
    private val codeResult = MutableLiveData<Map<String, Any>>()
    @get:JvmName("submitResult")
    val verifyResult = MutableLiveData<BaseResponse>()
    val uploadResult = MutableLiveData<String?>()

    /** The checked code as "invitationCode", once the server accepts it. */
    fun getVerifyResult(): LiveData<Map<String, Any>> = codeResult

    fun verifyInviteCode(code: String) = launch {
        showLoading()
        val response = request { repository.checkInvitationCode(code) }
        hideLoading()
        if (response.isSuccess) codeResult.value = mapOf("invitationCode" to code)
    }

    /** Posts the uploaded image's address, or null when the upload failed. */
    fun uploadAvatar(path: String) = launch {
        showLoading()
        val token = request { repository.getImageUploadToken(File(path).name) }
        val uploadUrl = token.data?.uploadUrl
        val uploaded = uploadUrl != null && request { repository.uploadImage(uploadUrl, path) }.isSuccess
        hideLoading()
        uploadResult.value = if (uploaded) token.data?.url else null
    }

    fun submitInfo(avatar: String, nickname: String, birthday: String, invitationCode: String, gender: String) = launch {
        showLoading()
        val response = request { repository.submitVerification(avatar, nickname, birthday, invitationCode, gender) }
        // My user record is now an anchor's: reload it for the screens that read it.
        if (response.isSuccess) request { userRepository.getUser() }.data?.user?.let { MyApplication.setCurrentUser(it) }
        hideLoading()
        verifyResult.value = response
    }
}
