package im

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.screenshot
import testutil.waitFor

/** The message tab of home: another user's message (through the stub server) lists the chat, unread, and a tap opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MessageTabTest {

    @Test
    fun aMessageFromAnotherUserListsTheChatWithItsUnreadCount() {
        val home = loginHome("tab-a", "Amy")
        val b = Peer("tab-b", "Ben")
        b.send(me().imUsername, "hi from B")
        b.send(me().imUsername, "are you there?")
        val list = messageTab(home)
        waitFor { list.rows().any { it.findViewById<TextView>(R.id.ach)?.text == "are you there?" } }
        val row = list.rows().last()
        waitFor { row.findViewById<TextView>(R.id.ag1).text == "Ben" }
        assertEquals("2", row.findViewById<TextView>(R.id.aiw).text)
        assertEquals("2", home.findViewById<TextView>(R.id.afm).text)
        assertEquals(2, NIMClient.getService(MsgService::class.java).totalUnreadCount)
        screenshot(home, "im-1-message-tab")

        row.performClick()
        val chat = shadowOf(home).nextStartedActivity
        assertEquals("com.syveza.app.mvp.ui.activity.IMActivity", chat.component!!.className)
        assertEquals(b.account, chat.getStringExtra("imUsername"))
    }
}
