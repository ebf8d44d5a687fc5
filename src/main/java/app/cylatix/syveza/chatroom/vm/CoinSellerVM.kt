/*
 * Loads the coin seller list and sends coin transfers through a Retrofit service, posting each
 * result to its own LiveData.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.CurrencyTraderApi
import app.cylatix.syveza.chatroom.entity.CoinSellerListEntity
import app.cylatix.syveza.chatroom.entity.TransferResponseResponseEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.UserBean

/** The coin sellers, and transferring my coins to a user. */
class CoinSellerVM : BaseVM() {
    /**
     * Created on first use, so no service is built until a request runs.
     */
    private val api by lazy { RetrofitRepository.createService(CurrencyTraderApi::class.java) }
    private val traders = MutableLiveData<List<CoinSellerListEntity>>()
    private val transfer = MutableLiveData<DataResponse<TransferResponseResponseEntity>>()

    fun traderList(): LiveData<List<CoinSellerListEntity>> = traders

    fun transferResult(): LiveData<DataResponse<TransferResponseResponseEntity>> = transfer

    fun loadTraders() = launch {
        val response = request { api.getTraderList() }
        // A failed request leaves the previous list in place, and a missing list is posted as
        // empty.
        if (response.isSuccess) traders.value = response.data?.list.orEmpty()
    }

    /** Sends [amount] of my coins to [user] under the transfer id [tid]; the answer goes to [transferResult]. */
    fun sendTransfer(amount: Long, user: UserBean, tid: String) = launch {
        showLoading()
        // The response is posted whether it succeeded or not, so the observer has to check
        // isSuccess itself.
        transfer.value = request { api.transfer(hashMapOf("toUserId" to user.id, "amount" to amount, "tid" to tid)) }
        hideLoading()
    }
}
