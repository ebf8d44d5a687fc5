package app.api2

import app.cylatix.syveza.entity.AreaListEntity
import app.cylatix.syveza.entity.VideoStreamList
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.syveza.app.mvp.bean.RecommendBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 推荐/发现接口
 *
 * 包含：推荐列表、列表标签、附近列表、视频流列表
 *
 */
interface RecommendApi {
    /**
     * 获取推荐列表
     */
    @GET("anchor/recommendListV3")
    suspend fun getRecommendList(
        @Query("offset") offset: Int,
        @Query("aiChat") aiChat: Boolean,
        @Query("areaId") areaId: Int
    ): DataResponse<RecommendBean.DataBean>

    /**
     * 获取列表标签
     */
    @GET("user/listTabs")
    suspend fun getListTabs(): DataResponse<ListResponse<AreaListEntity>>

    /**
     * 获取附近列表
     */
    @GET("user/nearbyList")
    suspend fun getNearbyList(@Query("offset") offset: Int): DataResponse<RecommendBean.DataBean>

    /**
     * 获取视频流列表
     */
    @GET("user/videoStream/listV2")
    suspend fun getVideoStreamList(): DataResponse<VideoStreamList>
}
