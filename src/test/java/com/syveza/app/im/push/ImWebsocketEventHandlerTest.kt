/*
 * Checks two flows: delivery of stub-server pushes by user and by key, and the read state of IM
 * messages while a chat is shown or stopped. The first test watches pushes both through typed
 * LiveDataBus observers tied to a test activity and through that activity's own event list. The
 * second uses the im helpers to log in, send from a peer, and read the unread count and the
 * message-tab badge.
 */
package com.syveza.app.im.push

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.syveza.util.ActivityRouteUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.syveza.app.mvp.ui.activity.IMActivity
import im.Peer
import im.loginHome
import im.me
import im.messageTab
import im.nextController
import testutil.screenshot
import app.cylatix.sugar.R
import app.cylatix.syveza.bus.LiveDataBus
import com.base.common.base.BaseActivity
import com.base.common.base.BasePresenter
import com.base.common.util.event.Event
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import model.ChatMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testutil.waitFor

/** After device login the app holds a websocket to the stub server; its pushes reach LiveDataBus "ws/..." observers and MVP screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImWebsocketEventHandlerTest {

    /**
     * A minimal screen with no presenter; it registers for events when its view is set up and
     * keeps every Event it receives, in arrival order.
     */
    class ChatScreen : BaseActivity<BasePresenter<*>?>() {
        val events = mutableListOf<Event<*>>()
        override fun createPresenter(): BasePresenter<*>? = null
        override fun initView(savedInstanceState: Bundle?) = registerEvent(true)
        override fun receiverEvent(event: Event<*>) {
            events.add(event)
        }
    }

    @Test
    fun serverPushesReachTheObserversOfTheirKeys() {
        StubServer.start()
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, "push-device")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        // Only the login's effect matters here; the started activity is never built.
        waitFor { shadowOf(login).nextStartedActivity != null }
        val me = MyApplication.getCurrentUser().id
        val screen = Robolectric.buildActivity(ChatScreen::class.java).setup().get()
        val paid = mutableListOf<Long>()
        val replies = mutableListOf<ChatMessage>()
        // Both observers are tied to screen's lifecycle, and each key is observed with the type
        // its payload is expected to have.
        LiveDataBus.with("ws/payment/success", Long::class.java).observe(screen) { paid.add(it) }
        LiveDataBus.with("ws/ai/msg/insert", ChatMessage::class.java).observe(screen) { replies.add(it) }

        // The push is retried until its result is positive. Because paid ends up holding only 42,
        // the earlier attempts must have delivered nothing.
        waitFor { StubServer.push(me, "payment/success", 42L) > 0 }
        StubServer.push(me, "ai/msg/insert", mapOf("content" to "hello", "fromId" to 7, "toId" to me, "role" to "ai", "type" to 1))
        // This push is addressed to another user, so neither the observers nor the screen may see
        // it: paid stays at 42 alone and exactly three events arrive.
        StubServer.push(me + 1, "payment/success", 1L)
        StubServer.push(me, "im/intimacy", mapOf("fromUserId" to 7, "toUserId" to me, "value" to 1.2))
        waitFor { screen.events.size == 3 }

        assertEquals(listOf(42L), paid)
        assertEquals("hello", replies.single().content)
        assertEquals(listOf("ws/payment/success", "ws/ai/msg/insert", "ws/im/intimacy"), screen.events.map { it.key })
        // The screen's event data is the raw push text, a JSON object whose data field carries the
        // pushed map.
        assertEquals(1.2, JSONObject(screen.events[2].data as String).getJSONObject("data").getDouble("value"), 0.0)
    }

    /** IMActivity sets the chatting account while shown: messages from it are read at once; after it stops they count as unread. */
    @Test
    fun aMessageForTheChattingAccountIsReadAtOnce() {
        val home = loginHome("chatting-a", "Amy")
        val b = Peer("chatting-b", "Ben")
        val im = NIMClient.getService(MsgService::class.java)
        ActivityRouteUtils.openChat(home, b.account)
        val chat = nextController(home, IMActivity::class.java)
        val rows = chat.get().findViewById<RecyclerView>(R.id.rvIM)
        assertEquals(b.account, ImWebsocketEventHandler.chattingAccount)
        b.send(me().imUsername, "while open")
        waitFor { rows.adapter!!.itemCount == 2 } // the chat's first row, then the message
        // A message from the shown account adds a row but leaves nothing unread.
        assertEquals(0, im.totalUnreadCount)

        chat.pause().stop()
        assertEquals(MsgService.MSG_CHATTING_ACCOUNT_NONE, ImWebsocketEventHandler.chattingAccount)
        b.send(me().imUsername, "while closed")
        // messageTab(home) runs before the badge afm is looked up in home; its own result is
        // dropped.
        val badge = messageTab(home).let { home.findViewById<TextView>(R.id.afm) }
        waitFor { im.totalUnreadCount == 1 && badge.text == "1" }
        screenshot(home, "push-chatting-closed")
        // Bringing the chat back marks the waiting message read: the unread count returns to 0 and
        // the badge is hidden.
        chat.start().resume()
        waitFor { im.totalUnreadCount == 0 && badge.visibility == View.GONE }
        chat.pause().stop().destroy()
    }
}
