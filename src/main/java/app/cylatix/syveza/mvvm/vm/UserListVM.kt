package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.BlackListBean
import com.syveza.app.mvp.bean.ViewedLogBean

/** My visitors and my black list (offset paging); a null page is a failed load. */
class UserListVM : BaseVM() {
    private val userRepository by lazy { UserRepository() }
    val visitorsLiveData = MutableLiveData<ViewedLogBean.DataBean?>()
    val blackListLiveData = MutableLiveData<BlackListBean.DataBean?>()
    /** The position of each row removed from the black list. */
    val removedLiveData = MutableLiveData<Int>()

    fun loadVisitors(offset: Int) = launch {
        visitorsLiveData.value = request { userRepository.getViewedLog(offset) }.data
    }

    fun loadBlackList(offset: Int) = launch {
        blackListLiveData.value = request { userRepository.getBlackList(offset) }.data
    }

    fun removeFromBlackList(userId: String, position: Int) = launch {
        if (request { userRepository.removeFromBlackList(userId) }.isSuccess) removedLiveData.value = position
    }
}
