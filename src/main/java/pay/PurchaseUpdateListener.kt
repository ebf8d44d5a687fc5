package pay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Hears the result of a billing flow: the billing answer and the purchases it brought, if any. */
fun interface PurchaseUpdateListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}
