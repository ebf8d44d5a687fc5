/*
 * Logs a phone user in, opens the me tab on home and checks that its fields show the stub server's
 * record for that user, then follows two of the tab's entries. The stub server is started before
 * each test.
 */
package app.cylatix.syveza.ui

import android.view.View
import android.widget.TextView
import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** The "me" tab from the start (login → home → me) against the stub server, and its way to the settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTabTest {

    @Before
    fun start() {
        StubServer.start()
    }

    @Test
    fun meTabShowsMeFromTheServer() {
        val home = phoneLogin("5550201")
        val id = MyApplication.getCurrentUser().id
        // Posts the user's id to the stub's customerService route before the tab opens; clicking
        // r5 later must start an intent whose imUsername is "eve" followed by that id.
        val serviceSet = FormBody.Builder().add("userId", "$id").build()
        OkHttpClient().newCall(Request.Builder().url(StubServer.start() + "customerService").post(serviceSet).build()).execute().close()
        home.findViewById<View>(R.id.a1r).performClick()
        // The tab fills from a server reply, so this waits until aku and afy have text and r5 is
        // shown.
        waitFor { listOf(R.id.aku, R.id.afy).all { home.findViewById<TextView>(it)?.text?.isNotEmpty() == true } && home.findViewById<View>(R.id.r5).isShown }
        // The stub's own record for this user; the cuteId shown in ayx must match it.
        val me = StubServer.USERS[id]!!
        assertEquals("Me 5550201", text(home, R.id.aku))
        assertEquals(me["cuteId"].asString, text(home, R.id.ayx))
        assertEquals("0", text(home, R.id.afy))
        assertEquals("25", text(home, R.id.ajs)) // the profile step's birthday, 25 years back
        assertTrue(home.findViewById<View>(R.id.ag7).isShown)
        screenshot(home, "me-1-tab")
        home.findViewById<View>(R.id.r5).performClick()
        assertEquals("eve$id", shadowOf(home).nextStartedActivity.getStringExtra("imUsername"))
        home.findViewById<View>(R.id.rs).performClick()
        // The rs entry must lead to SettingUI.
        next(home, SettingUI::class.java)
    }
}
