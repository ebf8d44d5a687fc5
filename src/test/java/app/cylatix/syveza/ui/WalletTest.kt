/*
 * Runs the wallet screen against the stub server: openWallet starts it from home with the trace
 * "from=myTab", and each test first waits for three tiers and zero gold. Payments go through
 * helpers shared from PayTest's companion, and the results are read back from WalletRoutes' ORDERS
 * and METRICS inside stubState. A card order is completed by posting the provider's notification,
 * while a Google channel's order stays unpaid. Tests tear the wallet down with pause, stop and
 * destroy, then idle the main looper.
 */
package app.cylatix.syveza.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.binding.VipPayBinding
import com.syveza.app.mvp.application.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubserver.WalletRoutes
import app.cylatix.syveza.ui.PayTest.Companion.dialog
import app.cylatix.syveza.ui.PayTest.Companion.home
import app.cylatix.syveza.ui.PayTest.Companion.provider
import app.cylatix.syveza.ui.PayTest.Companion.payWithChannel
import testutil.screenshot
import testutil.stubState
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletTest {

    @Test
    fun walletShowsMyCoinsAndTheServersTiers() {
        val controller = openWallet("wallet-show")
        val wallet = controller.get()
        val list = wallet.findViewById<RecyclerView>(R.id.rv_wallet_recharge)
        // A new user starts with 0 gold; the server serves three tiers.
        waitFor { list.adapter!!.itemCount == 3 && gold(wallet) == "0" }
        screenshot(wallet, "wallet-1-tiers")
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The first tier is 120 coins at $0.99.
        assertEquals("120", first.findViewById<TextView>(R.id.acd).text)
        assertEquals("$0.99", first.findViewById<TextView>(R.id.agk).text)

        wallet.findViewById<View>(R.id.fl_wallet_record).performClick()
        assertEquals(WalletRecordUI::class.java.name, shadowOf(wallet).nextStartedActivity.component!!.className)
        // The banner's picture lives inside its ViewPager2; the tap goes to the parent of the ty
        // view and must bring up the SVipDialog.
        wallet.findViewById<com.youth.banner.Banner<*, *>>(R.id.wallet_banner).viewPager2.findViewById<View>(R.id.ty).let { it.parent as View }.performClick()
        dialog(wallet, "SVipDialog")
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun aCardOrderPaidByTheProviderBringsTheCoins() {
        val controller = openWallet("wallet-card")
        val wallet = controller.get()
        // Tier 1 paid through channel 1; the order keeps the trace that openWallet passed.
        chooseTier(wallet, 1)
        val paymentId = payWithChannel(wallet, 1, "wallet-2-channels")
        val order = WalletRoutes.ORDERS[paymentId]!!
        assertEquals("from=myTab", order["trace"].asString)

        // back from the payment page: one status check, unpaid, nothing changes; it is not asked again
        val checks = { stubState { WalletRoutes.METRICS.count { it["name"].asString == "eve_payment_state_check" && it["paymentId"].asString == paymentId } } }
        controller.pause().resume()
        waitFor { checks() == 1 }
        controller.pause().resume()
        // The sleep and the idle give any second check time to appear before the count is asserted
        // to be still 1.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, checks())
        assertEquals("0", gold(wallet))

        // the provider pays: the server's "payment/success" push updates the open wallet
        provider("pay/notify", "paymentId", paymentId)
        waitFor { gold(wallet) == "330" }
        assertTrue(order["paid"].asBoolean)
        screenshot(wallet, "wallet-3-paid")
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun googleBillingAnswersUnpaidAndNothingIsCredited() {
        val controller = openWallet("wallet-google")
        val wallet = controller.get()
        // Tier 0 paid through the Google channel gives an order for the product coins_60.
        chooseTier(wallet, 0)
        val channels = VipPayBinding.bind(dialog(wallet, "RechargePayTypeDialog").requireView())
        channels.btnPay.performClick()
        val me = MyApplication.getCurrentUser().id
        waitFor { stubState { WalletRoutes.METRICS.any { it["userId"].asString == me.toString() && it["name"].asString == "eve_payment_click" } } }
        var order: com.google.gson.JsonObject? = null
        waitFor { order = stubState { WalletRoutes.ORDERS.values.firstOrNull { it["userId"].asLong == me } }; order != null }
        // The wallet's view model reports the recharge as failed (false).
        val vm = androidx.lifecycle.ViewModelProvider(wallet)[app.cylatix.syveza.mvvm.vm.WalletVM::class.java]
        waitFor { vm.rechargeResultLiveData().value == false }
        controller.pause().resume()
        assertEquals("coins_60", order!!["productId"].asString)
        assertFalse(order!!["paid"].asBoolean)
        assertEquals("0", gold(wallet))
        // The server's record holds no coins, whether the field is 0 or absent.
        assertEquals(0L, StubServer.USERS[me]!!.get("coins")?.asLong ?: 0L)
        controller.pause().stop().destroy()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the Google order breaks nothing: a card VIP order is paid, and the next start still offers the first recharge
        val vip = PayTest.api("POST", "vipMulti/submit?priceId=101&channelId=2")
        provider("pay/notify", "paymentId", Regex("\"paymentId\":(\\d+)").find(vip)!!.groupValues[1])
        assertTrue(StubServer.USERS[me]!!["vip"].asBoolean)
        // Home for the same device must still offer the FirstSpecialOfferDialog.
        dialog(home("wallet-google"), "FirstSpecialOfferDialog")
        // a VIP's wallet shows no VIP banner
        assertEquals(View.GONE, openWallet("wallet-google").get().findViewById<View>(R.id.wallet_banner).visibility)
    }

    /**
     * Waits for the same loaded state as the tests, then taps the tier at [position].
     */
    private fun chooseTier(wallet: WalletUI, position: Int) {
        val list = wallet.findViewById<RecyclerView>(R.id.rv_wallet_recharge)
        waitFor { list.adapter!!.itemCount == 3 && gold(wallet) == "0" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * The gold balance exactly as the wallet shows it.
     */
    private fun gold(activity: Activity) = activity.findViewById<TextView>(R.id.tv_wallet_gold).text.toString()

    companion object {
        // Kept in the companion so other tests can open a wallet; it builds WalletUI from the
        // intent that startWallet started from home.
        fun openWallet(device: String): ActivityController<WalletUI> {
            val home = home(device)
            ActivityRouteUtils.startWallet(home, "from=myTab")
            return Robolectric.buildActivity(WalletUI::class.java, shadowOf(home).nextStartedActivity).setup()
        }
    }
}
