/*
 * Drives the match guide screen by loading random users and starting a random live-stream match
 * through MatchRepository, publishing each outcome to LiveData the view observes.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.entity.LiveStreamUserEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.MatchRepository
import com.syveza.app.mvp.bean.UserBean
import com.example.common.base.mvvm.BaseVM

class MatchGuideVM : BaseVM() {

    /**
     * Built on first use.
     */
    private val matchRepository by lazy { MatchRepository() }

    // 随机用户列表
    val randomUsers = MutableLiveData<List<UserBean>>()

    // 匹配结果
    val matchResult = MutableLiveData<DataResponse<LiveStreamUserEntity>>()

    fun getRandomUser() {
        launchT {
            val response = request { matchRepository.getRandomUser() }
            // On failure randomUsers keeps its previous value; null data or a null list posts
            // null.
            if (response.isSuccess) {
                randomUsers.value = response.data?.list
            }
        }
    }

    fun startRandomMatch() {
        launchT {
            showLoadingDialog()
            val response = request { matchRepository.getLiveStreamRandom() }
            // Posted whether it succeeded or failed, so observers must check isSuccess themselves.
            matchResult.value = response
            hideLoadingDialog()
        }
    }
}
