package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomVerifyRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import java.io.File

/** Sends my feedback text with its pictures; true once the server took it. */
class FeedbackVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    private val uploadRepository by lazy { ChatroomVerifyRepository() }
    val submitLiveData = MutableLiveData<Boolean>()
    /** The pictures added: local path -> the uploaded file's address (its id in the feedback). */
    val pictures = MutableLiveData<Map<String, String>>(emptyMap())

    /** Uploads the picture as the verification form uploads its avatar (a token, then a PUT); added once uploaded. */
    fun addPicture(path: String) {
        launch {
            showLoading()
            val token = request { uploadRepository.getImageUploadToken(File(path).name) }.data
            val uploaded = token?.uploadUrl != null && request { uploadRepository.uploadImage(token.uploadUrl, path) }.isSuccess
            hideLoading()
            if (uploaded) pictures.value = pictures.value.orEmpty() + (path to token!!.url!!)
        }
    }

    fun submit(content: String) {
        launch {
            showLoading()
            val response = request { userRepository.submitFeedback(pictures.value.orEmpty().values.toList(), content) }
            hideLoading()
            if (response.isSuccess) submitLiveData.value = true
        }
    }
}
