package app.cylatix.syveza.chatroom

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ChatRoomBinding
import app.cylatix.binding.SeatMenuBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.adapter.ChatRoomMessageAdapter
import app.cylatix.syveza.chatroom.dialog.ChatRoomMicMenuDialog
import app.cylatix.syveza.chatroom.vm.extend.isInRoom
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import h5.TokenStore
import im.zego.zegoexpress.ZegoExpressEngine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** The room screen from entering a room: seats, messages, the owner's and users' actions, gifts, PK, ranks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ChatRoomTest {
    private lateinit var url: String
    private val http = OkHttpClient()

    @Before
    fun start() {
        url = StubServer.start()
    }

    /** Calls the stub server as a client with a JSON body; returns the whole answer. */
    private fun call(method: String, path: String, token: String?, body: Map<String, Any?> = emptyMap()): JsonObject {
        val request = Request.Builder().url(url + "vchat/v1/" + path + if (method == "GET") "?" + body.entries.joinToString("&") { "${it.key}=${it.value}" } else "")
            .method(method, if (method == "GET") null else Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        return JsonParser.parseString(http.newCall(request.build()).execute().body!!.string()).asJsonObject
    }

    private fun ok(reply: JsonObject) = reply.also { assertEquals(reply.toString(), 200, it["code"].asInt) }

    private fun otherUser(device: String): Pair<String, Long> {
        val login = ok(call("POST", "../../login/device", null, mapOf("deviceId" to device)))["data"].asJsonObject
        return login["token"].asString to login["user"].asJsonObject["id"].asLong
    }

    private fun startApp(device: String): MainActivity {
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        val profile = next<SelectSexActivity>(login)
        profile.findViewById<View>(R.id.gb).performClick()
        return next(profile)
    }

    private inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** A room of mine made through the server's API, entered as the app enters it (startChatRoom). */
    private fun enterNewRoom(home: Activity, name: String, micTakeType: Int = 1): ChatRoomUI {
        val room = ok(call("POST", "room/opt/create", TokenStore.getToken(),
            mapOf("name" to name, "type" to 1, "micType" to 80, "micTakeType" to micTakeType)))["data"]
        ActivityRouteUtils.startChatRoom(home, Gson().fromJson(room, ChatRoomEntity::class.java))
        val ui = next<ChatRoomUI>(home)
        waitFor { binding(ui).micView.adapter!!.itemCount == 8 && ui.viewModel.isInRoom() }
        return ui
    }

    private fun binding(ui: ChatRoomUI) = ui.mViewBinding as ChatRoomBinding

    private fun messages(ui: ChatRoomUI) = (binding(ui).chatMsgRecyclerView.adapter as ChatRoomMessageAdapter).getMessages().map { it.content }

    private fun seat(ui: ChatRoomUI, index: Int): View {
        val rv = binding(ui).micView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(index - 1)!!.itemView
    }

    private inline fun <reified D : DialogFragment> dialog(ui: ChatRoomUI): D {
        var found: D? = null
        waitFor { found = ui.supportFragmentManager.findFragmentByTag(D::class.java.simpleName) as? D; found?.view != null }
        return found!!
    }

    @Test
    fun enterARoomChatTakeASeatMuteAndLeaveIt() {
        val home = startApp("room-owner-1")
        val ui = enterNewRoom(home, "Evening chat")
        val b = binding(ui)
        assertEquals("Evening chat", b.tvRoomName.text.toString())
        assertTrue(b.tvRoomId.text.startsWith("ID: 3000"))
        assertEquals("ac2", messages(ui).first())

        val (guest, guestId) = otherUser("room-guest-1")
        val roomId = ui.viewModel.room.room!!.id
        ok(call("POST", "room/user/enter", guest, mapOf("roomId" to roomId)))
        waitFor { messages(ui).count { it!!.endsWith("entered") } == 2 }

        b.bottomView.getBtnSendView().performClick()
        assertEquals(View.VISIBLE, b.inputView.visibility)
        (b.inputView.getChildAt(0) as EditText).setText("Hello room")
        b.inputView.getBtnSendView().performClick()
        waitFor { "Hello room" in messages(ui) }
        ok(call("POST", "room/msg/send", guest, mapOf("roomId" to roomId, "content" to "Hi owner")))
        waitFor { "Hi owner" in messages(ui) }

        seat(ui, 3).performClick()
        SeatMenuBinding.bind(dialog<ChatRoomMicMenuDialog>(ui).requireView()).btnUp.performClick()
        waitFor { ui.viewModel.getMicUser(3)?.user?.id == MyApplication.getCurrentUser().id }
        assertEquals("$roomId-${MyApplication.getCurrentUser().id}", ZegoExpressEngine.getEngine().publishedStream)
        assertEquals(View.VISIBLE, b.bottomView.getBtnMicView().visibility)
        b.bottomView.getBtnMicView().performClick()
        assertTrue(ZegoExpressEngine.getEngine().isMicrophoneMuted)
        screenshot(ui, "room-1-entered-chat-seat")

        seat(ui, 3).performClick()
        val confirm = dialog<TwoButtonDialog>(ui)
        app.cylatix.binding.DialogBinding.bind(confirm.requireView()).btnRight.performClick()
        waitFor { ui.viewModel.getMicUser(3) == null }
        assertEquals(null, ZegoExpressEngine.getEngine().publishedStream)
        assertEquals(guestId, ok(call("GET", "room/user/list", guest, mapOf("roomId" to roomId)))["data"].asJsonObject["list"].asJsonArray[1].asJsonObject["user"].asJsonObject["id"].asLong)
    }
}
