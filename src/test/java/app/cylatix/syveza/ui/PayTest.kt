/*
 * Covers buying in the app against the stub server: the first-recharge offer and the next launch's
 * check-in, SVIP plans, the recharge sheet, and paged wallet records. Each buy takes the same
 * path. A product dialog's button opens RechargePayTypeDialog, and payWithChannel picks a channel
 * and pays. The app then starts WebActivity with a url that carries the paymentId, and provider
 * posts pay/notify as the pay provider would. The tests pause and resume the host before checking
 * the result. The companion helpers are also imported by SignInTest.
 */
package app.cylatix.syveza.ui

import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.binding.DialogRechargeSignInBinding
import app.cylatix.binding.PlusContentBinding
import app.cylatix.binding.RechargeProductDialogBinding
import app.cylatix.binding.RechargeRecyclerBinding
import app.cylatix.binding.RechargeTaskBinding
import app.cylatix.binding.RefreshListBinding2
import app.cylatix.binding.VideoPurchaseBinding
import app.cylatix.binding.VipPayBinding
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.WebActivity
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import stubserver.WalletRoutes
import testutil.screenshot
import testutil.waitFor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayTest {

    @Test
    fun firstRechargeOfferThenTheDaysCheckIn() {
        // A fresh device id gives a new account, and FirstSpecialOfferDialog appears on home
        // without any click.
        val controller = Robolectric.buildActivity(MainActivity::class.java, loginIntent("offer-device")).setup()
        val home = controller.get()
        val offer = VideoPurchaseBinding.bind(dialog(home, "FirstSpecialOfferDialog").requireView())
        // The price comes from a server reply, so the test waits for it before reading the other
        // fields.
        waitFor { offer.tvPrice.text.isNotEmpty() }
        assertEquals("120 coins", offer.tvCoin.text)
        assertEquals("$1.99", offer.tvOriginalPrice.text)
        shot(dialog(home, "FirstSpecialOfferDialog"), "offer-1")
        offer.btnBuy.performClick()
        val paymentId = payWithChannel(home, 1, "offer-2-channels")
        provider("pay/notify", "paymentId", paymentId)
        // Pauses and resumes home after the notify, before looking for the reward dialog.
        controller.pause().resume()
        val reward = PlusContentBinding.bind(dialog(home, "CoinRewardDialog").requireView())
        // The reward of +120 matches the offer's 120 coins.
        assertEquals("+120", reward.tvCoin.text)
        shot(dialog(home, "CoinRewardDialog"), "offer-3-reward")
        reward.tvConfig.performClick()
        // Fully destroys home so the next build with the same device is a new launch.
        controller.pause().stop().destroy()

        // The same device id logs in again, so coins carry over: the offer's 120 plus the 100
        // shown for today give the 220 asserted at the end.
        val next = Robolectric.buildActivity(MainActivity::class.java, loginIntent("offer-device")).setup().get()
        val checkIn = DialogRechargeSignInBinding.bind(dialog(next, "RechargeSignInDialog").requireView())
        assertEquals(View.VISIBLE, checkIn.style1.visibility)
        assertEquals("dr 100", checkIn.tvTodayCoin.text)
        // After two clicks on btnOpen, style2 is shown with tomorrow's amount.
        checkIn.btnOpen.performClick()
        checkIn.btnOpen.performClick()
        assertEquals(View.VISIBLE, checkIn.style2.visibility)
        assertEquals("dr 150", checkIn.tvTomorrowCoin.text)
        shot(dialog(next, "RechargeSignInDialog"), "offer-4-check-in")
        // btnOk2 leads on to SignInDialog, whose list must reach 7 items.
        checkIn.btnOk2.performClick()
        val days = RechargeTaskBinding.bind(dialog(next, "SignInDialog").requireView())
        waitFor { days.recyclerView.adapter!!.itemCount == 7 }
        shot(dialog(next, "SignInDialog"), "offer-5-days")
        assertEquals(220L, StubServer.USERS[MyApplication.getCurrentUser().id]!!["coins"].asLong)
        // A second check-in through the API is refused, which shows that the dialog's check-in
        // counted for today.
        assertTrue(api("POST", "payUser/checkIn").contains("already checked in today"))
    }

    @Test
    fun svipPlansBoughtThroughACardOrder() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, loginIntent("vip-device")).setup()
        val home = controller.get()
        // Opens the SVIP dialog directly with the walletActivity source rather than through a
        // screen.
        CallLauncher.showVipDialog(home, home.supportFragmentManager, "from=walletActivity")
        val vip = RechargeProductDialogBinding.bind(dialog(home, "SVipDialog").requireView())
        waitFor { vip.productRecyclerView.adapter!!.itemCount == 3 }
        shot(dialog(home, "SVipDialog"), "vip-1-plans")
        vip.btnConfirm.performClick()
        val paymentId = payWithChannel(home, 1, "vip-2-channels")
        provider("pay/notify", "paymentId", paymentId)
        controller.pause().resume()
        // The SVIP dialog closes on its own once the paid order is seen.
        waitFor { home.supportFragmentManager.findFragmentByTag("SVipDialog") == null }
        // Runs pending main-thread work so the posted result is on the bus before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StubServer.USERS[MyApplication.getCurrentUser().id]!!["vip"].asBoolean)
        assertEquals(true, LiveDataBus.with("recharge_dialog_result", RechargeDialogResultEntity::class.java).value!!.isPaySuccess)
        // me is read before the renewal and checked after it, so the assertion relies on the stub
        // updating this same record object.
        val me = StubServer.USERS[MyApplication.getCurrentUser().id]!!
        val end = me["vipValidEnd"].asLong
        val renewal = api("POST", "vipMulti/submit?priceId=101&channelId=2") // a month more: from the current end, not from now
        provider("pay/notify", "paymentId", Regex("\"paymentId\":(\\d+)").find(renewal)!!.groupValues[1])
        // One month adds 30 × 86,400,000 = 2,592,000,000 ms to the end read before the renewal.
        assertEquals(end + 30 * 86_400_000L, me["vipValidEnd"].asLong)
    }

    @Test
    fun rechargeSheetClosesOncePaid() {
        val home = home("sheet-device")
        // The jump's source string "Chatroom-Gift" must reach the order as its trace.
        ActivityRouteUtils.jump(home, 1, "Chatroom-Gift")
        val controller = Robolectric.buildActivity(RechargeDialogUI::class.java, shadowOf(home).nextStartedActivity).setup()
        val sheet = controller.get()
        // The binding root is taken as the parent of the a4o view inside the sheet's window.
        val list = RechargeRecyclerBinding.bind(sheet.window.decorView.findViewById<View>(R.id.a4o).parent as View)
        waitFor { list.rechargeView.adapter!!.itemCount == 3 }
        screenshot(sheet, "sheet-1")
        // Picks the first of the three products.
        list.rechargeView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val paymentId = payWithChannel(sheet, 1, "sheet-2-channels")
        assertEquals("Chatroom-Gift", WalletRoutes.ORDERS[paymentId]!!["trace"].asString)
        provider("pay/notify", "paymentId", paymentId)
        controller.pause().resume()
        // Waits for the sheet to finish itself after payment, then destroys it so its result is
        // published.
        waitFor { sheet.isFinishing }
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, LiveDataBus.with("recharge_dialog_result", RechargeDialogResultEntity::class.java).value!!.isPaySuccess)
        // 120 coins for the first product on a new account.
        assertEquals(120L, StubServer.USERS[MyApplication.getCurrentUser().id]!!["coins"].asLong)
    }

    @Test
    fun recordsComePageByPage() {
        val home = home("records-device")
        // Twelve orders are made and paid straight through the API, without the UI.
        repeat(12) {
            val order = api("POST", "rechargeV2/submit?priceId=1&channelId=2&trace=t&specialPriceId=0")
            provider("pay/notify", "paymentId", Regex("\"paymentId\":(\\d+)").find(order)!!.groupValues[1])
        }
        ActivityRouteUtils.openRecord(home)
        val records = Robolectric.buildActivity(WalletRecordUI::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = RefreshListBinding2.bind(records.findViewById<View>(R.id.a4r).parent as View)
        // With 12 records the first page holds 10; after autoLoadMore and two seconds of looper
        // time, the second page adds the last 2.
        waitFor { page.recyclerView.adapter!!.itemCount == 10 }
        screenshot(records, "records-1")
        page.smartRefreshLayout.autoLoadMore()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor { page.recyclerView.adapter!!.itemCount == 12 }
    }

    companion object {
        /** Picks channel [row] in the open channel dialog and pays; returns the payment page's paymentId. */
        fun payWithChannel(host: FragmentActivity, row: Int, name: String): String {
            // Rows are adapter positions; row 1 is the second channel.
            val channels = VipPayBinding.bind(dialog(host, "RechargePayTypeDialog").requireView())
            // Lays out the list first, or findViewHolderForAdapterPosition would return null.
            shadowOf(Looper.getMainLooper()).idle()
            channels.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shot(dialog(host, "RechargePayTypeDialog"), name)
            channels.btnPay.performClick()
            var page: Intent? = null
            waitFor { page = shadowOf(host).nextStartedActivity; page != null }
            assertEquals(WebActivity::class.java.name, page!!.component!!.className)
            // Takes everything after "paymentId=", so it expects the id to be the url's last
            // parameter; for example "...?paymentId=42" gives "42".
            return page!!.getStringExtra("url")!!.substringAfter("paymentId=")
        }

        /** Device login from the launcher; the intent it starts home with. */
        fun loginIntent(device: String): Intent {
            StubServer.start()
            // Sets ANDROID_ID to [device] so the login button signs in as that device; reusing a
            // device string reaches the same account.
            Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // Clicks ga on the login screen and returns the intent it starts, which tests use to
            // build MainActivity.
            login.findViewById<View>(R.id.ga).performClick()
            var next: Intent? = null
            waitFor { next = shadowOf(login).nextStartedActivity; next != null }
            return next!!
        }

        fun home(device: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java, loginIntent(device)).setup().get()

        fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
            var dialog: DialogFragment? = null
            // Looks by simple class name in top-level fragments and their direct children only. It
            // waits until the view is created so requireView succeeds.
            waitFor { dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it.javaClass.simpleName == tag } as DialogFragment?; dialog?.view != null }
            return dialog!!
        }

        fun shot(dialog: DialogFragment, name: String) = screenshot(dialog.requireDialog().window!!.decorView, name)

        /** A call to the server as the logged-in app makes it; returns the answer's text. */
        fun api(method: String, path: String): String {
            // OkHttp rejects a POST without a body, so POST gets an empty form and any other
            // method gets null.
            val body = if (method == "POST") FormBody.Builder().build() else null
            // Uses the base URL from the api.base.url property and the app's current token from
            // TokenStore, so the call acts as the logged-in user.
            val request = Request.Builder().url(System.getProperty("api.base.url") + path).method(method, body).header("token", h5.TokenStore.getToken()).build()
            return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        }

        /** A request as the pay provider makes it, straight to the server. */
        fun provider(path: String, name: String, value: String) {
            val request = Request.Builder().url(System.getProperty("api.base.url") + path).post(FormBody.Builder().add(name, value).build()).build()
            // Fails the test unless the reply contains "code":200.
            OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":200")) }
        }
    }
}
