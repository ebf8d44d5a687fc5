/*
 * Backs the wallet screens. On load it fetches the balance, recharge tiers and VIP config. It also
 * handles recharge orders on a server channel or through Google, pay-state queries, pay metrics
 * and paged coin records. State lives in private MutableLiveData exposed as LiveData. Several
 * one-line functions are second names for others, so both names return the same object or do the
 * same work. The balance, tiers and config are posted only on success; orders, pay state and
 * records post the whole response.
 */
package app.cylatix.syveza.mvvm.vm

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.VipApi
import app.api2.WalletApi
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.entity.VipConfigEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.GooglePayRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.MyWalletBean
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.PayStatusBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.WalletDetailBean

/** The wallet: balance, recharge tiers, orders (server channels or Google), their pay state, and the coin records. */
class WalletVM : BaseVM() {

    private val api by lazy { RetrofitRepository.createService(WalletApi::class.java) }
    private val vipApi by lazy { RetrofitRepository.createService(VipApi::class.java) }
    private val gold = MutableLiveData<MyWalletBean.DataBean>()
    private val rechargeList = MutableLiveData<RechargeBean.DataBean>()
    private val rechargeResult = MutableLiveData<Boolean>()
    private val createPay = MutableLiveData<DataResponse<PayBean.DataBeanX>>()
    private val payStatus = MutableLiveData<DataResponse<PayStatusBean.DataBean>>()
    private val walletDetail = MutableLiveData<DataResponse<WalletDetailBean.DataBean>>()
    private val vipConfig = MutableLiveData<VipConfigEntity>()

    fun goldLiveData(): LiveData<MyWalletBean.DataBean> = gold
    fun rechargeListLiveData(): LiveData<RechargeBean.DataBean> = rechargeList
    /**
     * Like the other one-line aliases here, this hands back the same LiveData, so observers of
     * either name see the same values.
     */
    fun rechargeInfo() = rechargeListLiveData()
    /** Google purchases: true once the server accepted one. */
    fun rechargeResultLiveData(): LiveData<Boolean> = rechargeResult
    fun payResult() = rechargeResultLiveData()
    fun createPayLiveData(): LiveData<DataResponse<PayBean.DataBeanX>> = createPay
    fun createOrderResult() = createPayLiveData()
    fun payStatusLiveData(): LiveData<DataResponse<PayStatusBean.DataBean>> = payStatus
    fun payStatusResult() = payStatusLiveData()
    fun walletDetailData(): LiveData<DataResponse<WalletDetailBean.DataBean>> = walletDetail
    /** The VIP state, which also decides the banner. */
    fun vipConfigLiveData(): LiveData<VipConfigEntity> = vipConfig
    fun bannerLiveData() = vipConfigLiveData()

    fun loadData() {
        // These are three separate coroutines, so the balance, tiers and VIP config are each
        // posted on their own, in whatever order their answers come.
        refreshWallet()
        loadRechargeList()
        launch {
            val response = request { vipApi.getVipConfig() }
            if (response.isSuccess) vipConfig.value = response.data
        }
    }

    fun reloadData() = loadData()

    fun refreshWallet() = launch {
        val response = request { api.getWallet() }
        // A failed answer keeps the last balance.
        if (response.isSuccess) gold.value = response.data
    }

    /** The tiers, also kept on the application for the next page that shows them. */
    fun loadRechargeList() = launch {
        val response = request { api.getRechargeV2PriceList() }
        if (response.isSuccess) {
            // The list is stored on the application before rechargeList is posted, so observers
            // that react to the post already find it there. A null list is stored as null.
            MyApplication.getInstance().rechargeItems = response.data?.list
            rechargeList.value = response.data
        }
    }

    /** An order on a server channel; its answer says how to open the payment. */
    fun createOrder(priceId: String, channelId: String, trace: String, specialPriceId: Int) = launch {
        // specialPriceId goes in as an Int beside three strings, which is why the map's values are
        // typed Any.
        val params = hashMapOf<String, Any>("priceId" to priceId, "channelId" to channelId, "trace" to trace, "specialPriceId" to specialPriceId)
        showLoading()
        // The whole response is posted, failed or not, and loading hides only after the post.
        createPay.value = RetrofitRepository.request { api.submitRechargeV2(params) }
        hideLoading()
    }

    fun queryPayStatus(paymentId: String) = launch {
        // Every response is posted, so a polling caller sees failures as well as states.
        payStatus.value = RetrofitRepository.request { api.getPayStatus(paymentId) }
    }

    fun checkPayStatus(paymentId: String) = queryPayStatus(paymentId)

    /** A Google order on the server, then the store's purchase of [productId] for it. */
    fun startGooglePay(activity: Activity, productId: String, priceId: Long, specialPriceId: Int, trace: String) = launch {
        val order = request { api.submitRechargeV2Google(productId, priceId, specialPriceId) }
        // Without a server order there is no store purchase, and nothing is posted to
        // rechargeResult.
        if (!order.isSuccess) return@launch
        // The store callback's Boolean is posted as is; the order id is null when the answer had
        // no data.
        GooglePayRepository.getInstance().buy(activity, productId, order.data?.orderId) { rechargeResult.value = it }
    }

    fun launchGooglePay(activity: Activity, productId: String, priceId: Long, specialPriceId: Int, trace: String) =
        startGooglePay(activity, productId, priceId, specialPriceId, trace)

    fun trackPayEvent(params: PayLogParams) = launch {
        // The answer is not kept.
        RetrofitRepository.request { api.pushPayMetrics(params) }
    }

    fun reportPayLog(params: PayLogParams) = trackPayEvent(params)

    /** Coin records after the first [offset]. */
    fun loadWalletDetail(offset: Int) = launch {
        // The full response is posted, so a failed page also reaches the observer. For example,
        // after 20 records an offset of 20 asks for the ones after them.
        walletDetail.value = RetrofitRepository.request { api.getGoldWalletLog(offset) }
    }
}
