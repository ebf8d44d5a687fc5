package contract

import com.android.billingclient.api.Purchase

/** A page that shows the recharge items and hears the purchase's results. */
interface PayView {
    fun onPurchaseResult(item: Purchase, success: Boolean, msg: String)
    fun onRechargeResult(success: Boolean, data: String?)
    fun onConsumeResult(success: Boolean, msg: String)
    fun onPurchaseFailed() {}
}
