/*
 * Checks that each settings entry for a logged-in phone user starts its screen and that logout
 * clears the session and closes the user's server links. Also checks that the cache size shown
 * counts files in the IM cache directory and that clearing the cache removes them. The stub server
 * is started before each test.
 */
package app.cylatix.syveza.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.api.ApiEndpoints
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.ChatroomInviteCodeUI
import app.cylatix.syveza.util.ActivityRouteUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.AccountSafeActivity
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import com.syveza.app.mvp.ui.activity.UserFeedbackActivity
import com.syveza.app.mvp.ui.activity.WebActivity
import h5.TokenStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** The settings screen (route openSettings, from the me tab) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @Before
    fun start() {
        StubServer.start()
    }

    @Test
    fun settingsOpenTheirScreensAndLogoutReturnsToLogin() {
        val home = phoneLogin("5550202")
        val id = MyApplication.getCurrentUser().id
        // Polls until a push to this user reports 2; the same call must reach 0 after logout,
        // which shows the links were closed.
        waitFor { StubServer.push(id, "test/ping", 0) == 2 } // the push socket and the IM link
        ActivityRouteUtils.openSettings(home)
        val settings = next(home, SettingUI::class.java)
        screenshot(settings, "settings-1-screen")
        assertEquals("1.0", text(settings, R.id.ayy)) // the manifest's versionName
        // Maps each entry id to the screen it must start; each click consumes exactly one started
        // intent.
        val pages = mapOf(R.id.rf to WebActivity::class.java, R.id.rq to WebActivity::class.java, R.id.re to AccountSafeActivity::class.java,
            R.id.rj to UserFeedbackActivity::class.java, R.id.r2 to ChatroomInviteCodeUI::class.java, R.id.rp to PrivacySettingUI::class.java, R.id.rn to NotificationSettingUI::class.java)
        for ((item, page) in pages) {
            settings.findViewById<View>(item).performClick()
            val started = shadowOf(settings).nextStartedActivity
            assertEquals(page.name, started.component!!.className)
            // The two web entries start the same screen and differ only in the url extra.
            if (item == R.id.rf) assertEquals(ApiEndpoints.termsOfUseUrl, started.getStringExtra("url"))
            if (item == R.id.rq) assertEquals(ApiEndpoints.privacyPolicyUrl, started.getStringExtra("url"))
        }
        later()
        settings.findViewById<View>(R.id.gd).performClick()
        // Commits the dialog fragment so findFragmentByTag can find TwoButtonDialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("TwoButtonDialog") as DialogFragment
        screenshot(dialog.requireDialog().window!!.decorView, "settings-2-logout-confirm")
        // fr on the confirm dialog performs the logout, which must lead to LoginForPhoneActivity.
        dialog.requireDialog().findViewById<View>(R.id.fr).performClick()
        next(settings, LoginForPhoneActivity::class.java)
        // After logout the token is empty and the current user id is 0.
        assertEquals("", TokenStore.getToken())
        assertEquals(0L, MyApplication.getCurrentUser().id)
        waitFor { StubServer.push(id, "test/ping", 0) == 0 }
    }

    @Test
    fun cacheSizeShowsTheImCacheAndClearingEmptiesIt() {
        val image = File(MyApplication.getInstance().cacheDir, "nim/image/a.jpg")
        image.parentFile!!.mkdirs()
        // A 2048-byte file under cacheDir/nim/image; 2048 / 1024 shows as "2.00KB".
        image.writeBytes(ByteArray(2048))
        // SettingUI is built directly, without a login or the stub server.
        val settings = Robolectric.buildActivity(SettingUI::class.java).setup().get()
        assertEquals("2.00KB", text(settings, R.id.ak7))
        // ri clears the cache: the label reads "0B" and the file is deleted.
        settings.findViewById<View>(R.id.ri).performClick()
        assertEquals("0B", text(settings, R.id.ak7))
        assertTrue(!image.exists())
    }
}
