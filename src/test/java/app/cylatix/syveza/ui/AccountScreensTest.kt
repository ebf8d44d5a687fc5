package app.cylatix.syveza.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import h5.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.SettingsRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** The account screens, from the start (login page → phone login) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreensTest {

    @Before
    fun start() {
        StubServer.start()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var intent = shadowOf(from).nextStartedActivity
        waitFor { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun user(id: Long) = StubServer.USERS[id]

    /** Login page → phone icon → phone login with [phone] → home; returns my user id. */
    private fun phoneLogin(phone: String, shot: Boolean = false): Long {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ww).performClick()
        val page = next(login, LoginForPhoneActivity::class.java)
        assertFalse(page.findViewById<View>(R.id.gg).isEnabled)
        page.findViewById<EditText>(R.id.m5).setText(phone)
        if (shot) screenshot(page, "account-1-phone-login")
        page.findViewById<View>(R.id.gg).performClick()
        next(page, MainActivity::class.java)
        assertTrue(page.isFinishing)
        return MyApplication.getCurrentUser().id
    }

    @Test
    fun phoneLoginCreatesThenFindsTheUserOfThatNumber() {
        val id = phoneLogin("5550101", shot = true)
        assertEquals("5550101", MyApplication.getCurrentUser().phone)
        assertEquals("5550101", user(id)!!["phone"].asString)
        val token = TokenStore.getToken()
        assertEquals(id, phoneLogin("5550101"))
        assertTrue(token != TokenStore.getToken())
    }

    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
