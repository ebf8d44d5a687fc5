/*
 * Drives the AI character screens end to end under Robolectric against the stub server. Each test
 * logs in its own device, creates characters through the server's HTTP API, and moves through real
 * activities: it takes each recorded start intent and builds the next activity from it. The chat's
 * private view binding is read by reflection, and its list is inspected through the
 * ConcatAdapter's message and waiting adapters. What the list shows is compared with the
 * repository's stored messages. Replies are held back with a latch on AiRoutes.REPLIES so the
 * waiting state can be seen, and every chat opened through openChat goes into opened so the After
 * method can destroy it.
 */
package app.cylatix.syveza.ui.ai

import aichat.AiChatAdapter
import aichat.AiChatWaitAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import app.cylatix.binding.CharacterDetailBinding
import app.cylatix.binding.ChatInputBinding2
import app.cylatix.binding.MessageListItemBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.fm.MessageFm
import app.cylatix.syveza.mvvm.repository.AiChatRepository
import app.cylatix.syveza.util.ActivityRouteUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.view.dialog.ConfirmDialog
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import kotlinx.coroutines.runBlocking
import model.ChatMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.AiRoutes
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** AI characters from the start: detail, chat, the pushed replies, stored history, reset. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiChatTest {

    /**
     * The activity most recently reached by login or homeFromStart; openChat and aiRow start from
     * it, and aiRow casts it to MainActivity, so aiRow needs homeFromStart first.
     */
    private lateinit var home: Activity
    /**
     * Id of the logged-in user, read once login has stored the current user; used as a message
     * party and in the FREE_USED key.
     */
    private var me = 0L
    private val opened = mutableListOf<ActivityController<AIChatUI>>()

    /** Chats left open would go on observing the app-wide push key in the next tests. */
    @After
    fun closeChats() {
        // Chats a test already destroyed itself are skipped, so each controller is torn down once.
        opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        AiRoutes.CHARS.clear() // the message tab of later tests lists no characters
    }

    /**
     * Sets ANDROID_ID to device before the login page is built, so each test logs in as a device
     * of its own, then polls until the click on ga has recorded a start intent.
     */
    private fun login(device: String) {
        StubServer.start()
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        // The class is taken from the recorded intent because a new device is sent to the profile
        // step rather than straight to MainActivity; the cast is unchecked.
        home = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        me = MyApplication.getCurrentUser().id
    }

    /** A character made through the stub server's own API. */
    private fun character(name: String, price: Int, free: Int): Long {
        // price is sent as goldPrice and free as freeCount; the tests read them back as the
        // detail's price text and the chat's free-message tip. The id comes from data.id of the
        // reply, and a reply without it throws JSONException.
        val body = JSONObject(mapOf("name" to name, "gender" to "F", "age" to 22, "goldPrice" to price, "freeCount" to free,
            "intro" to "$name likes tea", "shortIntro" to "Sips tea", "initialMsg" to "Hi, I am $name", "description" to "A calm tea master", "personality" to "Warm", "scenario" to "A tea house", "rule" to "Be kind")).toString()
        val reply = OkHttpClient().newCall(Request.Builder().url(StubServer.start() + "ai/chat/char")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        return JSONObject(reply).getJSONObject("data").getLong("id")
    }

    /**
     * Reads the private mViewBinding field declared on TransparentStatusBar2UI, so it works for
     * any screen extending it; B is unchecked, so asking for the wrong binding type fails only
     * where the result is used.
     */
    private fun <B> bindingOf(ui: Activity): B {
        val field = TransparentStatusBar2UI::class.java.getDeclaredField("mViewBinding").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") return field.get(ui) as B
    }

    /**
     * startAiChat only records the start intent under Robolectric, so the chat is built from that
     * intent; a non-empty title is taken as the sign that the character has loaded.
     */
    private fun openChat(from: Activity, id: Long): ActivityController<AIChatUI> {
        ActivityRouteUtils.startAiChat(from, id)
        val chat = Robolectric.buildActivity(AIChatUI::class.java, shadowOf(from).nextStartedActivity).setup()
        opened.add(chat)
        waitFor { bindingOf<ChatInputBinding2>(chat.get()).tvTitle.text.isNotEmpty() }
        return chat
    }

    /**
     * Relies on the ConcatAdapter's order: index 1 holds the AiChatAdapter of messages and index 2
     * the AiChatWaitAdapter, and a change of order breaks the casts in the next two helpers.
     */
    private fun adapters(chat: AIChatUI) = (bindingOf<ChatInputBinding2>(chat).recyclerView.adapter as ConcatAdapter).adapters
    private fun messages(chat: AIChatUI) = (adapters(chat)[1] as AiChatAdapter).data.map { it.content }
    /**
     * The wait adapter has exactly one item while a reply is pending, for example between sending
     * and the release of a held reply.
     */
    private fun waiting(chat: AIChatUI) = (adapters(chat)[2] as AiChatWaitAdapter).itemCount == 1
    /**
     * Blocks on the repository's suspend query; the result is reversed so its order matches the
     * list's, letting tests compare the two directly.
     */
    private fun stored(id: Long) = runBlocking { AiChatRepository.getInstance().queryMessages(id) }.map { it.content }.reversed()

    /**
     * Advances the paused main looper by ms, running the posted and delayed tasks that fall due in
     * that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Types the text, lets the main looper run 600 ms, then clicks btnSend; whether anything is
     * sent is left to the chat's own checks, as the blank and while-replying cases show.
     */
    private fun send(chat: AIChatUI, text: String) {
        val b = bindingOf<ChatInputBinding2>(chat)
        b.etContent.setText(text)
        idle(600)
        b.btnSend.performClick()
    }

    /** Home from the start (through the profile step), kept so it can be resumed. */
    private fun homeFromStart(device: String): ActivityController<MainActivity> {
        login(device)
        // After login, home is the profile-step activity; the click on gb records the start of
        // MainActivity.
        home.findViewById<View>(R.id.gb).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(home).nextStartedActivity; next != null }
        // The controller is returned so a test can pause and resume home; home is set to the built
        // MainActivity so aiRow can cast it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { home = it.get() }
    }

    /** The message tab's row of the character [name], once listed. */
    private fun aiRow(name: String): MessageListItemBinding {
        // Each call clicks a1q and reads the one MessageFm in the fragment manager; single throws
        // if there are none or several.
        home.findViewById<View>(R.id.a1q).performClick()
        idle(10)
        val list = (home as MainActivity).supportFragmentManager.fragments.filterIsInstance<MessageFm>().single().requireView().findViewById<RecyclerView>(R.id.a4r)
        var row: View? = null
        // Only attached child views are searched, so the row must be laid out; each poll idles 10
        // ms so the list can bind its rows.
        waitFor { idle(10); row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.ag1)?.text == name }; row != null }
        return MessageListItemBinding.bind(row!!)
    }

    @Test
    fun messageTabListsTheCharacterWhoseDetailOpensTheChat() {
        // Price 3 and 2 free messages: the detail later shows "a_x 3" and the chat tip 2 free
        // messages left.
        val id = character("Mira", 3, 2)
        val main = homeFromStart("ai-detail")
        // Before any message, the row shows the character's shortIntro.
        assertEquals("Sips tea", aiRow("Mira").tvContent.text)
        screenshot(home, "ai-0-message-tab")
        aiRow("Mira").civAvatar.performClick()
        val detail = Robolectric.buildActivity(AIDetailUI::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val b = bindingOf<CharacterDetailBinding>(detail)
        b.ivExample.performClick() // before the detail has loaded: nothing to show yet
        waitFor { b.tvName.text == "Mira" }
        assertEquals("22", b.tvSex.text.toString())
        assertEquals("a_x 3", b.tvPrice.text.toString())
        assertEquals("Mira likes tea", b.tvIntro.text.toString())
        screenshot(detail, "ai-1-detail")

        b.btnChat.performClick()
        // btnChat finishes the detail screen; the chat is then opened from it.
        assertTrue(detail.isFinishing)
        val chat = openChat(detail, id)
        val c = bindingOf<ChatInputBinding2>(chat.get())
        assertEquals("Mira", c.tvTitle.text.toString())
        assertEquals("Free messages left: 2", c.tvTip.text.toString())
        assertTrue(c.tipView.isShown)
        screenshot(chat.get(), "ai-2-chat")
        send(chat.get(), "hello Mira")
        // Two rows: the sent text and the reply.
        waitFor { messages(chat.get()).size == 2 }
        chat.pause().stop().destroy()
        main.pause().resume() // back on the message tab: the row shows the last message; a tap reopens the chat
        // The reply names the character, counts the words and lists them in reverse: "hello Mira"
        // gives "Mira heard 2 word(s): Mira hello".
        waitFor { aiRow("Mira").tvContent.text == "Mira heard 2 word(s): Mira hello" }
        screenshot(home, "ai-2b-message-tab")
        aiRow("Mira").root.performClick()
        // The reopening intent carries the character id under key_id; 0 is only the default if it
        // is missing.
        assertEquals(id, shadowOf(home).nextStartedActivity.getLongExtra("key_id", 0))
    }

    @Test
    fun sendWaitsForThePushedReplyThenCoinsPayOrRechargeOpens() {
        login("ai-send")
        val id = character("Nox", 4, 1)
        val chat = openChat(home, id).get()

        // A whitespace-only text must add no row.
        send(chat, "   ")
        waitFor { true }
        assertEquals(emptyList<String>(), messages(chat))

        // The latch blocks a task queued on AiRoutes.REPLIES; the test relies on it to hold back
        // the reply until hold.countDown(), keeping the chat waiting.
        val hold = CountDownLatch(1)
        AiRoutes.REPLIES.submit { hold.await() }
        send(chat, "tell me a story")
        waitFor { waiting(chat) }
        assertEquals(listOf("tell me a story"), messages(chat))
        screenshot(chat, "ai-3-waiting")
        send(chat, "again") // refused while replying (a toast says so)
        // Nox has 1 free message; only "tell me a story" used it, so the refused "again" was not
        // counted.
        assertEquals(1, AiRoutes.FREE_USED["$me:$id"])
        hold.countDown()
        waitFor { messages(chat).size == 2 }
        // Four words, in reverse order.
        assertEquals("Nox heard 4 word(s): story a me tell", messages(chat)[1])
        assertTrue(!waiting(chat))
        // The history is polled because it is written after the reply reaches the list.
        waitFor { stored(id).size == 2 }
        assertEquals(messages(chat), stored(id))
        screenshot(chat, "ai-4-reply")

        // Worked example: 6 coins at price 4. "second" leaves 2, and "third" needs 4 while 2
        // remain, so it opens recharge instead of sending.
        StubServer.USERS[me]!!.addProperty("coins", 6) // as a recharge would have left them
        send(chat, "second")
        waitFor { messages(chat).size == 4 }
        assertEquals(2, StubServer.USERS[me]!!["coins"].asInt)
        send(chat, "third")
        var recharge: Intent? = null
        waitFor { recharge = shadowOf(chat).nextStartedActivity; recharge != null }
        assertEquals(RechargeDialogUI::class.java.name, recharge!!.component!!.className)
        // The recharge screen gets its origin and the character id in key_param.
        assertEquals("from=aiChat&charId=$id", recharge!!.getStringExtra("key_param"))
        screenshot(Robolectric.buildActivity(RechargeDialogUI::class.java, recharge).setup().get().also { idle(1000) }, "ai-5-recharge")
        // The refused "third" adds no row and costs nothing.
        assertEquals(4, messages(chat).size)
        assertEquals(2, StubServer.USERS[me]!!["coins"].asInt)
    }

    @Test
    fun reopeningShowsTheStoredHistoryPageByPage() {
        login("ai-history")
        val id = character("Ode", 0, 0)
        // Saves 25 messages with sendTime i × 1000 ms. Even i come from the character with role
        // ai, odd i from the user with role user, so their order follows the number.
        runBlocking {
            for (i in 1..25) AiChatRepository.getInstance().saveMessage(
                ChatMessage("old $i", if (i % 2 == 0) id else me, if (i % 2 == 0) me else id, if (i % 2 == 0) "ai" else "user", 1).also { it.sendTime = i * 1000L })
        }
        val first = openChat(home, id)
        // The first page is the newest 20, old 6 to old 25.
        waitFor { messages(first.get()).size == 20 }
        assertEquals((6..25).map { "old $it" }, messages(first.get()))
        send(first.get(), "new one")
        // 20 rows, plus "new one" and its reply, make 22.
        waitFor { messages(first.get()).size == 22 }
        val refresh = bindingOf<ChatInputBinding2>(first.get()).smartRefreshLayout
        refresh.autoRefresh()
        idle(2000)
        // The refresh loads the remaining 5 older rows ahead of the rest: 22 + 5 = 27, with old 1
        // to old 25 first.
        waitFor { messages(first.get()).size == 27 }
        assertEquals((1..25).map { "old $it" }, messages(first.get()).take(25))
        idle(2000)
        // A second refresh finds nothing older, so the count stays 27 once refreshing stops.
        refresh.autoRefresh()
        idle(2000)
        waitFor { !refresh.isRefreshing }
        assertEquals(27, messages(first.get()).size)
        first.pause().stop().destroy()

        val again = openChat(home, id).get()
        waitFor { messages(again).size == 20 }
        // Reopening shows only the newest 20 stored rows, which now end with the new exchange.
        assertEquals(stored(id).takeLast(20), messages(again))
        assertEquals(listOf("new one", "Ode heard 2 word(s): one new"), messages(again).takeLast(2))
        screenshot(again, "ai-6-history")
    }

    @Test
    fun resetClearsTheChatButNotWhileReplying() {
        login("ai-reset")
        val id = character("Pim", 0, 0)
        val hold = CountDownLatch(1)
        // The reply is held before the chat opens, so the first chat is destroyed while still
        // waiting.
        AiRoutes.REPLIES.submit { hold.await() }
        val chat = openChat(home, id)
        send(chat.get(), "hello")
        waitFor { waiting(chat.get()) }
        chat.pause().stop().destroy()

        val again = openChat(home, id).get()
        // The pending reply outlives the screen: a new chat for the same character shows the
        // waiting row at once.
        assertTrue(waiting(again))
        bindingOf<ChatInputBinding2>(again).ivReset.performClick()
        assertTrue(ShadowDialog.getLatestDialog() !is ConfirmDialog) // refused while replying
        hold.countDown()
        waitFor { messages(again).size == 2 }
        assertTrue(!waiting(again))

        idle(600)
        bindingOf<ChatInputBinding2>(again).ivReset.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        // The dialog needs a layout pass first, because Bitmap.createBitmap throws on a zero width
        // or height.
        idle(100)
        val view = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        File("target/screens/ai-7-reset-dialog.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        dialog.mViewBinding.btnConfirm.performClick()
        // The reset also empties the repository, which is polled until it has no rows.
        waitFor { stored(id).isEmpty() }
        assertEquals(emptyList<String>(), messages(again))
        screenshot(again, "ai-8-after-reset")
        // A fresh chat for the same character also starts empty, so there was nothing left to
        // reload.
        assertEquals(emptyList<String>(), messages(openChat(home, id).get()))
    }
}
