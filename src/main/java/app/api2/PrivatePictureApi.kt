package app.api2

import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.PrivatePictureBean
import com.syveza.app.mvp.bean.PrivatePictureConfigBean
import com.syveza.app.mvp.bean.PrivatePictureUnlockBean
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 私密图片接口（动态URL版本）
 *
 * 使用 @Url 注解包含完整URL的接口
 */
interface PrivatePictureApi {
    /**
     * 获取私密图片
     */
    @GET
    suspend fun getPrivatePicture(@Url url: String, @Query("userId") userId: Long): DataResponse<PrivatePictureBean>

    /**
     * 解锁私密图片
     */
    @Multipart
    @POST
    suspend fun unlockPrivatePicture(@Url url: String, @Part("id") id: Long): DataResponse<PrivatePictureUnlockBean>

    /**
     * 查看私密图片配置
     */
    @GET
    suspend fun getPrivatePictureConfig(@Url url: String): DataResponse<PrivatePictureConfigBean>
}
