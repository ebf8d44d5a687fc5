package app.api2

import app.cylatix.syveza.entity.CreateOrderEntity
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.syveza.app.mvp.bean.MyWalletBean
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.PayStatusBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.WalletDetailBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 钱包/支付接口
 *
 * 包含：钱包、支付channel、充值、支付状态、Google支付、支付日志、钱包日志
 *
 */
interface WalletApi {
    /**
     * 获取钱包信息
     */
    @GET("wallet")
    suspend fun getWallet(): DataResponse<MyWalletBean.DataBean>

    /**
     * 获取支付channel列表
     */
    @GET("payment/channel/listMore")
    suspend fun getPaymentChannelList(
        @Query("money") money: String,
        @Query("scene") scene: String
    ): DataResponse<ListResponse<RechargeBean.ChannelBean>>

    /**
     * 提交充值订单
     */
    @FormUrlEncoded
    @POST("rechargeV2/submit")
    suspend fun submitRechargeV2(@FieldMap params: HashMap<String, @JvmSuppressWildcards Any>): DataResponse<PayBean.DataBeanX>

    /**
     * 获取充值价格列表V2
     */
    @GET("rechargeV2/priceListV2")
    suspend fun getRechargeV2PriceList(): DataResponse<RechargeBean.DataBean>

    /**
     * 获取支付状态
     */
    @GET("pay/status")
    suspend fun getPayStatus(@Query("paymentId") paymentId: String): DataResponse<PayStatusBean.DataBean>

    /**
     * Google支付
     */
    @FormUrlEncoded
    @POST("pay/google/buy")
    suspend fun payWithGoogleToken(@Field("token") token: String, @Field("productId") productId: String): BaseResponse

    /**
     * 提交Google V2充值订单
     */
    @POST("rechargeV2/google/submit")
    suspend fun submitRechargeV2Google(
        @Query("productId") productId: String,
        @Query("priceId") priceId: Long,
        @Query("specialPriceId") specialPriceId: Int
    ): DataResponse<CreateOrderEntity>

    /**
     * 支付日志上报
     * 注意：此接口使用完整URL
     */
    @POST("https://api.service.example/cloud/v1/analysis/pay/metrics/push")
    suspend fun pushPayMetrics(@Body body: PayLogParams): BaseResponse

    /**
     * 获取金币钱包日志
     */
    @GET("wallet/log/gold")
    suspend fun getGoldWalletLog(@Query("offset") offset: Int): DataResponse<WalletDetailBean.DataBean>
}
