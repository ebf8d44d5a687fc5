package com.syveza.app.mvp.ui.activity

import android.provider.Settings
import android.content.Intent
import android.view.View
import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import h5.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screenshot(login, "1-login")

        login.findViewById<View>(R.id.ga).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(SelectSexActivity::class.java.name, next!!.component!!.className)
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
}
