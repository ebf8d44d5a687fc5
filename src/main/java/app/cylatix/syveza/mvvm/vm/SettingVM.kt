/*
 * Requests my verification status by the current user's id and keeps the answer in certification.
 * The screen observes it or reads it through the two getters.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomVerifyRepository
import app.cylatix.syveza.chatroom.entity.ChatroomVerificationStatusResponse
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication

/** The settings screen's anchor certification state, from my verification status. */
class SettingVM : BaseVM() {
    private val verifyRepository by lazy { ChatroomVerifyRepository() }
    private val certification = MutableLiveData<ChatroomVerificationStatusResponse?>()

    fun requestCertificationStatus() {
        launch {
            val response = request { verifyRepository.getVerificationStatus(MyApplication.getCurrentUser().id) }
            // On failure the previous answer stays.
            if (response.isSuccess) certification.value = response.data
        }
    }

    fun observeCertificationStatus(owner: LifecycleOwner, observer: (ChatroomVerificationStatusResponse?) -> Unit) =
        certification.observe(owner, observer)

    /**
     * Returns 0 until a successful answer arrives, and also when that answer's status is null.
     */
    fun getCertificationStatus() = certification.value?.status ?: 0

    /**
     * Returns false both before any answer and when the answer is not verified.
     */
    fun isCertified() = certification.value?.isVerification == true
}
