/*
 * Drives video calls through real activities against the stub server, which keeps users, calls,
 * reports, feedback and ratings in maps that the tests read and edit. A callee is created through
 * the HTTP API with region IN. The caller then logs in by phone, gets a coin balance set on its
 * server record, and calls from the home list; coin texts and balances are checked after each
 * step. The latest call record is the one with the highest number after the "call" prefix of its
 * id. Records are read and edited through stubState, for example to backdate a call's start so its
 * billing can be checked.
 */
package com.syveza.app.mvp.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.dialog.VideoCallFeedbackDialog
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import app.cylatix.syveza.ui.next
import app.cylatix.syveza.ui.phoneLogin
import app.cylatix.syveza.ui.text
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.CallRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.stubState
import testutil.waitFor

/** Video calls from the home tab's call button: dial, gift, hang up, end card, feedback, rating; too few coins; the free call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCallTest {
    /**
     * Posts a JSON body with the given token header and returns the parsed reply;
     * StubServer.start() supplies the base URL.
     */
    private fun api(token: String, path: String, body: String): JsonObject {
        val request = Request.Builder().url(StubServer.start() + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    /** A user made through the server's API, in region IN; returns its token. */
    private fun callee(device: String, name: String): String {
        // Device login gives the token, which then fills in name and birth date and sets country
        // IN.
        val token = api("", "login/device", """{"deviceId":"$device"}""")["data"].asJsonObject["token"].asString
        api(token, "user/fillInfo", """{"nickname":"$name","birthDate":"2000-01-01"}""")
        api(token, "user", """{"country":"IN"}""")
        return token
    }

    /**
     * The current user's record on the stub server; coins are read and set on it directly, and !!
     * fails if the user is not there.
     */
    private fun me() = StubServer.USERS[MyApplication.getCurrentUser().id]!!

    /** Home tab, region IN, the card of [name]: its call button opens the call screen. */
    private fun callFromHome(phone: String, coins: Int, name: String): VideoCallActivity {
        // Coins are set on the server record right after login, before the call screen reads them.
        val home = phoneLogin(phone)
        me().addProperty("coins", coins)
        val list = home.findViewById<RecyclerView>(R.id.a4r)
        // Waits for the first row and at least one more. The fifth child of the first row, itself
        // a RecyclerView, is then clicked, and the rows after the first are searched for a card
        // showing name in aku.
        waitFor { list.childCount >= 2 }
        (list.getChildAt(0) as RecyclerView).getChildAt(4).performClick()
        waitFor { (1 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.aku).text == name } }
        val card = (1 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.aku).text == name }
        card.findViewById<View>(R.id.btnCall).performClick()
        return next(home, VideoCallActivity::class.java)
    }

    @Test
    fun callGiftHangUpEndCardFeedbackAndRating() {
        callee("call-callee", "Callee")
        val call = callFromHome("5550161", 1000, "Callee")
        // The call screen has loaded once aky has text: here 60 coins per minute against 1000
        // coins.
        waitFor { text(call, R.id.aky).isNotEmpty() }
        assertEquals("60 coins/min", text(call, R.id.aky))
        assertEquals("My coins: 1000", text(call, R.id.al9))
        call.findViewById<View>(R.id.btnCall).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Choosing the first item costs 10 coins: 1000 becomes 990 both on screen and on the
        // server.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor { text(call, R.id.al9) == "My coins: 990" }
        assertEquals(990, me()["coins"].asInt)
        screenshot(call, "call-in-call")
        // The rule: billed per started minute: 125 s cost 3 minutes.
        val record = stubState { CallRoutes.CALLS.values.maxBy { it["id"].asString.removePrefix("call").toInt() } }
        // Moves the start back 125 s, which is 2 min 5 s or three started minutes. 3 × 60 = 180
        // coins, so 990 − 180 = 810 remain and the shown duration starts with 02:0.
        record.addProperty("start", record["start"].asLong - 125_000)
        call.findViewById<View>(R.id.gi).performClick()
        waitFor { call.findViewById<View>(R.id.ee) != null }
        assertTrue(text(call, R.id.akh).startsWith("02:0"))
        assertEquals("Cost: 180 coins · coins left: 810", text(call, R.id.aj4))
        assertEquals(810, me()["coins"].asInt)
        call.findViewById<View>(R.id.ee).performClick()
        waitFor { text(call, R.id.ee) == "Following" }
        call.findViewById<View>(R.id.ah7).performClick()
        // Polled until this call's id appears in CallRoutes.REPORTS.
        waitFor { stubState { record["id"].asString in CallRoutes.REPORTS } }
        screenshot(call, "call-end-card")
        call.findViewById<View>(R.id.g_).performClick()
        var feedback: VideoCallFeedbackDialog? = null
        // The feedback dialog is a fragment found by tag; the wait also needs its view to exist
        // before its children are clicked.
        waitFor { feedback = call.supportFragmentManager.findFragmentByTag("VideoCallFeedbackDialog") as? VideoCallFeedbackDialog; feedback?.view != null }
        feedback!!.requireView().findViewById<View>(R.id.tvReason2).performClick()
        feedback!!.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { feedback!!.requireView().findViewById<View>(R.id.style2).visibility == View.VISIBLE }
        screenshot(feedback!!.requireDialog().window!!.decorView, "call-feedback")
        // Feedback leaves 820 coins, 10 more than the 810 after the call.
        assertEquals(820, me()["coins"].asInt)
        feedback!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitFor { ShadowDialog.getLatestDialog() is com.syveza.app.mvp.view.dialog.RatingDialog }
        val rating = ShadowDialog.getLatestDialog()
        rating.findViewById<View>(R.id.vk).performClick()
        screenshot(rating.window!!.decorView, "call-rating")
        rating.findViewById<View>(R.id.fe).performClick()
        waitFor { call.isFinishing && CallRoutes.RATINGS[MyApplication.getCurrentUser().id] == 4 }
        // The second reason is recorded as 2 against this call's id.
        assertEquals(2, CallRoutes.FEEDBACK[record["id"].asString])
    }

    @Test
    fun backInAConnectedCallHangsItUp() {
        callee("call-back", "Backer")
        val call = callFromHome("5550165", 1000, "Backer")
        waitFor { text(call, R.id.aky).isNotEmpty() }
        // Going back during a connected call ends it: the end card appears and the latest call
        // record gains an ended field.
        call.onBackPressedDispatcher.onBackPressed()
        waitFor { call.findViewById<View>(R.id.ee) != null }
        assertTrue(stubState { CallRoutes.CALLS.values.maxBy { it["id"].asString.removePrefix("call").toInt() }.has("ended") })
    }

    @Test
    fun tooFewCoinsOpensRechargeAndTheServerDoesNotConnect() {
        callee("call-poor", "Pricey")
        val call = callFromHome("5550163", 59, "Pricey")
        // With 59 coins the screen reports too few coins and starts recharge.
        waitFor { text(call, R.id.ak9) == "Not enough coins" }
        assertEquals("My coins: 59", text(call, R.id.al9))
        assertEquals(RechargeDialogUI::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        screenshot(call, "call-too-few-coins")
        val record = stubState { CallRoutes.CALLS.values.maxBy { it["id"].asString.removePrefix("call").toInt() } }
        // Status 0 means the server never connected the call, and a gift sent for its id is
        // rejected with code 400.
        assertEquals(0, record["status"].asInt)
        val gift = """{"streamId":"${record["id"].asString}","giftId":"1","total":"1"}"""
        assertEquals(400, api(h5.TokenStore.getToken(), "cloud/v1/user/gift/male/sendOfLive", gift)["code"].asInt)
        // Leaving at this point finishes the screen.
        call.findViewById<View>(R.id.gi).performClick()
        assertTrue(call.isFinishing)
    }

    @Test
    fun freeCallInviteVideoEndPageAndChat() {
        val anchor = callee("call-anchor", "Anchor")
        val home = phoneLogin("5550164")
        // The invite is retried until the server returns a positive result; the caller's home is
        // then expected to open the call screen.
        waitFor { api(anchor, "freeCall/invite", """{"toUserId":"${MyApplication.getCurrentUser().id}"}""")["data"].asInt > 0 }
        val call = next(home, VideoCallActivity::class.java)
        waitFor { call.findViewById<View>(R.id.g3)?.isShown == true }
        assertEquals("Anchor", text(call, R.id.aku))
        screenshot(call, "call-free-invite")
        call.findViewById<View>(R.id.g3).performClick()
        waitFor { call.findViewById<View>(R.id.btn_stop) != null }
        screenshot(call, "call-free-video")
        call.findViewById<View>(R.id.btn_stop).performClick()
        // The stop dialog belongs to the call screen's first fragment, so it is looked up in that
        // fragment's child manager.
        val ing = call.supportFragmentManager.fragments.first()
        var stop: TwoButtonDialog? = null
        waitFor { stop = ing.childFragmentManager.findFragmentByTag("TwoButtonDialog") as? TwoButtonDialog; stop?.view != null }
        stop!!.requireView().findViewById<View>(R.id.fr).performClick()
        waitFor { call.findViewById<View>(R.id.g_) != null }
        val record = stubState { CallRoutes.CALLS.values.maxBy { it["id"].asString.removePrefix("call").toInt() } }
        // The free call is marked free and ended, and recharge still opens on the end page.
        assertTrue(record["free"].asBoolean && record.has("ended"))
        assertEquals(RechargeDialogUI::class.java.name, shadowOf(call).nextStartedActivity.component!!.className)
        screenshot(call, "call-free-end")
        call.findViewById<View>(R.id.g_).performClick()
        val chat = shadowOf(call).nextStartedActivity
        assertEquals("com.syveza.app.mvp.ui.activity.IMActivity", chat.component!!.className)
        // The chat opened from the end page is with the caller: its imUsername is that of the
        // record's from user, the anchor.
        assertEquals(StubServer.USERS[record["from"].asLong]!!["imUsername"].asString, chat.getStringExtra("imUsername"))
        assertTrue(call.isFinishing)
    }
}
