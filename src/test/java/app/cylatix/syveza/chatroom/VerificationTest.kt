/*
 * Drives anchor verification end to end against the stub server. A second user is signed up so its
 * cuteId can serve as a valid invitation code. The test user then goes me tab → settings →
 * invite-code page → info form, and the result is checked on the rooms tab and in the server's
 * USERS map. A second test calls ChatroomVerifyRepository directly to check the order in which the
 * server refuses bad input. pick reads only the latest dialog, so it must be called right after
 * the click that opens a picker.
 */
package app.cylatix.syveza.chatroom

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.fm.ChatRoomListFm
import app.cylatix.syveza.ui.SettingUI
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.io.File
import java.util.Calendar

/** Another user signs up through the server's device login; returns that user. */
fun signUp(device: String): JsonObject {
    // Only the device id is sent. The same id logs into the same user (RetrofitRepositoryTest
    // checks this), so each caller passes its own string.
    val body = """{"deviceId":"$device"}""".toRequestBody("application/json".toMediaType())
    // StubServer.start() is called on every sign-up here, so it must tolerate repeat calls and
    // return a base URL that "login/device" can be appended to; use closes the response even if
    // parsing throws.
    OkHttpClient().newCall(Request.Builder().url(StubServer.start() + "login/device").post(body).build()).execute().use {
        // Returns data.user of the login reply; an empty body or missing field throws and fails
        // the calling test.
        return JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["user"].asJsonObject
    }
}

/** In the picker dialog now shown: sets its wheels (year, month 1-12, day) and presses [submit]. */
fun pick(submit: String, vararg values: Int) {
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    val wheels = ArrayList<NumberPicker>()
    val texts = ArrayList<TextView>()
    // Depth-first walk that collects wheels and text views in layout order. A NumberPicker's own
    // children, such as its inner text field, are not walked, so they cannot be mistaken for the
    // submit button.
    fun walk(v: View) {
        if (v is NumberPicker) wheels.add(v) else if (v is TextView) texts.add(v)
        if (v is ViewGroup && v !is NumberPicker) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    // Values go to wheels by position: pick(x, 1995, 6, 15) sets wheel 0 to 1995, wheel 1 to 6 and
    // wheel 2 to 15. Fewer values leave the later wheels untouched; more values throw
    // IndexOutOfBoundsException.
    values.forEachIndexed { i, value -> wheels[i].value = value }
    // The submit text must match exactly; first throws NoSuchElementException if no text view has
    // it.
    texts.first { it.text == submit }.performClick()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerificationTest {
    /**
     * settle() runs before each click, so the previous step's pending work has been processed
     * before the next view is clicked.
     */
    private fun Activity.click(id: Int) {
        settle()
        findViewById<View>(id).performClick()
    }

    @Test
    fun inviteCodeThenFormMakesMeVerified() {
        // The inviter must exist before the code is typed; its cuteId is the valid code entered
        // later.
        val inviter = signUp("inviter-device")
        val home = loginHome("anchor-device")
        meTab(home).findViewById<View>(R.id.rs).performClick() // me tab → settings → anchor certification
        val settings = follow(home, SettingUI::class.java)
        waitFor { settings.findViewById<View>(R.id.r2).isShown }
        settings.click(R.id.r2)
        val codePage = follow(settings, ChatroomInviteCodeUI::class.java)
        codePage.click(R.id.ag0)
        // An empty code is refused with the afr toast, which is checked at once without waiting.
        assertEquals(codePage.getString(R.string.afr), ShadowToast.getTextOfLatestToast())
        codePage.findViewById<EditText>(R.id.lw).setText("999")
        codePage.click(R.id.ag0)
        // "999" is passed to the server, which answers with this message, and no next screen may
        // start.
        waitFor { ShadowToast.getTextOfLatestToast() == "invalid invitation code" }
        assertNull(shadowOf(codePage).peekNextStartedActivity())
        codePage.findViewById<EditText>(R.id.lw).setText(inviter["cuteId"].asString)
        screenshot(codePage, "verify-1-invite-code")
        codePage.click(R.id.ag0)
        waitFor { shadowOf(codePage).peekNextStartedActivity() != null }
        val form = follow(codePage, ChatroomVerifyEditInfoUI::class.java)

        form.findViewById<EditText>(R.id.a5e).setText("Anchor Amy")
        form.click(R.id.tv_birth)
        // A birth date ten years back is refused with the a1w toast and leaves the field empty.
        // Only the year wheel is set, so month and day keep their defaults.
        pick(form.getString(R.string.a2v), Calendar.getInstance().get(Calendar.YEAR) - 10)
        assertEquals(form.getString(R.string.a1w), ShadowToast.getTextOfLatestToast())
        assertEquals("", form.findViewById<TextView>(R.id.tv_birth).text.toString())
        form.click(R.id.tv_birth)
        // The month wheel is 1-based: 6 shows as "06" in the yyyy-MM-dd text.
        pick(form.getString(R.string.a2v), 1995, 6, 15)
        assertEquals("1995-06-15", form.findViewById<TextView>(R.id.tv_birth).text.toString())
        form.click(R.id.wc) // the picture selector opens; the user picks and crops an image
        assertTrue(shadowOf(form).nextStartedActivity.component!!.className.startsWith("com.luck.picture.lib"))
        // The selector's own screens cannot run here, so the test writes an 8×8 PNG into the cache
        // and passes it, marked as cropped, to the result listener the selector was opened with.
        val image = File(form.cacheDir, "avatar.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFFFA000.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = image.path; cutPath = image.path; isCut = true }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // The avatar appears only after asynchronous work, hence the polling wait.
        waitFor { form.findViewById<android.widget.ImageView>(R.id.wc).drawable != null }
        assertTrue(form.findViewById<android.widget.RadioButton>(R.id.tv_gender_male).isChecked) // shown for my empty gender, and sent
        // Ends pending state-change animations so the screenshot shows the final drawables.
        form.window.decorView.jumpDrawablesToCurrentState()
        screenshot(form, "verify-2-form")
        form.click(R.id.tv_done)
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        // A successful submit starts MainActivity.
        val back = follow(form, MainActivity::class.java)
        back.findViewById<View>(R.id.a1m).performClick() // the rooms tab shows me verified: no VIP guide, its menu offers a room
        settle()
        val tab = back.supportFragmentManager.fragments.filterIsInstance<ChatRoomListFm>().single().requireView()
        assertEquals(View.GONE, tab.findViewById<View>(R.id.b0t).visibility)
        tab.findViewById<View>(R.id.vf).performClick()
        // Clicking vf opens a popup window; the test waits until it is showing before reading its
        // content view.
        waitFor { shadowOf(back.application).latestPopupWindow?.isShowing == true }
        val menu = shadowOf(back.application).latestPopupWindow.contentView
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(menu.findViewById<View>(R.id.i8).visibility, menu.findViewById<View>(R.id.j3).visibility))
        screenshot(back, "verify-3-rooms-tab")

        // The server must hold what the form sent: the nickname, gender "M" from the preselected
        // male button, and the uploaded avatar, whose stored address ends with the file name.
        val me = StubServer.USERS[MyApplication.getCurrentUser().id]!!
        assertEquals("Anchor Amy", me["nickname"].asString)
        assertEquals("M", me["gender"].asString)
        assertTrue(me["avatar"].asString.endsWith("avatar.png"))
        // Verification is read back through the repository, and the cached current user must now
        // be marked as an anchor.
        val status = runBlocking { ChatroomVerifyRepository().getVerificationStatus(MyApplication.getCurrentUser().id) }
        assertTrue(status.data!!.isVerification)
        assertTrue(MyApplication.getCurrentUser().isChatroomAnchor)
    }

    @Test
    fun serverRefusesBadCodesAndUnuploadedAvatars() = runBlocking {
        val inviter = signUp("inviter-rules-device")
        loginHome("anchor-rules-device")
        val repo = ChatroomVerifyRepository()
        val mine = MyApplication.getCurrentUser().id
        // A user's own cuteId is not a valid invitation code for that user.
        assertEquals("invalid invitation code", repo.checkInvitationCode(StubServer.USERS[mine]!!["cuteId"].asString).msg)
        // The code is checked before the avatar: with both wrong, only the code error is reported.
        assertEquals("invalid invitation code", repo.submitVerification("https://cdn.example/a.png", "N", "2000-01-01", "1", "F").msg)
        val code = inviter["cuteId"].asString
        // With a valid code, an avatar address the server never received is refused next.
        assertEquals("avatar not uploaded", repo.submitVerification("https://cdn.example/a.png", "N", "2000-01-01", code, "F").msg)
        // A one-byte file is enough to count as uploaded here.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1)) }
        // The token gives uploadUrl, where the bytes are sent, and url, the address to submit.
        val upload = repo.getImageUploadToken(image.name).data!!
        repo.uploadImage(upload.uploadUrl!!, image.path)
        // deepCopy snapshots the user record so the refused submit can be compared against it in
        // full.
        val before = StubServer.USERS[mine]!!.deepCopy()
        // With code and avatar now valid, the empty gender is the only remaining fault.
        assertEquals("gender is required", repo.submitVerification(upload.url!!, "N", "2000-01-01", code, "").msg)
        assertEquals(before, StubServer.USERS[mine]) // a refused submit changes nothing
        assertFalse(repo.getVerificationStatus(mine).data!!.isVerification)
    }
}
