/*
 * Exposes home-screen data loads as LiveData. Each fetch method runs one repository call through
 * the base class's launchRequest and requestData, then stores the returned DataResponse in that
 * method's own LiveData field. Views observe those fields, and a repeat call overwrites the
 * previous value.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.entity.AreaListEntity
import app.cylatix.syveza.entity.VideoStreamList
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.HomeRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.syveza.app.mvp.bean.MyLikeBean
import com.syveza.app.mvp.bean.RecommendBean
import com.example.common.base.mvvm.BaseRequestVM

class HomeVM : BaseRequestVM() {

    /**
     * Built lazily on first access, so no repository exists until a fetch method needs one.
     */
    val mHomeRepository: HomeRepository by lazy { HomeRepository() }

    val mUserRepository: UserRepository by lazy { UserRepository() }

    val nearbyListLiveData = MutableLiveData<DataResponse<RecommendBean.DataBean>>()

    val recommendListLiveData = MutableLiveData<DataResponse<RecommendBean.DataBean>>()

    val videoStreamLiveData = MutableLiveData<DataResponse<VideoStreamList>>()
    val areaListLiveData = MutableLiveData<DataResponse<ListResponse<AreaListEntity>>>()
    val followListLiveData = MutableLiveData<DataResponse<MyLikeBean.DataBean>>()

    fun getRecommendList(
        offset : Int,
        aiChat : Boolean,
        areaId : Int,
    ) { launchRequest {
        val response = requestData({ mHomeRepository.getRecommendList(offset, aiChat, areaId)})
        // Setting value rather than calling postValue is only allowed on the main thread, so this
        // relies on launchRequest running the block there.
        recommendListLiveData.value = response
    } }

    fun getFollowList(
        offset : Int
    ) { launchRequest {
        // The follow list is the only load that uses mUserRepository rather than mHomeRepository.
        val response = requestData({ mUserRepository.getFollowList(offset)})
        followListLiveData.value = response
    } }
    fun getAreaList() { launchRequest {
        val response = requestData({ mHomeRepository.getAreaList()})
        areaListLiveData.value = response
    } }

    fun getNearbyList(offset : Int) { launchRequest {
        val response = requestData({ mHomeRepository.getNearbyList(offset) })
        nearbyListLiveData.value = response
    } }

    fun getVideoStream() { launchRequest {
        val response = requestData({ mHomeRepository.getVideoStream() })
        videoStreamLiveData.value = response
    } }

}
