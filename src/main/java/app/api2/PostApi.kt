package app.api2

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.MyDynamicBean
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 动态/帖子接口
 *
 * 包含：用户动态列表、删除动态、点赞、取消点赞
 */
interface PostApi {
    /**
     * 获取用户动态列表
     */
    @GET("post/user")
    suspend fun getUserPosts(@Query("userId") userId: String, @Query("offset") offset: Int): DataResponse<MyDynamicBean.DataBean>

    /**
     * 删除动态
     */
    @DELETE("post")
    suspend fun deletePost(@Query("postId") postId: String): BaseResponse

    /**
     * 点赞动态
     */
    @POST("post/like")
    suspend fun likePost(@Query("postId") postId: String): BaseResponse

    /**
     * 取消点赞
     */
    @DELETE("post/like")
    suspend fun unlikePost(@Query("postId") postId: String): BaseResponse
}
