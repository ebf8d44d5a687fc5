/*
 * Retrofit declarations for a user's diamond and coin money flows: read exchange and withdrawal
 * settings, submit exchanges and withdrawals, fetch the wallet, and page through exchange,
 * withdrawal, diamond and coin records. Every call uses an absolute URL, so no Retrofit base URL
 * applies. The paged queries share one shape: userId, offset, limit and a startDate/endDate range,
 * all nullable, and Retrofit leaves out any @Query parameter whose value is null. Submissions
 * return only a BaseResponse, so callers learn the outcome from its status rather than from
 * returned data.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ExchangeListEntity
import app.cylatix.syveza.chatroom.entity.ExchangePriceEntity
import app.cylatix.syveza.chatroom.entity.FlowDetailsEntity
import app.cylatix.syveza.chatroom.entity.SoundWaveConfigEntity
import app.cylatix.syveza.chatroom.entity.WalletEntity
import app.cylatix.syveza.chatroom.entity.WithdrawPriceEntity
import app.cylatix.syveza.chatroom.entity.WithdrawalListEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DiamondExchangeApi {

    @GET("https://api.backend.example/vchat/v1/user/diamond/exchange/config")
    suspend fun getExchangeConfig(@Query("userId") userId: Long?): DataResponse<ExchangePriceEntity?>

    /**
     * The page and each row are nullable, so callers must handle both a missing page and missing
     * rows.
     */
    @GET("https://api.backend.example/vchat/v1/user/diamond/exchange/record/page")
    suspend fun getExchangeRecordPage(
        @Query("userId") userId: Long?, @Query("offset") offset: Int?,
        @Query("limit") limit: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
    ): DataResponse<ListResponse<ExchangeListEntity?>?>


    /**
     * Unlike the trader transfer body, this map allows null values, which the converter decides
     * how to write.
     */
    @POST("https://api.backend.example/vchat/v1/user/diamond/exchange/submit")
    suspend fun submitExchange(
        @Body exchangeRequest: HashMap<String, Any?>,
    ): BaseResponse

    @GET("https://api.backend.example/vchat/v1/user/diamond/withdrawal/record/page")
    suspend fun getWithdrawalRecordPage(
        @Query("userId") userId: Long?, @Query("offset") offset: Int?,
        @Query("limit") limit: Int?, @Query("startDate") startDate: String?, @Query("endDate") endDate: String?,
    ): DataResponse<ListResponse<WithdrawalListEntity?>?>

    @GET("https://api.backend.example/vchat/v1/user/diamond/withdrawal/config")
    suspend fun getWithdrawalConfig(
        @Query("userId") userId: Long?,
    ): DataResponse<WithdrawPriceEntity?>

    @POST("https://api.backend.example/vchat/v1/user/diamond/withdrawal/submit")
    suspend fun submitWithdrawal(
        @Body withdrawalRequest: HashMap<String, Any?>,
    ): BaseResponse

    /**
     * Takes the same nullable userId as the other reads, so a null id sends no userId query at
     * all.
     */
    @GET("https://api.backend.example/vchat/v1/user/wallet/get")
    suspend fun getWallet(
        @Query("userId") userId: Long?,
    ): DataResponse<WalletEntity?>


    /** 钻石 flow流水 */
    @GET("https://api.backend.example/vchat/v1/user/diamond/record/page")
    suspend fun getDiamondRecordPage(
        @Query("userId") userId: Long?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): DataResponse<SoundWaveConfigEntity?>

    /** 金币 flow流水 */
    @GET("https://api.backend.example/vchat/v1/user/coin/record/page")
    suspend fun getCoinRecordPage(
        @Query("userId") userId: Long?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
    ): DataResponse<FlowDetailsEntity?>

}
