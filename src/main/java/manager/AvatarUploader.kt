package manager

import app.cylatix.syveza.chatroom.ChatRoomRepository
import app.cylatix.syveza.mvvm.repository.CommonRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.syveza.app.mvp.application.MyApplication
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Sets my avatar (POST user {avatar}). */
class AvatarUploader private constructor() {
    private val repository by lazy { UserRepository() }

    /** A cropped local image: uploaded to the URL the server gives for it, whose read URL becomes the avatar. */
    fun uploadCutImage(path: String) {
        MainScope().launch {
            val file = RetrofitRepository.request { ChatRoomRepository().getFileUploadUrls("avatar", File(path).name) }.data?.list?.firstOrNull()
            if (file != null && RetrofitRepository.request { CommonRepository.getInstance().uploadFile(file.uploadUrl, path) }.isSuccess) {
                uploadAvatarPath(file.url)
            }
        }
    }

    /** Saves [path] as my avatar; once saved, the current user has it too. */
    fun uploadAvatarPath(path: String) {
        MainScope().launch {
            if (RetrofitRepository.request { repository.updateUserInfo(mapOf("avatar" to path)) }.isSuccess) MyApplication.getCurrentUser().avatar = path
        }
    }

    companion object {
        private val instance = AvatarUploader()

        @JvmStatic
        fun getInstance() = instance
    }
}
