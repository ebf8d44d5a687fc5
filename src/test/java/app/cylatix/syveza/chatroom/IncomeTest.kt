/*
 * Holds shared login and navigation helpers and the income tests. loginHome drives the launcher's
 * device login, passing the profile step only when the app routes to it; follow and settle move
 * between screens and drain delayed main-looper work, and meTab opens home's me tab. The UI test
 * funds the app user through another user's purchases and gift, then exchanges and withdraws
 * diamonds on the income page and checks the page, the histories and the flow tab against the stub
 * server's user record. The rules test calls ChatroomIncomeRepository directly for refusals,
 * balance and date-filtered, paged records. One test changes the default time zone, which is reset
 * after each test.
 */
package app.cylatix.syveza.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.ui.WalletUI
import app.cylatix.binding.RecordItemBinding
import app.cylatix.syveza.ui.PayTest.Companion.provider
import base.BaseBindingAdapter
import im.Peer
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import com.syveza.app.mvp.ui.fragment.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.IncomeRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking

/** Logs in by device from the launcher (through the profile step of a new user) and returns home. */
fun loginHome(device: String): MainActivity {
    // The server has to be running before the login screen sends its request.
    StubServer.start()
    Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<View>(R.id.ga).performClick()
    var next: Intent? = null
    // Waits for whatever screen the login starts next; if it is not the profile step, that intent
    // is taken as home's.
    waitFor { next = shadowOf(login).nextStartedActivity; next != null }
    if (next!!.component!!.className == SelectSexActivity::class.java.name) {
        val profile = Robolectric.buildActivity(SelectSexActivity::class.java, next).setup().get()
        profile.findViewById<View>(R.id.gb).performClick()
        next = null
        waitFor { next = shadowOf(profile).nextStartedActivity; next != null }
    }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Starts the screen [from] just started, as the system would. */
fun <T : Activity> follow(from: Activity, type: Class<T>): T {
    // Takes the next started intent without waiting, so the caller must already have let the
    // screen start; with none, the component access throws.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Home's me tab, opened from its nav item: the fragment's view. */
fun meTab(home: MainActivity): View {
    home.findViewById<View>(R.id.a1r).performClick()
    // The tab's fragment is attached only after the looper runs, hence the settle; single() fails
    // unless exactly one MyFragment is attached.
    settle()
    return home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().requireView()
}

/** Runs the main looper's delayed work (refresh animations) as well. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomeTest {
    // The stub's live record for the logged-in user; it throws if the server has no such user.
    private fun user() = StubServer.USERS[MyApplication.getCurrentUser().id]!!

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The income page's three lists in view2: exchange options, withdrawal options, records. */
    private fun list(page: Activity, index: Int) =
        (page.findViewById<ViewGroup>(R.id.azz).getChildAt(0) as ViewGroup).getChildAt(index) as RecyclerView

    // Settles first so the row's holder is bound; it is then read without waiting.
    private fun tap(list: RecyclerView, position: Int) {
        settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Opens a history from the income page's link; it lists my one record of the month. */
    private fun <T : Activity> history(page: Activity, link: Int, type: Class<T>, shot: String): T {
        page.findViewById<View>(link).performClick()
        val history = follow(page, type)
        settle()
        // Waits until the history holds exactly one record, the month's only one of that kind.
        waitFor { (history.findViewById<RecyclerView>(R.id.rv).adapter as BaseBindingAdapter<*, *>).data.size == 1 }
        settle()
        screenshot(history, shot)
        return history
    }

    /** A record row's title, amount and day. */
    private fun row(list: RecyclerView, position: Int) = RecordItemBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)
        .let { listOf(it.tvTitle.text, it.tvNum.text, it.tvTime.text).map(CharSequence::toString) }

    // Puts the default zone back to the system's after each test, since the UI test changes it for
    // the whole JVM.
    @After
    fun zone() = TimeZone.setDefault(null)

    @Test
    fun incomePageExchangeWithdrawAndHistories() {
        // a device zone whose date is not the server's (GMT+8): rows must still show the day the range holds them in
        val now = Date()
        // The calendar date of the same instant in [zone].
        fun day(zone: TimeZone) = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = zone }.format(now)
        // Tries GMT-23 to GMT+23 in order and takes the first whose date differs from GMT+8's and
        // whose hour is 6 to 18, keeping the device away from midnight. At 20:00 UTC, GMT+8 is
        // already the next day; earlier offsets are at 21:00 or later the day before or before
        // 06:00, so GMT-14 at 06:00 is the first match.
        TimeZone.setDefault((-23..23).map { TimeZone.getTimeZone("GMT%+d".format(it)) }.first {
            day(it) != day(TimeZone.getTimeZone("GMT+8")) && Calendar.getInstance(it)[Calendar.HOUR_OF_DAY] in 6..18
        })
        val home = loginHome("income-device")
        val sender = Peer("income-sender", "Sam") // another user buys 2200 coins by card and sends me two crowns (1000 each)
        // Each purchase is an order on channel 2 paid through the provider's notify call; two of
        // them cover the gift below.
        repeat(2) { provider("pay/notify", "paymentId", sender.post("rechargeV2/submit", "priceId" to 3, "channelId" to 2)["data"].asJsonObject["paymentId"].asString) }
        // Two of gift 3 arrive as the 2000 diamonds waited for on the wallet.
        sender.post("gift/send", "toUserId" to MyApplication.getCurrentUser().id, "giftId" to 3, "count" to 2)
        meTab(home).findViewById<View>(R.id.rv).performClick() // me tab → wallet → my diamonds → income
        val wallet = follow(home, WalletUI::class.java)
        waitFor { text(wallet, R.id.tv_wallet_sound_wave) == "2000" }
        wallet.findViewById<View>(R.id.tv_wallet_sound_wave).performClick()
        val page = follow(wallet, ChatroomIncomeUI::class.java)
        // The balance and the gift record load apart from the option lists, so each pair is waited
        // on.
        waitFor { text(page, R.id.aio) == "2000" && list(page, 2).adapter!!.itemCount == 1 }
        waitFor { list(page, 0).adapter!!.itemCount == 3 && list(page, 1).adapter!!.itemCount == 3 }
        settle()
        // The page's own date text is taken as today, so rows are compared with the day the page
        // shows in the shifted zone.
        val today = text(page, R.id.akj)
        // The only record so far is the gift: two crowns, +2000, today.
        assertEquals(listOf("Crown x2", "+2000", today), row(list(page, 2), 0))
        screenshot(page, "income-1-page")

        tap(list(page, 0), 1) // 500 diamonds to coins
        // 500 diamonds become 500 coins: the page shows 1500 and the stub's record agrees on both
        // balances.
        waitFor { text(page, R.id.aio) == "1500" }
        assertEquals(1500.0, user()["diamonds"].asDouble, 0.0)
        assertEquals(500.0, user()["coins"].asDouble, 0.0)
        tap(list(page, 1), 0) // withdraw 1000 diamonds
        // Withdrawing 1000 leaves 500 and adds a record, so gift, exchange and withdrawal make 3.
        waitFor { text(page, R.id.aio) == "500" && list(page, 2).adapter!!.itemCount == 3 }
        tap(list(page, 0), 2) // 1000 diamonds: more than I have
        waitFor { ShadowToast.getTextOfLatestToast() == "not enough diamonds" }
        // The refused exchange changes neither balance.
        assertEquals(500.0, user()["diamonds"].asDouble, 0.0)
        assertEquals(500.0, user()["coins"].asDouble, 0.0)
        screenshot(page, "income-2-after")

        val exchanges = history(page, R.id.aan, ExchangeHistoryActivity::class.java, "income-3-exchange-history")
        // The exchange history's one row: 500 coins, -500, today.
        assertEquals(listOf("500 coins", "-500", today), row(exchanges.findViewById(R.id.rv), 0))
        val withdrawals = history(page, R.id.aao, WithdrawalHistoryActivity::class.java, "income-4-withdrawal-history")
        assertEquals("Pending", withdrawals.findViewById<TextView>(R.id.ahw).text.toString())
        page.findViewById<View>(R.id.add).performClick() // the flow tab: my coin records, the exchange's 500
        waitFor { page.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 1 }
        settle()
        // The flow tab lists the coin side of the exchange, +500 today, and its end date shows
        // today.
        assertEquals(listOf("Exchange", "+500", today), row(page.findViewById(R.id.rv), 0))
        assertEquals(today, text(page, R.id.tv_end_date))
        screenshot(page, "income-5-flow")
    }

    @Test
    fun serverRulesUnderExchangeWithdrawalAndRecords() = runBlocking {
        // Only the session is needed; everything after calls the repository directly.
        loginHome("income-rules-device")
        val id = MyApplication.getCurrentUser().id
        // Puts 300 diamonds straight into the stub as a Gift record.
        IncomeRoutes.credit(id, 300.0, "Gift")
        val repo = ChatroomIncomeRepository()
        val configId = repo.getExchangeConfig(id).data!!.configId
        // This exchange costs 100 diamonds, so 300 falls to the 200 checked below.
        assertTrue(repo.exchange(id, configId, 1, "rules-1").isSuccess)
        // Reusing the order id rules-1 is refused, so the second submit charges nothing.
        assertEquals("order already submitted", repo.exchange(id, configId, 1, "rules-1").msg)
        // A withdrawal is refused with 200 diamonds on hand.
        assertEquals("not enough diamonds", repo.withdraw(id, repo.getWithdrawConfig(id).data!!.configId, 1, "rules-2").msg)
        assertEquals("unknown config", repo.exchange(id, 99, 1, "rules-3").msg)
        assertEquals(200.0, repo.getWallet(id).data!!.diamond!!, 0.0)
        // Today in GMT+8: the today-to-today range finds the one exchange and a range in 2000
        // finds none.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT+8") }.format(Date())
        assertEquals(1, repo.getExchangeHistory(id, 0, 20, today, today).data!!.list!!.size)
        assertEquals(0, repo.getExchangeHistory(id, 0, 20, "2000-01-01", "2000-12-31").data!!.list!!.size)
        val records = repo.getSoundWaveConfig(id, 0, 20, today, today).data!!.list!!
        // Records come newest first, the -100 exchange before the 300 credit; the arguments 1, 1
        // return a single record.
        assertEquals(listOf(-100.0, 300.0), records.map { it.amount })
        assertEquals(1, repo.getSoundWaveConfig(id, 1, 1, today, today).data!!.list!!.size)
    }
}
