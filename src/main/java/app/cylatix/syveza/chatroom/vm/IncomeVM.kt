/*
 * Reads and changes my income wallet: the balance, diamond and coin records, exchange and
 * withdrawal configs, the two actions and their histories. Every request carries the current
 * user's id, read anew each time. Exchange and withdraw each send one request with a fresh random
 * UUID and, on success, start fetchIncome so the balance LiveData refreshes. The history loads
 * post every response, and the other loads post only successes.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomIncomeRepository
import app.cylatix.syveza.chatroom.entity.ExchangeListEntity
import app.cylatix.syveza.chatroom.entity.ExchangePriceEntity
import app.cylatix.syveza.chatroom.entity.FlowDetailsEntity
import app.cylatix.syveza.chatroom.entity.PriceOptionEntity
import app.cylatix.syveza.chatroom.entity.SoundWaveConfigEntity
import app.cylatix.syveza.chatroom.entity.WalletEntity
import app.cylatix.syveza.chatroom.entity.WithdrawPriceEntity
import app.cylatix.syveza.chatroom.entity.WithdrawalListEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import java.util.UUID

/** The income wallet (diamonds): balance, diamond and coin records, exchange and withdrawal with their options and histories. */
class IncomeVM : BaseVM() {
    private val repository by lazy { ChatroomIncomeRepository() }
    private val wallet = MutableLiveData<WalletEntity?>()
    /**
     * Private with a read-only getter, while the exchange history next to it is a public
     * MutableLiveData.
     */
    private val withdrawalListData = MutableLiveData<DataResponse<ListResponse<WithdrawalListEntity?>?>>()
    val exchangeListData = MutableLiveData<DataResponse<ListResponse<ExchangeListEntity?>?>>()
    val recordData = MutableLiveData<SoundWaveConfigEntity?>()
    val flowData = MutableLiveData<FlowDetailsEntity?>()
    val exchangeConfig = MutableLiveData<ExchangePriceEntity?>()
    val withdrawConfig = MutableLiveData<WithdrawPriceEntity?>()

    /**
     * A getter, so each request reads whoever is the current user at that moment.
     */
    private val userId get() = MyApplication.getCurrentUser().id

    fun walletLiveData(): LiveData<WalletEntity?> = wallet

    fun getWithdrawalListData(): LiveData<DataResponse<ListResponse<WithdrawalListEntity?>?>> = withdrawalListData

    fun fetchIncome() = launch {
        val response = request { repository.getWallet(userId) }
        if (response.isSuccess) wallet.value = response.data
    }

    fun getRecords(startDate: String, endDate: String) = launch {
        // Always offset 0 and PAGE entries, so only the first page between the dates is loaded.
        val response = request { repository.getSoundWaveConfig(userId, 0, PAGE, startDate, endDate) }
        if (response.isSuccess) recordData.value = response.data
    }

    /** My coin records between the two dates (the flow tab). */
    fun getFlowRecords(startDate: String, endDate: String) = launch {
        val response = request { repository.getFlowHistory(userId, 0, PAGE, startDate, endDate) }
        if (response.isSuccess) flowData.value = response.data
    }

    fun getConfigs() = launch {
        // The two configs load one after the other, and a failed exchange config doesn't stop the
        // withdraw config from loading.
        val exchange = request { repository.getExchangeConfig(userId) }
        if (exchange.isSuccess) exchangeConfig.value = exchange.data
        val withdraw = request { repository.getWithdrawConfig(userId) }
        if (withdraw.isSuccess) withdrawConfig.value = withdraw.data
    }

    /** Exchanges one option's diamonds for coins, then reloads the balance. */
    fun exchange(configId: Long, option: PriceOptionEntity) = launch {
        showLoading()
        // A new UUID is made for each call, so two taps send two different ids.
        val response = request { repository.exchange(userId, configId, option.id, UUID.randomUUID().toString()) }
        hideLoading()
        // fetchIncome launches its own coroutine, so this one ends without waiting for the new
        // balance.
        if (response.isSuccess) fetchIncome()
    }

    fun withdraw(configId: Long, option: PriceOptionEntity) = launch {
        showLoading()
        val response = request { repository.withdraw(userId, configId, option.id, UUID.randomUUID().toString()) }
        hideLoading()
        if (response.isSuccess) fetchIncome()
    }

    /**
     * Posted whether or not it succeeded; the caller supplies offset for paging.
     */
    fun getExchangeList(offset: Int, start_time: String, end_time: String) = launch {
        exchangeListData.value = request { repository.getExchangeHistory(userId, offset, PAGE, start_time, end_time) }
    }

    fun getWithdrawalList(pageOffset: Int, startTime: String, endTime: String) = launch {
        withdrawalListData.value = request { repository.getWithdrawalHistory(userId, pageOffset, PAGE, startTime, endTime) }
    }

    private companion object {
        /**
         * Page size for the records and histories.
         */
        const val PAGE = 20
    }
}
