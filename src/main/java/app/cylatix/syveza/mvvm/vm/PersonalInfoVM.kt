package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.ImagesBean
import com.syveza.app.mvp.bean.OtherUserBean
import com.syveza.app.mvp.bean.PersonalGiftBean

/** A user's profile: the user and my relation to them, their intro video, their post pictures and received gifts; follow and block. */
class PersonalInfoVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    val detailLiveData = MutableLiveData<OtherUserBean.DataBean>()
    val imagesLiveData = MutableLiveData<List<ImagesBean>>()
    val giftsLiveData = MutableLiveData<List<PersonalGiftBean.Data.GiftList>>()
    /** The user's latest intro video, when there is one. */
    val videoLiveData = MutableLiveData<String>()

    fun load(userId: String) = launch {
        request { userRepository.getUserDetail(userId) }.data?.let { detailLiveData.value = it }
        request { userRepository.getLatestVideoIntro(userId) }.data?.takeIf { it.isNotEmpty() }?.let { videoLiveData.value = it }
        imagesLiveData.value = request { userRepository.getPostImageList(userId) }.data?.images.orEmpty()
        giftsLiveData.value = request { userRepository.getReceivedGiftStats(userId) }.data?.list.orEmpty()
    }

    /** Follows, or unfollows if followed, then reloads the user. */
    fun toggleFollow(userId: String) = launch {
        val followed = detailLiveData.value?.followed ?: return@launch
        if (request { userRepository.followUser(!followed, userId) }.isSuccess) {
            request { userRepository.getUserDetail(userId) }.data?.let { detailLiveData.value = it }
        }
    }

    fun block(userId: String) = launch {
        if (request { userRepository.addToBlackList(userId) }.isSuccess) {
            request { userRepository.getUserDetail(userId) }.data?.let { detailLiveData.value = it }
        }
    }
}
