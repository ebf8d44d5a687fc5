/*
 * Exposes the wallet, the record pages, the price configs and the withdraw and exchange
 * submissions of DiamondExchangeApi as suspend functions. Every method hands its service call to
 * the inherited request as a lambda, so each call runs inside request and its result is what
 * request returns. The read methods pass their arguments through unchanged. The two submit methods
 * first put their arguments into a map. The service instance is the only state kept.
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
import app.cylatix.syveza.mvvm.repository.RetrofitRepository

class ChatroomIncomeRepository : RetrofitRepository() {
    /**
     * createService builds this on first use, and every method then reuses it, so no service
     * exists until a call needs one.
     */
    private val incomeService by lazy { createService(DiamondExchangeApi::class.java) }

    suspend fun getWallet(
        userId: Long?
    ): DataResponse<WalletEntity?> {
        return request { incomeService.getWallet(userId) }
    }

    suspend fun getSoundWaveConfig(
        userId: Long?,
        offset: Int?,
        limit: Int?,
        startDate: String?,
        endDate: String?,
    ): DataResponse<SoundWaveConfigEntity?> {
        // Reads through getDiamondRecordPage despite this method's name, passing the five paging
        // and date arguments in the same order.
        return request { incomeService.getDiamondRecordPage(userId, offset, limit, startDate, endDate) }
    }

    suspend fun getFlowHistory(
        userId: Long?,
        offset: Int?,
        limit: Int?,
        startDate: String?,
        endDate: String?,
    ): DataResponse<FlowDetailsEntity?> {
        // Flow history comes from getCoinRecordPage, with the same argument order as the other
        // record pages.
        return request { incomeService.getCoinRecordPage(userId, offset, limit, startDate, endDate) }
    }

    suspend fun getExchangeHistory(
        userId: Long?,
        offset: Int?,
        limit: Int?,
        startDate: String?,
        endDate: String?,
    ): DataResponse<ListResponse<ExchangeListEntity?>?> {
        return request { incomeService.getExchangeRecordPage(userId, offset, limit, startDate, endDate) }
    }

    suspend fun getWithdrawConfig(
        userId: Long?
    ): DataResponse<WithdrawPriceEntity?> {
        return request { incomeService.getWithdrawalConfig(userId) }
    }

    suspend fun getExchangeConfig(
        userId: Long?
    ): DataResponse<ExchangePriceEntity?> {
        return request { incomeService.getExchangeConfig(userId) }
    }

    suspend fun withdraw(
        userId: Long?,
        configId: Long,
        standardId: Long,
        orderId: String,
    ): BaseResponse {
        return request {
            // userId is the only entry that can be null, since the other three values come from
            // non-null parameters.
            val payload = hashMapOf<String, Any?>()
            payload["userId"] = userId
            payload["configId"] = configId
            payload["standardId"] = standardId
            payload["orderId"] = orderId
            incomeService.submitWithdrawal(payload)
        }
    }

    suspend fun exchange(
        userId: Long?,
        configId: Long,
        standardId: Long,
        orderId: String
    ): BaseResponse {
        return request {
            // Builds the same four-key map as withdraw but sends it to submitExchange.
            val payload = hashMapOf<String, Any?>()
            payload["userId"] = userId
            payload["configId"] = configId
            payload["standardId"] = standardId
            payload["orderId"] = orderId
            incomeService.submitExchange(payload)
        }
    }

    suspend fun getWithdrawalHistory(
        userId: Long?,
        offset: Int?,
        limit: Int?,
        startDate: String?,
        endDate: String?,
    ): DataResponse<ListResponse<WithdrawalListEntity?>?> {
        // Same paging and date pass-through as the other record pages, wrapped in a ListResponse.
        return request { incomeService.getWithdrawalRecordPage(userId, offset, limit, startDate, endDate) }
    }
}
