/*
 * Shared helpers for the account tests. next follows one started intent into a created activity;
 * phoneLogin chains the login page, the phone page, the profile step when needed, and home on top
 * of it; later moves the main looper clock forward. Each step relies on the previous screen having
 * just started the next one.
 */
package app.cylatix.syveza.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.screenshot
import testutil.waitFor

/** Waits for the screen [from] starts, checks that it is [cls] and creates it. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    // The intent may already be queued; otherwise the loop polls. Reading removes it from the
    // queue, so once found it is kept and not read again.
    var intent = shadowOf(from).nextStartedActivity
    waitFor { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null }
    // Fails if a different screen was started.
    assertEquals(cls.name, intent!!.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The start by phone: login page → phone icon → [phone] → (a new number) the profile step → home, which it returns. */
fun phoneLogin(phone: String, shot: String? = null): MainActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<View>(R.id.ww).performClick()
    val page = next(login, LoginForPhoneActivity::class.java)
    // The submit button starts disabled while the number field is empty.
    assertFalse(page.findViewById<View>(R.id.gg).isEnabled)
    page.findViewById<EditText>(R.id.m5).setText(phone)
    if (shot != null) screenshot(page, shot)
    page.findViewById<View>(R.id.gg).performClick()
    // The phone page finishes once login succeeds; only then is the current user filled in.
    waitFor { page.isFinishing }
    // A user whose info is complete goes straight home; a new number must pass the profile step
    // first.
    if (MyApplication.getCurrentUser().isInfoCompleted) return next(page, MainActivity::class.java)
    val profile = next(page, SelectSexActivity::class.java)
    profile.findViewById<TextView>(R.id.et_nickname).text = "Me $phone"
    profile.findViewById<View>(R.id.gb).performClick()
    return next(profile, MainActivity::class.java)
}

/** Past the double-click guard of single-click listeners. */
fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
