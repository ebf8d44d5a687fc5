/*
 * Each load posts the page's data directly. A failed request has no data, so null reaches the
 * observer and marks the failure.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.MyLikeBean

/** My following and fans lists (offset paging); a null page is a failed load. */
class FollowVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    val followLiveData = MutableLiveData<MyLikeBean.DataBean?>()
    val fansLiveData = MutableLiveData<MyLikeBean.DataBean?>()

    /**
     * The offset is passed unchanged to the API.
     */
    fun loadFollowList(offset: Int) = launch {
        followLiveData.value = request { userRepository.getFollowList(offset) }.data
    }

    fun loadFansList(offset: Int) = launch {
        fansLiveData.value = request { userRepository.getFansList(offset) }.data
    }
}
