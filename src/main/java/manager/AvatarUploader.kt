package manager

import android.net.Uri
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Sets my avatar (POST user {avatar}). */
class AvatarUploader private constructor() {
    private val repository by lazy { UserRepository() }

    /** A cropped local image: its file URI becomes the avatar. */
    fun uploadCutImage(path: String) = uploadAvatarPath(Uri.fromFile(File(path)).toString())

    fun uploadAvatarPath(path: String) {
        MainScope().launch { RetrofitRepository.request { repository.updateUserInfo(mapOf("avatar" to path)) } }
    }

    companion object {
        private val instance = AvatarUploader()

        @JvmStatic
        fun getInstance() = instance
    }
}
