/*
 * Loads the recharge list, queries a payment's status and sends a Google Play purchase to the
 * server for checking, passing each result to PayView. Each request runs in a MainScope coroutine,
 * so results reach the view on the main thread. onDestroy cancels that scope, so no callback
 * arrives after the page is gone. A failed request yields null, which reads as not ok with an
 * empty message.
 */
package com.syveza.app.mvp.presenter

import app.api.ApiEndpoints
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.android.billingclient.api.Purchase
import com.base.common.base.BasePresenter
import com.syveza.app.mvp.bean.BaseBean
import contract.PayView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import utils.JsonUtils

/** The free call's end page: the recharge items, a payment's state, a Google purchase's check by the server. */
class FakeVideoEndPresenter(view: PayView) : BasePresenter<PayView>(view) {
    private val scope = MainScope()
    private val api by lazy { RetrofitRepository.createService(RawApi::class.java) }

    /**
     * Any exception from the request or from reading the body becomes null, which callers treat as
     * failure.
     */
    private suspend fun get(path: String, query: Map<String, String> = emptyMap()) =
        try { api.get(path, query).string() } catch (e: Exception) { null }

    /**
     * Parses only code and msg; for null JSON it gives null, so a later ?.code == 200 check is
     * false.
     */
    private fun code(json: String?) = json?.let { JsonUtils.fromJson(it, BaseBean::class.java) }

    fun loadRechargeList() = scope.launch {
        val json = get("rechargeV2/priceListV2")
        // The raw JSON goes to the view whole, so the view parses the items itself.
        view.onRechargeResult(code(json)?.code == 200, json)
    }

    fun queryPayment(paymentId: Long) = scope.launch {
        val reply = code(get("pay/status", mapOf("paymentId" to paymentId.toString())))
        view.onConsumeResult(reply?.code == 200, reply?.msg ?: "")
    }

    fun verifyPurchase(purchase: Purchase) = scope.launch {
        // The body is form-encoded with the purchase token and the first product id, or an empty
        // productId when the purchase lists no products.
        val body = "purchaseToken=${purchase.purchaseToken}&productId=${purchase.products.firstOrNull() ?: ""}"
            .toRequestBody("application/x-www-form-urlencoded".toMediaType())
        val reply = try { code(api.post(ApiEndpoints.payGoogleBuy, body).string()) } catch (e: Exception) { null }
        view.onPurchaseResult(purchase, reply?.code == 200, reply?.msg ?: "")
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
