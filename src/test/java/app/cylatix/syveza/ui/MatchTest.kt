/*
 * Drives video matching in Robolectric against the stub server, with the other users created
 * straight over HTTP so the app's user has someone, or no one, to meet. api posts JSON with a
 * token header, and matching logs a device in, fills its profile and starts it matching. The tests
 * then click through home and the match screen and check both the UI and the server-side state in
 * MatchRoutes.STATE. Each screen that open builds is kept in screens and torn down by close after
 * the test.
 */
package app.cylatix.syveza.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import im.messageTab
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.After
import android.app.Activity
import android.content.Intent
import stubserver.MatchRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** Video matching from the home's match item against the stub server: users made through its API. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchTest {
    /**
     * The URL prefix is the value StubServer.start() returns, and the body defaults to an empty
     * JSON object. The reply must be a JSON object, because an empty body or a non-object reply
     * throws here and fails the test.
     */
    private fun api(token: String, path: String, body: String = "{}"): JsonObject {
        val request = Request.Builder().url(StubServer.start() + path).header("token", token)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    /** Another user, made and started matching through the stub's API; its token. */
    private fun matching(device: String, name: String): Pair<String, JsonObject> {
        // Logs in with an empty token and reads data.token from the reply; that token
        // authenticates the calls that follow.
        val token = api("", "login/device", """{"deviceId":"$device"}""")["data"].asJsonObject["token"].asString
        // The profile is filled before match/start, so the order is always login, fillInfo, start.
        api(token, "user/fillInfo", """{"nickname":"$name","birthDate":"2000-01-01"}""")
        // Returns the token for later calls such as match/stop, paired with the raw match/start
        // reply whose code and data the tests read.
        return token to api(token, "match/start")
    }

    /**
     * Every controller built by open, in the order opened; close pauses, stops and destroys each
     * one.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Like next(), keeping the screen to close after the test (the guide's avatar timer runs until pause). */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        // nextStartedActivity hands over each started intent only once, so this polls until the
        // source has started something new.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        // Builds the target from the same intent so its extras carry over, and records the
        // controller for close.
        return Robolectric.buildActivity(cls, intent).setup().also { screens += it }.get()
    }

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    /**
     * Logs the phone user in, clicks a1n on home and expects MatchUI to be the screen that starts.
     */
    private fun openMatch(phone: String): MatchUI {
        val home = phoneLogin(phone)
        home.findViewById<View>(R.id.a1n).performClick()
        return open(home, MatchUI::class.java)
    }

    /**
     * Null while no fragment has the tag, so callers can both wait for the sheet and assert that
     * it is gone.
     */
    private fun stopSheet(match: MatchUI) = match.supportFragmentManager.findFragmentByTag("StopMatchFm") as DialogFragment?

    private fun startAndWait(match: MatchUI): DialogFragment {
        // With nobody waiting, clicking fw shows the stop sheet, and the server records the
        // current user as "waiting".
        match.findViewById<View>(R.id.fw).performClick()
        waitFor { stopSheet(match) != null }
        assertEquals("waiting", MatchRoutes.STATE[MyApplication.getCurrentUser().id])
        return stopSheet(match)!!
    }

    @Test
    fun startFindsWaitingUserAndShowsResult() {
        // Bob must already be waiting (code WAITING) before the app's user logs in, or there is
        // nobody to match.
        assertEquals(MatchRoutes.WAITING, matching("match-bob", "Bob").second["code"].asInt)
        val home = phoneLogin("5550171")
        val tab = messageTab(home)
        waitFor { tab.findViewById<TextView>(R.id.tvUnreadNum)?.text == "1" }  // Bob waits with his camera on: live
        screenshot(home, "message-live")
        home.findViewById<View>(R.id.a1n).performClick()
        val match = open(home, MatchUI::class.java)
        // Waits until the a4r list has at least one child so the screenshot shows a loaded guide.
        waitFor { match.findViewById<RecyclerView>(R.id.a4r).childCount > 0 }
        screenshot(match, "match-guide")
        // With Bob waiting, clicking fw goes straight to the result screen, titled with Bob's
        // nickname, and the server marks the current user "matched".
        match.findViewById<View>(R.id.fw).performClick()
        val result = open(match, MatchGuideResultUI::class.java)
        assertEquals("Bob", result.title)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.match_video_cover).visibility)
        screenshot(result, "match-result")
        assertEquals("matched", MatchRoutes.STATE[MyApplication.getCurrentUser().id])
    }

    @Test
    fun noOtherUserKeepsWaitingUntilOneStarts() {
        val match = openMatch("5550172")
        val sheet = startAndWait(match)
        screenshot(sheet.dialog!!.window!!.decorView, "match-waiting")
        // Advances the main looper clock by two seconds so delayed main-thread work gets run; no
        // screen may start and the state must still be "waiting".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor { shadowOf(match).nextStartedActivity == null && MatchRoutes.STATE[MyApplication.getCurrentUser().id] == "waiting" }
        // Cara starting now finds the app's user waiting, and her reply's data carries that user's
        // nickname.
        val cara = matching("match-cara", "Cara").second
        assertEquals("Me 5550172", cara["data"].asJsonObject["nickname"].asString)
        // Two more seconds let the app see the match: the result is titled Cara and the stop sheet
        // has been dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Cara", open(match, MatchGuideResultUI::class.java).title)
        assertNull(stopSheet(match))
    }

    @Test
    fun stopOnRequestEndsWaiting() {
        val match = openMatch("5550173")
        // Clicks match_stop inside the sheet's dialog.
        startAndWait(match).dialog!!.findViewById<View>(R.id.match_stop).performClick()
        waitFor { stopSheet(match) == null }
        assertEquals("stopped", MatchRoutes.STATE[MyApplication.getCurrentUser().id])
        // Dan starting afterwards gets WAITING, so the stopped user is no longer someone he can be
        // matched with.
        val (dan, start) = matching("match-dan", "Dan")
        assertEquals(MatchRoutes.WAITING, start["code"].asInt)
        // Ends Dan's wait on the server using his own token.
        api(dan, "match/stop")
    }
}
