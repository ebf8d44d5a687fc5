/*
 * Walks the app's first launch under Robolectric. The stub server is started and ANDROID_ID is
 * set, and each activity is built from the intent the previous one recorded; the test checks where
 * each step leads and what it leaves in TokenStore and the current user. The Google test feeds the
 * sign-in result back into the login page by hand. It then calls LoginVM.loginByGoogle directly
 * with fixed ID tokens, to check that equal tokens map to one user and different tokens to
 * different users.
 */
package com.syveza.app.mvp.ui.activity

import android.provider.Settings
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.cylatix.sugar.R
import app.cylatix.syveza.mvvm.vm.LoginVM
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.syveza.app.mvp.application.MyApplication
import h5.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** The start: the launcher logs in by device against the stub server and opens home (a new device first completes the profile step). Also the README's start command. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun deviceLoginOpensHomeWithTheUser() {
        StubServer.start()
        val app = MyApplication.getInstance()
        // A device id no other test uses, so this login is a new device and goes to the profile
        // step.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screenshot(login, "1-login")

        login.findViewById<View>(R.id.ga).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(SelectSexActivity::class.java.name, next!!.component!!.className)
        // The login page finishes once it has started the next screen.
        assertTrue(login.isFinishing)
        val profile = Robolectric.buildActivity(SelectSexActivity::class.java, next).setup().get()
        screenshot(profile, "2-profile-step")
        profile.findViewById<View>(R.id.gb).performClick()
        next = null
        waitFor { next = shadowOf(profile).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(TokenStore.getToken().isNotEmpty())
        assertNotEquals(0L, MyApplication.getCurrentUser().id)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(home.findViewById<View>(R.id.b09).isShown)
        screenshot(home, "3-home")
    }

    /** Google login: with no Play services here the sign-in fails, the page says so and stays; an ID token logs in through the stub's login/google. */
    @Test
    fun googleLoginFailsWithoutPlayServicesAndAnIdTokenLogsIn() {
        StubServer.start()
        // Clears any token left earlier, so the later check for an empty token shows that the
        // failed sign-in stored nothing.
        TokenStore.setToken("")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.gc).performClick()
        // The click starts SignInHubActivity for a result, which Robolectric only records.
        val signIn = shadowOf(login).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, signIn.intent.component!!.className)
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, signIn.intent).setup().get()
        // The hub finishes during setup, leaving a result code and intent for the login page.
        assertTrue(hub.isFinishing)
        // The hub's result is fed back by hand, since Robolectric does not pass results between
        // activities by itself.
        shadowOf(login).receiveResult(signIn.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        // Runs the queued main-looper work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.google_login_failed), (ShadowToast.getLatestToast().view!!.findViewById<View>(android.R.id.message) as TextView).text)
        assertFalse(login.isFinishing)
        assertEquals("", TokenStore.getToken())
        screenshot(login, "google-login-failed")

        // The token a Google account would give: a new user (the profile step), the same user again, another token another user.
        val ids = listOf("google-token-a", "google-token-a", "google-token-b").map { idToken ->
            val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // Uses the page's own LoginVM directly, bypassing the Google screen.
            ViewModelProvider(page)[LoginVM::class.java].loginByGoogle(idToken)
            waitFor { page.isFinishing }
            // All three logins, the repeated token included, are expected to go to the profile
            // step.
            assertEquals(SelectSexActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
            MyApplication.getCurrentUser().id
        }
        assertEquals(ids[0], ids[1])
        assertNotEquals(ids[0], ids[2])
    }
}
