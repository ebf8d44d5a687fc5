package app.api2

import app.cylatix.syveza.entity.CreateOrderEntity
import app.cylatix.syveza.entity.VipConfigEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.RechargeBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * VIP接口
 *
 * 包含：VIP配置、VIP购买、VIP多配置、Google VIP购买
 */
interface VipApi {
    // ── VIP 配置 ──────────────────────────────────────────────────────────────────

    /**
     * 获取VIP配置
     */
    @GET("vip/config")
    suspend fun getVipConfig(): DataResponse<VipConfigEntity>

    /**
     * 获取VIP多价格列表
     */
    @GET("vipMulti/priceList")
    suspend fun getVipMultiPriceList(): DataResponse<ListResponse<RechargeBean.RechargeItemBean>>

    /**
     * VIP多购买
     */
    @POST("vipMulti/submit")
    suspend fun submitVipMulti(
        @Query("priceId") priceId: String,
        @Query("channelId") channelId: String,
        @Query("trace") trace: String,
        @Query("deeplink") deeplink: Boolean,
        @Query("googleId") googleId: String
    ): DataResponse<PayBean.DataBeanX>

    /**
     * 获取多渠道列表
     */
    @GET("payment/channel/vipMulti/listMore")
    suspend fun getMultiChannelList(
        @Query("money") money: String,
        @Query("vipMonths") vipMonths: String
    ): DataResponse<ListResponse<RechargeBean.ChannelBean>>

    /**
     * 购买VIP
     */
    @POST("payment/buyVip")
    suspend fun buyVip(
        @Query("priceId") priceId: String,
        @Query("channelId") channelId: String,
        @Query("trace") trace: String,
        @Query("deeplink") deeplink: Boolean,
        @Query("googleId") googleId: String
    ): DataResponse<PayBean.DataBeanX>

    /**
     * 创建Google VIP订单
     */
    @POST("payment/google/buyVip/createOrder")
    suspend fun createGoogleVipOrder(@Query("productId") productId: String): DataResponse<CreateOrderEntity>

    /**
     * 提交Google VIP多订单
     */
    @POST("vipMulti/google/submit")
    suspend fun submitGoogleVipMulti(@Query("priceId") priceId: String, @Query("productId") productId: String): DataResponse<CreateOrderEntity>

    /**
     * 获取VIP价格列表（V2）
     */
    @GET("vip/priceListV2")
    suspend fun getVipPriceList(): DataResponse<RechargeBean.DataBean>
}
