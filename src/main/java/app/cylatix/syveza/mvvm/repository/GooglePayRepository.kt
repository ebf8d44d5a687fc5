/*
 * A singleton over one Google Play BillingClient that looks up in-app product prices for
 * registered listeners and runs a purchase through to server verification. Every lookup goes
 * through details, which connects the client first when it is not ready. buy stores one purchase
 * listener, fetches the product, and launches the billing flow on the main thread. Every result,
 * including launch failures and missing products, passes through onPurchasesUpdated, which
 * re-posts it to the main thread. A purchased result's token is then sent to WalletApi, and only a
 * successful reply reports true.
 */
package app.cylatix.syveza.mvvm.repository

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.api2.WalletApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.syveza.app.mvp.application.MyApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pay.PurchaseUpdateListener
import java.util.concurrent.CopyOnWriteArrayList

/** Google Play billing: store prices of in-app products, and purchases whose token the server then checks. */
class GooglePayRepository private constructor() : PurchasesUpdatedListener {

    interface ProductDetailListener {
        fun onProductsLoaded(products: List<ProductDetails>?)
    }

    private val main = Handler(Looper.getMainLooper())
    private val api by lazy { RetrofitRepository.createService(WalletApi::class.java) }
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while a main-thread notification is
     * iterating over them.
     */
    private val productListeners = CopyOnWriteArrayList<ProductDetailListener>()
    /**
     * Only one purchase is tracked at a time: a second buy replaces this listener, so the first
     * buy's callback no longer hears any results.
     */
    private var purchaseListener: PurchaseUpdateListener? = null
    private val client = BillingClient.newBuilder(MyApplication.getInstance()).setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()

    fun addProductDetailListener(listener: ProductDetailListener) = productListeners.add(listener)

    fun removeProductDetailListener(listener: ProductDetailListener) = productListeners.remove(listener)

    /** Tells the product listeners the store's details of [productId]; null when the store can't answer. */
    fun queryProductDetails(productId: String) = details(productId) { products ->
        main.post { productListeners.forEach { it.onProductsLoaded(products) } }
    }

    /**
     * Buys [productId] in the store for the server's [orderId]; [onPaid] hears true only once the server
     * accepted the purchase token, false for every other answer (no store, cancelled, pending, refused).
     */
    fun buy(activity: Activity, productId: String, orderId: String?, onPaid: (Boolean) -> Unit) {
        // Only the first purchase in the PURCHASED state counts; a list holding only pending
        // purchases leaves this null and reports false.
        purchaseListener = PurchaseUpdateListener { result, purchases ->
            val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (result.responseCode != BillingResponseCode.OK || purchase == null) {
                onPaid(false)
            } else {
                // MainScope is not tied to any screen, so the server check finishes even if the
                // activity closes, and onPaid runs on the main thread.
                MainScope().launch {
                    onPaid(RetrofitRepository.request { api.payWithGoogleToken(purchase.purchaseToken, productId) }.isSuccess)
                }
            }
        }
        details(productId) { products ->
            val product = products?.firstOrNull()
            if (product == null) {
                // A missing product is reported as ITEM_UNAVAILABLE through the normal result
                // path, so onPaid hears false.
                onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.ITEM_UNAVAILABLE).build(), null)
            } else {
                val params = BillingFlowParams.newBuilder().setObfuscatedAccountId(orderId.orEmpty())
                    .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build()))
                main.post {
                    val result = client.launchBillingFlow(activity, params.build())
                    // A flow that fails to launch never triggers the store's callback, so its
                    // result is fed into the same path by hand.
                    if (result.responseCode != BillingResponseCode.OK) onPurchasesUpdated(result, null)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        main.post { purchaseListener?.onPurchasesUpdated(result, purchases) }
    }

    /** Connects when needed, then hands on the store's details of [productId], or null. */
    private fun details(productId: String, answer: (List<ProductDetails>?) -> Unit) {
        val query = {
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP).build()
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { result, list ->
                answer(if (result.responseCode == BillingResponseCode.OK) list else null)
            }
        }
        // A ready client queries at once; otherwise the query runs only after a connection set up
        // with an OK result.
        if (client.isReady) return query()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) query() else answer(null)
            }

            // A dropped connection answers null, so the caller gets a null result instead of no
            // answer.
            override fun onBillingServiceDisconnected() = answer(null)
        })
    }

    companion object {
        /**
         * Created on the first getInstance call, so the BillingClient is built against the
         * application only when billing is first used.
         */
        private val repository by lazy { GooglePayRepository() }

        @JvmStatic
        fun getInstance() = repository
    }
}
