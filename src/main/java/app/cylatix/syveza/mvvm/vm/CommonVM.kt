/*
 * Runs the call screens' requests on a repository built by CommonRepositoryInitializer and posts
 * each result to its own LiveData. The gift list updates only on success. Gift sending and
 * feedback post the whole response, failed ones included, so observers check isSuccess themselves.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.vm.CommonRepositoryInitializer
import app.cylatix.syveza.entity.VideoCallFeedbackAwardEntity
import app.cylatix.syveza.entity.VideoGiftEntity
import app.cylatix.syveza.entity.base.DataResponse
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.GiftSendBackBean

/** The calls' common requests: the gifts to send in a call and sending one, the call feedback. */
class CommonVM : BaseVM() {
    /**
     * The lazy value is built by the CommonRepositoryInitializer object instead of a lambda.
     */
    private val repository by lazy(CommonRepositoryInitializer)

    val giftListLiveData = MutableLiveData<VideoGiftEntity>()
    val giftSendLiveData = MutableLiveData<DataResponse<GiftSendBackBean>>()
    val feedbackAwardLiveData = MutableLiveData<DataResponse<VideoCallFeedbackAwardEntity>>()
    val showFeedbackLiveData = MutableLiveData<Boolean>()

    fun getGiftList() = launch {
        val response = request { repository.getGiftList() }
        if (response.isSuccess) giftListLiveData.value = response.data
    }

    fun sendGift(streamId: String, giftId: String, total: Int) = launch {
        giftSendLiveData.value = request { repository.sendGift(streamId, giftId, total) }
    }

    fun isShowVideoCallFeedback(callId: String) = launch {
        // A failed request or missing data counts as false, so the feedback prompt is not shown.
        showFeedbackLiveData.value = request { repository.isShowVideoCallFeedback(callId) }.data?.show == true
    }

    fun submitVideoCallFeedback(callId: String, reason: Int) = launch {
        feedbackAwardLiveData.value = request { repository.submitVideoCallFeedback(callId, reason) }
    }
}
