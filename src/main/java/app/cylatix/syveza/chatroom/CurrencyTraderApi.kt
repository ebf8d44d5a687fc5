/*
 * Retrofit declarations for currency traders: one call lists the traders, the other posts a
 * transfer.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.CoinSellerListEntity
import app.cylatix.syveza.chatroom.entity.TransferResponseResponseEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CurrencyTraderApi {

    /**
     * The body is an untyped map that the Retrofit converter serializes, so key names and value
     * types are not checked at compile time.
     */
    @POST("https://api.backend.example/vchat/v1/user/currency/trader/transfer")
    suspend fun transfer(
        @Body transferRequest: HashMap<String, Any>,
    ): DataResponse<TransferResponseResponseEntity>

    @GET("https://api.backend.example/vchat/v1/user/currency/trader/list")
    suspend fun getTraderList(): DataResponse<ListResponse<CoinSellerListEntity>>
}
