package app.cylatix.syveza.chatroom

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import app.cylatix.sugar.R
import app.cylatix.syveza.util.ActivityRouteUtils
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
    val body = """{"deviceId":"$device"}""".toRequestBody("application/json".toMediaType())
    OkHttpClient().newCall(Request.Builder().url(StubServer.start() + "login/device").post(body).build()).execute().use {
        return JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject["user"].asJsonObject
    }
}

/** In the picker dialog now shown: sets its wheels (year, month 1-12, day) and presses [submit]. */
fun pick(submit: String, vararg values: Int) {
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    val wheels = ArrayList<NumberPicker>()
    val texts = ArrayList<TextView>()
    fun walk(v: View) {
        if (v is NumberPicker) wheels.add(v) else if (v is TextView) texts.add(v)
        if (v is ViewGroup && v !is NumberPicker) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    values.forEachIndexed { i, value -> wheels[i].value = value }
    texts.first { it.text == submit }.performClick()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerificationTest {
    @Test
    fun serverRefusesBadCodesAndUnuploadedAvatars() = runBlocking {
        val inviter = signUp("inviter-rules-device")
        loginHome("anchor-rules-device")
        val repo = ChatroomVerifyRepository()
        val mine = MyApplication.getCurrentUser().id
        assertEquals("invalid invitation code", repo.checkInvitationCode(StubServer.USERS[mine]!!["cuteId"].asString).msg)
        assertEquals("invalid invitation code", repo.submitVerification("https://cdn.example/a.png", "N", "2000-01-01", "1", "F").msg)
        val code = inviter["cuteId"].asString
        assertEquals("avatar not uploaded", repo.submitVerification("https://cdn.example/a.png", "N", "2000-01-01", code, "F").msg)
        assertFalse(repo.getVerificationStatus(mine).data!!.isVerification)
    }
}
