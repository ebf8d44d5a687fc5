/*
 * Loads the VIP config and the multi-price list, creates a plan order on a server channel, and
 * polls its pay state. The Google path places a server order first, then starts the store
 * purchase, whose result lands in purchaseSuccessLiveData. Calls made through request post only on
 * success. Calls made through RetrofitRepository.request post the whole response, failures
 * included, so their observers must check it.
 */
package app.cylatix.syveza.mvvm.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.api2.VipApi
import app.api2.WalletApi
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.entity.VipConfigEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.GooglePayRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.PayStatusBean
import com.syveza.app.mvp.bean.RechargeBean

/** VIP plans and their purchase, through a server channel's order or Google. */
class VipVM : BaseVM() {

    private val api by lazy { RetrofitRepository.createService(VipApi::class.java) }
    private val walletApi by lazy { RetrofitRepository.createService(WalletApi::class.java) }
    val vipConfigLiveData = MutableLiveData<VipConfigEntity>()
    val rechargeLiveData = MutableLiveData<RechargeBean.DataBean>()
    val productListLiveData = MutableLiveData<DataResponse<ListResponse<RechargeBean.RechargeItemBean>>>()
    val payInfoLiveData = MutableLiveData<DataResponse<PayBean.DataBeanX>>()
    val payStatusLiveData = MutableLiveData<PayStatusBean.DataBean>()
    /** Google purchases: true once the server accepted one. */
    val purchaseSuccessLiveData = MutableLiveData<Boolean>()

    fun loadRechargeItems() = launch {
        val response = request { api.getVipConfig() }
        if (response.isSuccess) vipConfigLiveData.value = response.data
    }

    fun loadProducts() = launch {
        // The whole response is posted, so the observer sees failures too.
        productListLiveData.value = request { api.getVipMultiPriceList() }
    }

    fun createPayment(priceId: String, channelId: String, trace: String) = launch {
        // Loading shows for the whole order request and hides only after its response is posted.
        showLoading()
        payInfoLiveData.value = RetrofitRepository.request { api.submitVipMulti(priceId, channelId, trace, false, "") }
        hideLoading()
    }

    fun checkPaymentState(paymentId: String) = launch {
        val response = request { walletApi.getPayStatus(paymentId) }
        if (response.isSuccess) payStatusLiveData.value = response.data
    }

    /** A Google order for the plan, then the store's purchase of [productId] for it. */
    fun purchaseGooglePay(activity: Activity, priceId: String, productId: String, trace: String) = launch {
        val order = request { api.submitGoogleVipMulti(priceId, productId) }
        // A failed order posts nothing, and the store purchase never starts.
        if (!order.isSuccess) return@launch
        // The order id, which is null when the answer carried no data, goes to the store purchase;
        // the callback posts its Boolean.
        GooglePayRepository.getInstance().buy(activity, productId, order.data?.orderId) { purchaseSuccessLiveData.value = it }
    }

    fun logEvent(params: PayLogParams) = launch {
        // The answer is dropped, and no LiveData receives it.
        RetrofitRepository.request { walletApi.pushPayMetrics(params) }
    }
}
