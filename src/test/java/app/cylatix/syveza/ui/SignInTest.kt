/*
 * Tests VIP weekly sign-in, the month sign-in opened by a large recharge, and the refusal of a
 * non-VIP user. Purchases go straight to the stub through buy and the provider's pay/notify. Home
 * is then rebuilt with the same device so the app starts from the new server state.
 * SignInRoutes.today sets the day the server uses and is put back to LocalDate.now() after each
 * test.
 */
package app.cylatix.syveza.ui

import android.os.Looper
import android.view.View
import adapter.SignInAdapter
import app.cylatix.binding.AwardDialogBinding
import app.cylatix.binding.CheckInDayBinding
import app.cylatix.binding.ConfirmDialogBinding2
import app.cylatix.binding.PlusContentBinding
import app.cylatix.binding.SignInBinding
import app.cylatix.binding.TaskRewardDialogBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.ui.PayTest.Companion.dialog
import app.cylatix.syveza.ui.PayTest.Companion.home
import app.cylatix.syveza.ui.PayTest.Companion.provider
import app.cylatix.syveza.ui.PayTest.Companion.shot
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.fragment.MyFragment
import com.syveza.app.mvp.application.MyApplication
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.SignInRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @After
    fun today() { SignInRoutes.today = java.util.function.Supplier { LocalDate.now() } }

    /**
     * A user record without a coins field counts as 0.
     */
    private fun coins() = StubServer.USERS[MyApplication.getCurrentUser().id]!!.get("coins")?.asLong ?: 0

    /** Buys price [priceId] by card as the app's user; the pay provider confirms it. */
    private fun buy(path: String, priceId: Int) {
        // Channel 2 is used for every purchase; the path decides whether it is a VIP plan or a
        // recharge.
        val form = FormBody.Builder().add("priceId", "$priceId").add("channelId", "2").build()
        val request = Request.Builder().url(System.getProperty("api.base.url") + path).post(form).header("token", h5.TokenStore.getToken()).build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        provider("pay/notify", "paymentId", Regex("\"paymentId\":(\\d+)").find(reply)!!.groupValues[1])
    }

    /** Home's me tab, opened from its nav item: the fragment's view. */
    private fun meTab(home: MainActivity): View {
        home.findViewById<View>(R.id.a1r).performClick()
        later()
        // single() fails unless exactly one MyFragment is attached.
        return home.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().requireView()
    }

    /** The me tab's VIP entry: the VIP center for a VIP user. */
    private fun vipCenter(home: MainActivity): VipCenterUI {
        meTab(home).findViewById<View>(R.id.xf).performClick()
        return next(home, VipCenterUI::class.java)
    }

    @Test
    fun vipUserSignsInTodayOnce() {
        // The first home only creates the account; after the purchase a second home with the same
        // device opens as a VIP.
        home("vip-sign-device")
        buy("vipMulti/submit", 101)
        val center = vipCenter(home("vip-sign-device")) // a VIP user from the start
        // Binds SignInBinding to the first child of the activity's content view.
        val b = SignInBinding.bind((center.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        waitFor { b.signRecyclerView.adapter!!.itemCount == 7 && b.awardRecyclerView.adapter!!.itemCount == 4 }
        val prompt = dialog(center, "VipSignDialog")
        screenshot(prompt.requireDialog().window!!.decorView, "vip-1-prompt")
        val before = coins()
        PlusContentBinding.bind(prompt.requireView()).tvConfig.performClick()
        val award = AwardDialogBinding.bind(dialog(center, "AwardDialog").requireView())
        // Uses the ISO weekday, 1 for Monday through 7 for Sunday; on a Wednesday the title reads
        // "Day 3".
        val day = LocalDate.now().dayOfWeek.value
        assertEquals("Day $day", award.tvTitle.text)
        // Drops the award text's first character and parses the rest; "+50" would add 50.
        assertEquals(before + award.tvAward.text.drop(1).toString().toLong(), coins())
        shot(dialog(center, "AwardDialog"), "vip-2-award")
        award.btnConfirm.performClick()
        waitFor { b.tvDayCount.text == "1" }
        screenshot(center, "vip-3-center")
        // Signing in again, both by the button and through the API, leaves coins unchanged.
        b.btnSignIn.performClick()
        assertEquals(true, PayTest.api("POST", "checkIn/vip").contains("already checked in today"))
        assertEquals(before + award.tvAward.text.drop(1).toString().toLong(), coins())
    }

    @Test
    fun largeRechargeUserClaimsTheMonth() {
        val home = home("month-sign-device")
        meTab(home).findViewById<View>(R.id.rv).performClick()
        val wallet = next(home, WalletUI::class.java)
        // The month entry stays hidden until the large recharge, priceId 3, is paid.
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.month_sign_in).visibility)
        buy("rechargeV2/submit", 3) // the large recharge: the server pushes that the month's sign-in opens
        waitFor { wallet.findViewById<View>(R.id.month_sign_in).isShown }
        val coins = coins()
        later()
        // later() runs before the click on the now-visible entry.
        wallet.findViewById<View>(R.id.month_sign_in).performClick()
        val months = TaskRewardDialogBinding.bind(dialog(wallet, "MonthSignInDialog").requireView())
        waitFor { months.recyclerView.adapter!!.itemCount == 3 }
        shot(dialog(wallet, "MonthSignInDialog"), "month-1-months")
        shadowOf(Looper.getMainLooper()).idle()
        months.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reward = ConfirmDialogBinding2.bind(dialog(wallet, "MonthSignInRewardDialog").requireView())
        assertEquals("aew 1000", reward.tvContent.text)
        reward.btnConfirm.performClick()
        waitFor { reward.tvContent.text == "aex 1000 2000" }
        // Claiming the first month adds 1000 coins to the count taken before the click.
        assertEquals(coins + 1000, coins())
        shot(dialog(wallet, "MonthSignInRewardDialog"), "month-2-claimed")
        // The month progress bar must move past 0.3 after the claim.
        waitFor { months.taskProgress.progress > 0.3f }
        reward.btnConfirm.performClick()
        shot(dialog(wallet, "MonthSignInDialog"), "month-3-months")
    }

    @Test
    fun theWeeksCheckedDaysAndTodayAndNonVipRefused() {
        val home = home("week-sign-device")
        meTab(home).findViewById<View>(R.id.xf).performClick() // not VIP: the VIP purchase instead of the center
        dialog(home, "SVipDialog")
        assertNull(shadowOf(home).nextStartedActivity)
        // A fixed day, so the week's layout does not depend on when the test runs.
        val monday = LocalDate.of(2025, 6, 2)
        SignInRoutes.today = java.util.function.Supplier { monday }
        // Before any purchase the server refuses the VIP check-in.
        PayTest.api("POST", "checkIn/vip").let { assertEquals(true, it.contains("VIP only")) }
        buy("vipMulti/submit", 101)
        // After buying VIP, checks in on the fixed day, then moves the server two days on.
        PayTest.api("POST", "checkIn/vip")
        SignInRoutes.today = java.util.function.Supplier { monday.plusDays(2) }
        val center = vipCenter(home("week-sign-device"))
        val b = SignInBinding.bind((center.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        waitFor { b.signRecyclerView.adapter!!.itemCount == 7 }
        assertEquals(listOf(1, 0), (b.signRecyclerView.adapter as SignInAdapter).selectedStates)
        // Two days after the check-in day is the week's third day.
        assertEquals("Day 3", b.tvDayTitle.text)
        // Lays the list out so the view holders for positions 0 to 2 exist.
        shadowOf(Looper.getMainLooper()).idle()
        val checks = (0..2).map { CheckInDayBinding.bind(b.signRecyclerView.findViewHolderForAdapterPosition(it)!!.itemView) }
        // The first two day cells show ivCheck and the third does not; that cell shows ivCoin
        // instead.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), checks.map { it.ivCheck.visibility })
        assertEquals(View.VISIBLE, checks[2].ivCoin.visibility)
        screenshot(center, "vip-4-week")
    }
}
