package app.api2

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.MyDynamicBean
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 动态/帖子接口
 *
 * 包含：用户动态列表、发布动态、删除动态、点赞、取消点赞
 */
interface PostApi {
    /**
     * 获取用户动态列表
     */
    @GET("post/user")
    suspend fun getUserPosts(@Query("userId") userId: String, @Query("offset") offset: Int): DataResponse<MyDynamicBean.DataBean>

    /**
     * 发布动态（ApiEndpoints.postPath）：文字和图片地址（逗号分隔）
     */
    @FormUrlEncoded
    @POST
    suspend fun publishPost(@Url url: String, @Field("content") content: String, @Field("images") images: String): BaseResponse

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
