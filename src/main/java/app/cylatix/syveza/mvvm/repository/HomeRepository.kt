/*
 * Gives the home screens their lists. Each call goes straight to a lazily created RecommendApi
 * service and returns that service's response unchanged.
 */
package app.cylatix.syveza.mvvm.repository

import app.api2.RecommendApi

/** The home lists on RecommendApi. */
class HomeRepository : RetrofitRepository() {
    private val api by lazy { createService(RecommendApi::class.java) }

    suspend fun getRecommendList(offset: Int, aiChat: Boolean, areaId: Int) = api.getRecommendList(offset, aiChat, areaId)
    suspend fun getAreaList() = api.getListTabs()
    suspend fun getNearbyList(offset: Int) = api.getNearbyList(offset)
    suspend fun getVideoStream() = api.getVideoStreamList()
}
