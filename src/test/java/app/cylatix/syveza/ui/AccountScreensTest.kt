/*
 * Walks the account screens as a phone-logged-in user against the stub server, checking both the
 * UI and the server's stored state (StubServer.USERS, SettingsRoutes.NOTIFY and FEEDBACK). Each
 * test uses its own phone number so their users stay apart. Screens that cannot run here, the
 * picture selector and Google sign-in, are replaced by handing made-up results to their handlers.
 * toast reads text from the app's custom toast view, and tap uses raw touch events.
 */
package app.cylatix.syveza.ui

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.ChatRoomsTest
import app.cylatix.syveza.chatroom.meTab
import app.cylatix.syveza.util.ActivityRouteUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.AccountSafeActivity
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.LoginForPhoneActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import com.syveza.app.mvp.ui.activity.UserFeedbackActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import h5.TokenStore
import java.io.File
import java.util.Base64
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
        // Started before each test so the server is up before phoneLogin runs.
        StubServer.start()
    }

    /**
     * Returns null once the server has deleted the user.
     */
    private fun user(id: Long) = StubServer.USERS[id]

    private fun myId() = MyApplication.getCurrentUser().id

    @Test
    fun phoneLoginCreatesThenFindsTheUserOfThatNumber() {
        phoneLogin("5550101", "account-1-phone-login")
        val id = myId()
        assertEquals("5550101", MyApplication.getCurrentUser().phone)
        assertEquals("5550101", user(id)!!["phone"].asString)
        // The same number logged in again must give the same user but a new token.
        val token = TokenStore.getToken()
        phoneLogin("5550101")
        assertEquals(id, myId())
        assertTrue(token != TokenStore.getToken())
    }

    @Test
    fun deleteAccountAsksThenDeletesOnTheServerAndReturnsToLogin() {
        phoneLogin("5550102")
        val id = myId()
        val safe = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get()
        screenshot(safe, "account-2-safety")
        safe.findViewById<View>(R.id.rk).performClick()
        val delete = next(safe, DeleteAccountUI::class.java)
        // Before acc is clicked, fy only shows the a_q toast and opens no OkDialog.
        delete.findViewById<View>(R.id.fy).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a_q", toast())
        assertNull(delete.supportFragmentManager.findFragmentByTag("OkDialog"))
        delete.findViewById<View>(R.id.acc).performClick()
        // Moves past the click guard so the second fy click is not ignored.
        later()
        delete.findViewById<View>(R.id.fy).performClick()
        // Idling runs the dialog's fragment transaction, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = delete.supportFragmentManager.findFragmentByTag("OkDialog") as DialogFragment
        screenshot(delete, "account-3-delete")
        screenshot(dialog.requireDialog().window!!.decorView, "account-3-delete-confirm")
        // Confirming deletes the user on the server, clears the token, resets the current user to
        // id 0 and opens the phone page.
        dialog.requireDialog().findViewById<View>(R.id.ff).performClick()
        val page = next(delete, LoginForPhoneActivity::class.java)
        assertNull(user(id))
        assertEquals("", TokenStore.getToken())
        assertEquals(0L, MyApplication.getCurrentUser().id)
        // The next new user gets a new id, not the deleted one's.
        page.findViewById<EditText>(R.id.m5).setText("5550108")
        page.findViewById<View>(R.id.gg).performClick()
        waitFor { page.isFinishing }
        assertTrue(myId() > id)
    }

    @Test
    fun privacySwitchLoadsAndSavesOnTheServer() {
        val home = phoneLogin("5550103")
        val id = myId()
        ActivityRouteUtils.startPrivacySetting(home)
        val privacy = next(home, PrivacySettingUI::class.java)
        val switch = privacy.findViewById<CompoundButton>(R.id.a6q)
        // A new user starts with the switch off.
        assertFalse(switch.isChecked)
        // The switch is toggled with touch events rather than performClick.
        tap(switch!!)
        waitFor { switch.isChecked }
        // The server stores the change as showGiftBoard = 1.
        assertEquals(1, user(id)!!["showGiftBoard"].asInt)
        screenshot(privacy, "account-4-privacy")
        // A fresh screen must load the saved state from the server.
        val again = Robolectric.buildActivity(PrivacySettingUI::class.java).setup().get()
        waitFor { again.findViewById<CompoundButton>(R.id.a6q).isChecked }
    }

    @Test
    fun notificationSwitchesLoadAndSaveAndAFailedSaveGoesBack() {
        val home = phoneLogin("5550104")
        val id = myId()
        ActivityRouteUtils.startNotificationSetting(home)
        val notify = next(home, NotificationSettingUI::class.java)
        val postLike = notify.findViewById<CompoundButton>(R.id.a6p)
        // postLike loads as on for a new user.
        waitFor { postLike.isChecked }
        postLike.performClick()
        // Turning it off saves 0 for this user in NOTIFY.
        waitFor { SettingsRoutes.NOTIFY[id]!!["postLike"].asInt == 0 }
        screenshot(notify, "account-5-notifications")
        val again = Robolectric.buildActivity(NotificationSettingUI::class.java).setup().get()
        val im = again.findViewById<CompoundButton>(R.id.a6o)
        waitFor { im.isChecked }
        // The new screen shows the saved off state for postLike, while im is still on.
        assertFalse(again.findViewById<CompoundButton>(R.id.a6p).isChecked)
        // A bad token makes the next save fail: the switch turns off at once, then turns back on
        // when the failure returns.
        TokenStore.setToken("expired")
        im.performClick()
        assertFalse(im.isChecked)
        waitFor { im.isChecked }
    }

    @Test
    fun feedbackRefusesEmptyThenSendsAndShowsSuccess() {
        phoneLogin("5550105")
        val id = myId()
        val feedback = Robolectric.buildActivity(UserFeedbackActivity::class.java).setup().get()
        // Empty feedback is refused with the feedback_empty toast.
        feedback.findViewById<View>(R.id.gl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(feedback.getString(R.string.feedback_empty), toast())
        feedback.findViewById<EditText>(R.id.lt).setText("The gift list is slow")
        // A picture from the picker is uploaded and listed; its address goes with the feedback.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        feedback.findViewById<View>(R.id.aih).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)
        // The PNG from ChatRoomsTest is written to the cache and passed to the selector's result
        // listener as the user's pick.
        val picture = File(feedback.cacheDir, "slow.png").apply { writeBytes(Base64.getDecoder().decode(ChatRoomsTest.PNG)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        // The upload runs asynchronously; one listed picture means it has finished.
        waitFor { feedback.findViewById<RecyclerView>(R.id.a4r).adapter!!.itemCount == 1 }
        screenshot(feedback, "account-6-feedback-picture")
        later()
        feedback.findViewById<View>(R.id.gl).performClick()
        // a9e is shown once sending succeeds.
        waitFor { feedback.findViewById<View>(R.id.a9e).isShown }
        val sent = SettingsRoutes.FEEDBACK.last()
        assertEquals("The gift list is slow", sent["content"].asString)
        assertEquals(id, sent["userId"].asLong)
        // fileIds must be the uploaded address: the api base URL, then files/avatar/<this user's
        // id>/, then a name ending in -slow.png.
        assertTrue(sent["fileIds"].asString, sent["fileIds"].asString.matches(Regex("${System.getProperty("api.base.url")}files/avatar/$id/.*-slow.png")))
        screenshot(feedback, "account-6-feedback-sent")
    }

    @Test
    fun blockedNotificationsAskForThePermissionThenSendToTheSystemSettings() {
        val home = phoneLogin("5550106")
        // With notifications blocked, the permission dialog appears every time the screen opens.
        shadowOf(home.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // In the first round, ff requests POST_NOTIFICATIONS; in the second, the same button opens
        // the system notification settings.
        repeat(2) { time ->
            ActivityRouteUtils.startNotificationSetting(home)
            val notify = next(home, NotificationSettingUI::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = notify.supportFragmentManager.findFragmentByTag("NotificationPermissionDialog") as DialogFragment
            if (time == 0) screenshot(dialog.requireDialog().window!!.decorView, "account-7-notification-permission")
            dialog.requireDialog().findViewById<View>(R.id.ff).performClick()
            if (time == 0) {
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(notify).lastRequestedPermission.requestedPermissions[0])
            } else {
                assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(notify).nextStartedActivity.action)
            }
        }
    }

    /** Account safety's Google row (me tab → settings): a failed sign-in changes nothing, a token that logs in another user is refused, mine is bound and then logs me in. */
    @Test
    fun googleRowBindsMyGoogleAccountThenGoogleLoginLogsMeIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(login.findViewById<View>(R.id.f_).isShown) // More: nothing says what it does
        // On the login page, a Google token the server does not know creates a new user, who must
        // fill in the profile step.
        googleSignIn(login, R.id.gc, "google-other")
        next(login, SelectSexActivity::class.java) // a new user
        val home = phoneLogin("5550109")
        val me = myId()
        meTab(home).findViewById<View>(R.id.rs).performClick()
        val settings = next(home, SettingUI::class.java)
        settings.findViewById<View>(R.id.re).performClick()
        val safe = next(settings, AccountSafeActivity::class.java)
        assertFalse(safe.findViewById<View>(R.id.rr).isShown) // password: there is no password form
        // Waits until the binding state has loaded from the server.
        waitFor { text(safe, R.id.ako) == safe.getString(R.string.not_bound) }
        // A sign-in with no account shows google_login_failed and binds nothing.
        googleSignIn(safe, R.id.rl, null)
        assertEquals(safe.getString(R.string.google_login_failed), toast())
        // google-other already logs in the user created above, so the server refuses to bind it
        // and the row stays not bound.
        googleSignIn(safe, R.id.rl, "google-other")
        waitFor { ShadowToast.getTextOfLatestToast() == "this Google account logs in another user" }
        assertEquals(safe.getString(R.string.not_bound), text(safe, R.id.ako))
        googleSignIn(safe, R.id.rl, "google-mine")
        waitFor { text(safe, R.id.ako) == safe.getString(R.string.bound) }
        screenshot(safe, "account-8-google-bound")
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The bound token now logs in through the login page as the phone user.
        googleSignIn(page, R.id.gc, "google-mine")
        waitFor { page.isFinishing }
        next(page, MainActivity::class.java)
        assertEquals(me, myId())
    }

    /** Taps [item], which starts Google's sign-in, and hands the result handler a made-up account with [idToken] (none: failed), as Play services can't run here. */
    private fun googleSignIn(page: Activity, item: Int, idToken: String?) {
        // Moves past the click guard so the tap starts the sign-in.
        later()
        page.findViewById<View>(item).performClick()
        val signIn = shadowOf(page).nextStartedActivity
        assertEquals(SignInHubActivity::class.java.name, signIn.component!!.className)
        // The account is built from JSON carrying the token as tokenId; a null idToken gives no
        // account, which is how a failed sign-in is represented.
        val account = idToken?.let { GoogleSignInAccount.zab("""{"tokenId":"$it","expirationTime":"0","grantedScopes":[],"obfuscatedIdentifier":"$it"}""") }
        // The made-up account is delivered to the page's activity-result handling under the extra
        // name "googleSignInAccount".
        shadowOf(page).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Runs the work the result handler posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast(): String? {
        // Idling first lets a toast posted to the main looper be shown.
        shadowOf(Looper.getMainLooper()).idle()
        val view = ShadowToast.getLatestToast()?.view
        // Returns null if there is no toast or its view has no message text view.
        return (view?.findViewById<View>(android.R.id.message) as? TextView)?.text?.toString()
    }

    private fun tap(view: View) {
        // A down and an up at the same point, 10 ms apart, make a tap that the view's own touch
        // handling turns into a click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }
}
