/*
 * Runs one-to-one chat end to end under Robolectric against the stub server. Each test logs this
 * device in with loginHome, makes a Peer on another device string, and drives the message tab,
 * IMActivity and ImDetailsActivity with clicks and typed text. It then checks three things: the
 * app's views, the local message store through the IM SDK's MsgService, and the pushes the Peer
 * got. Server answers and pushes arrive on other threads, so most checks sit inside waitFor, and
 * each test uses its own pair of device strings.
 */
package im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import android.graphics.Bitmap
import android.util.Base64
import android.view.MotionEvent
import app.cylatix.syveza.util.ActivityRouteUtils
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowToast
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.syveza.app.im.custom.GiftAttachment
import android.widget.CompoundButton
import android.content.Intent
import com.syveza.app.mvp.ui.activity.IMActivity
import com.syveza.app.mvp.ui.activity.ImDetailsActivity
import h5.TokenStore
import helper.AccountLogoutHelper
import org.robolectric.Shadows.shadowOf
import com.syveza.app.mvp.ui.adapter.IMAdapter
import com.syveza.app.mvp.view.dialog.TipDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.shadows.ShadowDialog
import com.syveza.app.mvp.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.screenshot
import testutil.waitFor

/** One-to-one chat from the start: the message tab, opening a chat, sending and receiving. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ChatTest {

    /**
     * A getter, so each use asks NIMClient for the service again.
     */
    private val msgService get() = NIMClient.getService(MsgService::class.java)

    @Test
    fun aMessageFromAnotherUserListsTheChatUnreadUntilOpenedWhereTextIsSent() {
        val home = loginHome("chat-a", "Amy")
        val b = Peer("chat-b", "Ben")
        b.send(me().imUsername, "hi from B")
        val list = messageTab(home)
        // The ?. skips rows that have no R.id.ach view.
        waitFor { list.rows().any { it.findViewById<TextView>(R.id.ach)?.text == "hi from B" } }
        // R.id.afm shows the unread count as text, so Ben's one message gives "1".
        assertEquals("1", home.findViewById<TextView>(R.id.afm).text.toString())
        waitFor { list.rows().last().findViewById<TextView>(R.id.ag1).text == "Ben" } // the IM fetches the name after the row shows
        screenshot(home, "im-1-message-tab")

        list.rows().last().performClick()
        val chat = next(home, IMActivity::class.java)
        val rv = chat.findViewById<RecyclerView>(R.id.rvIM)
        // 2 is Ben's one message plus the item the adapter puts first, the same leading item the
        // history test checks at data[0].
        waitFor { chat.imUserCard != null && rv.adapter!!.itemCount == 2 }
        assertEquals(0, msgService.totalUnreadCount)
        // Opening the chat makes Ben receive an im/receipt push.
        waitFor { b.got("im/receipt").isNotEmpty() }
        // Both the tab badge afm and the row's aiw hide once nothing is unread.
        waitFor { home.findViewById<View>(R.id.afm).visibility == View.GONE && list.rows().last().findViewById<View>(R.id.aiw).visibility == View.GONE }
        b.send(me().imUsername, "still here")
        // A message that arrives while the chat is open adds one item, 2 to 3, and the next assert
        // finds it already read.
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(0, msgService.totalUnreadCount)

        chat.findViewById<View>(R.id.pu).performClick()
        // Clicking R.id.pu with empty input sends nothing, so the count stays 3.
        assertEquals(3, rv.adapter!!.itemCount)
        chat.findViewById<EditText>(R.id.editIMSend).setText("hello B")
        chat.findViewById<View>(R.id.pu).performClick()
        waitFor { b.got("im/msg").any { it["content"].asString == "hello B" } }
        // single() also proves Ben got exactly one im/msg; its uuid finds the same message in my
        // local store.
        val sent = msgService.queryMessageListByUuidBlock(listOf(b.got("im/msg").single()["uuid"].asString)).single()
        // Polled because the send result comes back asynchronously.
        waitFor { sent.status == MsgStatusEnum.success }
        assertEquals(MsgDirectionEnum.Out, sent.direct)
        // A successful send clears the input.
        assertTrue(chat.findViewById<EditText>(R.id.editIMSend).text.isEmpty())
        screenshot(chat, "im-2-chat")
    }

    /** What is sent to me while I am away (my IM not linked) is held by the server and reaches me, in order and unread, when I am back. */
    @Test
    fun messagesSentWhileIAmAwayReachMeWhenIAmBack() {
        loginHome("away-a", "Lena")
        val lena = me().imUsername
        val b = Peer("away-b", "Idris")
        AccountLogoutHelper().logout()
        b.send(lena, "Ferry leaves at nine")
        b.send(lena, "Bring the blue umbrella")
        // Logs in again with the same device string as the first call.
        val home = loginHome("away-a", "Lena")
        val list = messageTab(home)
        waitFor { list.rows().any { it.findViewById<TextView>(R.id.ach)?.text == "Bring the blue umbrella" } }
        // Both held messages count as unread, so the badge shows "2".
        assertEquals("2", home.findViewById<TextView>(R.id.afm).text.toString())
        val adapter = openChat(home, b).findViewById<RecyclerView>(R.id.rvIM).adapter as IMAdapter
        // 3 is the leading item plus the two messages, checked next in send order.
        waitFor { adapter.data.size == 3 }
        assertEquals(listOf("Ferry leaves at nine", "Bring the blue umbrella"), adapter.data.takeLast(2).map { it.content })
    }

    /**
     * Opens the chat by account and returns only once imUserCard, prices and intimacy are all
     * loaded, since later asserts read them.
     */
    private fun openChat(home: MainActivity, with: Peer): IMActivity {
        ActivityRouteUtils.openChat(home, with.account)
        val chat = next(home, IMActivity::class.java)
        waitFor { chat.imUserCard != null && chat.prices != null && chat.intimacy != null }
        return chat
    }

    /**
     * An extension on IMActivity that hands the chat's message list to the fixture's
     * RecyclerView.rows.
     */
    private fun IMActivity.rows() = findViewById<RecyclerView>(R.id.rvIM).rows()

    @Test
    fun aPictureAVoiceMessageAndAGiftReachTheOtherUserAndTheGiftCostsMyCoins() {
        val home = loginHome("media-a", "Amy")
        val b = Peer("media-b", "Ben")
        // Sets my coins directly in the server's user record, so the gift below can be paid for.
        StubServer.USERS[me().id]!!.addProperty("coins", 100)
        // Ben posts five images, and the card shows 4 of them.
        b.post("post", "content" to "trip", "images" to "1.png,2.png,3.png,4.png,5.png")
        val chat = openChat(home, b)
        waitFor { chat.findViewById<RecyclerView>(R.id.imCardAlbum)?.adapter?.itemCount == 4 } // his card: his pictures, 4 at most

        val picture = File(chat.cacheDir, "photo.png")
        // Writes a real 40×40 PNG so its byte length can be compared with what the server stores.
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3399CC.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker ignores taps within 800 ms of the clock's start
        chat.findViewById<View>(R.id.dx).performClick()
        // Only checks that the picker was started. Its result is fed in through the listener next
        // instead of through the picker's UI.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        // Calls the selector's result listener directly with one LocalMedia pointing at the PNG.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        waitFor { b.got("im/msg").any { it["type"].asString == "image" } }
        val image = b.got("im/msg").single()
        // The server returns the stored image as Base64 under data (flag 0 is Base64.DEFAULT);
        // decoded, it must have as many bytes as the file.
        assertEquals(picture.length().toInt(), Base64.decode(Peer.call("GET", image["url"].asString, b.token, null)["data"].asString, 0).size)

        chat.findViewById<View>(R.id.btnImVoiceSwitch).performClick()
        val record = chat.findViewById<View>(R.id.rbtnImVoice)
        assertTrue(record.isShown)
        // A down on the record button is expected to start recording and show R.id.vImRecordBg.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(chat.findViewById<View>(R.id.vImRecordBg).isShown)
        // Moving the shadow clock 3 s between down and up makes the recording 3000 ms long, the
        // duration checked below.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { b.got("im/msg").any { it["type"].asString == "audio" } }
        // attach arrives as a JSON string inside the push, so it is parsed a second time.
        assertEquals(3000, JsonParser.parseString(b.got("im/msg").last()["attach"].asString).asJsonObject["duration"].asInt)

        chat.findViewById<View>(R.id.btnIMGift).performClick()
        val gifts = chat.findViewById<RecyclerView>(R.id.pg)
        // The server is expected to offer three gifts; row 0 is sent first and row 2 later.
        waitFor { gifts.adapter!!.itemCount == 3 }
        gifts.rows()[0].performClick()
        chat.findViewById<View>(R.id.ft).performClick()
        waitFor { b.got("im/msg").any { it["type"].asString == "custom" } }
        // The first gift leaves 90 of the 100 coins, charged on the server before the label
        // R.id.ajp shows it.
        assertEquals(90, StubServer.USERS[me().id]!!["coins"].asInt)
        waitFor { chat.findViewById<TextView>(R.id.ajp).text.toString() == "90" }
        // A row with a shown R.id.imGift proves the gift also appears in my own chat.
        waitFor { chat.rows().any { it.findViewById<TextView>(R.id.imGift)?.isShown == true } }
        screenshot(chat, "im-3-gift-panel")

        // With row 2, the server must not charge (coins stay 90), and the app opens
        // RechargeDialogUI instead.
        gifts.rows()[2].performClick()
        chat.findViewById<View>(R.id.ft).performClick()
        var recharge: Intent? = null
        // Polled like nextController, since the start follows a network answer.
        waitFor { recharge = shadowOf(chat).nextStartedActivity; recharge != null }
        assertEquals(RechargeDialogUI::class.java.name, recharge!!.component!!.className)
        assertEquals(90, StubServer.USERS[me().id]!!["coins"].asInt)
        // Back is expected to close the bottom panel rather than the activity, as the next line
        // checks.
        chat.onBackPressed()
        assertTrue(!chat.isFinishing && !chat.findViewById<View>(R.id.rlIMBottomLayout).isShown)
        chat.scrollToBottom()
        screenshot(chat, "im-4-picture-voice-gift")
    }

    @Test
    fun historyLoadsPageByPageAndTheOtherUsersReceiptsAndRevokesReachTheChat() {
        val home = loginHome("history-a", "Amy")
        val b = Peer("history-b", "Ben")
        // Holds the uuids in send order, so sent.last() is "message 55".
        val sent = (1..55).map { b.send(me().imUsername, "message $it") }
        waitFor { msgService.totalUnreadCount == 55 }
        val chat = openChat(home, b)
        val adapter = chat.findViewById<RecyclerView>(R.id.rvIM).adapter as IMAdapter
        // The first page holds the latest 50, messages 6 to 55.
        assertEquals((6..55).map { "message $it" }, adapter.data.map { it.content })
        val refresh = chat.findViewById<SmartRefreshLayout>(R.id.srlIM)
        refresh.autoRefresh()
        // 56 is the leading GiftAttachment item plus all 55 messages, once messages 1 to 5 are
        // loaded.
        waitFor { adapter.data.size == 56 }
        // Runs 2 s of looper time so the refresh finishes and isRefreshing turns false.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(refresh.isRefreshing)
        assertEquals(-2, (adapter.data[0].attachment as GiftAttachment).type)
        assertEquals((1..55).map { "message $it" }, adapter.data.drop(1).map { it.content })

        chat.findViewById<EditText>(R.id.editIMSend).setText("did you read this?")
        chat.findViewById<View>(R.id.pu).performClick()
        // The item just added is mine; its status and read flag are polled on that same object.
        val mine = adapter.data.last()
        waitFor { mine.status == MsgStatusEnum.success }
        assertFalse(mine.isRemoteRead)
        // Ben's receipt carries the current time, which is after my send.
        b.post("im/receipt", "to" to me().imUsername, "time" to System.currentTimeMillis())
        waitFor { mine.isRemoteRead }

        // Ben revokes his last message by uuid, and it must leave both the adapter and the local
        // store.
        b.post("im/revoke", "to" to me().imUsername, "uuid" to sent.last())
        waitFor { adapter.data.none { it.uuid == sent.last() } }
        assertTrue(msgService.queryMessageListByUuidBlock(listOf(sent.last())).isEmpty())
        // Scrolls to the end so my row, with its Read label, is laid out and found by rows().
        chat.findViewById<RecyclerView>(R.id.rvIM).scrollToPosition(adapter.itemCount - 1)
        waitFor { chat.rows().any { it.findViewById<TextView>(R.id.imRead)?.text == "Read" } }
        screenshot(chat, "im-5-history-receipt-revoke")
    }

    /** Intimacy rises by 0.1 a message; when it reaches 1.0 the chat reloads its prices, and video calls open up. */
    @Test
    fun translationAndTheRulesOfIntimacyAndBlocking() {
        val home = loginHome("rules-a", "Amy")
        val b = Peer("rules-b", "Ben")
        StubServer.USERS[me().id]!!.addProperty("coins", 100)
        b.send(me().imUsername, "bonjour")
        waitFor { msgService.totalUnreadCount == 1 }
        val chat = openChat(home, b)
        val adapter = chat.findViewById<RecyclerView>(R.id.rvIM).adapter as IMAdapter
        // Clicks R.id.u0 in the first row where it is shown, asking for a translation of Ben's
        // message.
        chat.rows().first { it.findViewById<View>(R.id.u0)?.isShown == true }.findViewById<View>(R.id.u0).performClick()
        waitFor { chat.rows().any { it.findViewById<TextView>(R.id.imTranslation)?.text == "[translated] bonjour" } }
        // The translation is also stored as the only value in that message's localExtension.
        assertEquals("[translated] bonjour", adapter.data.last().localExtension!!.values.single())
        screenshot(chat, "im-6-translated")

        // One message from Ben gives exactly 0.1; the tolerance is 0.
        assertEquals(0.1, chat.intimacy!!.data.intimacy, 0.0)
        val prices = chat.prices!!
        assertFalse(prices.data.videoCall.allowed)
        // Eight more make nine messages and 0.9, which is not yet enough to reload prices.
        repeat(8) { b.send(me().imUsername, "hi $it") }
        waitFor { chat.intimacy!!.data.intimacy == 0.9 }
        // assertSame checks identity, so any reload fails here even if its content is equal.
        assertSame(prices, chat.prices)
        // The tenth message reaches 1.0, and a new prices object replaces the old one.
        b.send(me().imUsername, "hi again")
        waitFor { chat.prices !== prices }
        assertTrue(chat.prices!!.data.videoCall.allowed)

        // Ben blocks me; with no fields, post sends an empty object with his token.
        b.post("user/block?toUserId=${me().id}")
        chat.findViewById<EditText>(R.id.editIMSend).setText("still there?")
        chat.findViewById<View>(R.id.pu).performClick()
        val refused = adapter.data.last()
        waitFor { refused.status == MsgStatusEnum.fail }
        // The server's refusal reaches the message as JSON in callbackExtension.
        assertEquals(403, JsonParser.parseString(refused.callbackExtension).asJsonObject["code"].asInt)
        assertTrue(b.got("im/msg").isEmpty())
        // The refusal also shows a TipDialog.
        assertTrue(ShadowDialog.getLatestDialog() is TipDialog)
    }

    @Test
    fun theChatDetailsSetARemarkBlockTheUserAndClearTheHistory() {
        val home = loginHome("details-a", "Amy")
        val b = Peer("details-b", "Ben")
        val hello = b.send(me().imUsername, "hello")
        waitFor { msgService.totalUnreadCount == 1 }
        val chat = openChat(home, b)
        // R.id.og opens ImDetailsActivity for this chat.
        chat.findViewById<View>(R.id.og).performClick()
        val details = next(chat, ImDetailsActivity::class.java)
        assertEquals("Ben", details.findViewById<TextView>(R.id.ae6).text)

        details.findViewById<View>(R.id.a5e).performClick()
        // The dialog opened by the a5e click is taken as the latest one; li is its input and e8
        // confirms.
        val remark = ShadowDialog.getLatestDialog()
        remark.findViewById<EditText>(R.id.li).setText("Benny")
        remark.findViewById<View>(R.id.e8).performClick()
        // The remark shows in ae7 at once, and the dialog is closed.
        assertEquals("Benny", details.findViewById<TextView>(R.id.ae7).text)
        assertFalse(remark.isShowing)

        // Asks the server for my block list on each call, using the app's token from TokenStore,
        // and looks for Ben's account anywhere in the reply text.
        val blocked = { Peer.call("GET", "user/block/list", TokenStore.getToken(), null).toString().contains(b.account) }
        assertFalse(blocked())
        details.findViewById<View>(R.id.a5a).performClick()
        waitFor { blocked() && details.findViewById<CompoundButton>(R.id.a6n).isChecked }
        // Blocking sets the details screen's result code to 5003; clearing below sets it to 5002.
        assertEquals(5003, shadowOf(details).resultCode)
        screenshot(details, "im-7-details")

        details.findViewById<View>(R.id.a5c).performClick()
        assertEquals(5002, shadowOf(details).resultCode)
        // Clearing removes Ben's message from the local store, found by its uuid.
        assertTrue(msgService.queryMessageListByUuidBlock(listOf(hello)).isEmpty())
        // Delivers the 5002 result to the chat through its shadow, after which the chat must show
        // no items.
        shadowOf(chat).receiveResult(Intent(chat, ImDetailsActivity::class.java), 5002, null)
        assertEquals(0, chat.findViewById<RecyclerView>(R.id.rvIM).adapter!!.itemCount)
    }

    /** The user card's imStatus: 2 (they blocked me) keeps my message on my device only, 3 (I blocked them) shows its prompt. */
    @Test
    fun aChatWithABlockingOrBlockedUserFollowsTheCardsStatus() {
        val home = loginHome("status-a", "Amy")
        val b = Peer("status-b", "Ben")
        // Ben blocks me before the chat opens, so the card loads with imStatus 2.
        b.post("user/block?toUserId=${me().id}")
        var chat = openChat(home, b)
        assertEquals(2, chat.imUserCard!!.data!!.imStatus)
        chat.findViewById<EditText>(R.id.editIMSend).setText("hello?")
        chat.findViewById<View>(R.id.pu).performClick()
        // The message is found in my local store by the uuid of the adapter's last item.
        assertEquals("hello?", msgService.queryMessageListByUuidBlock(listOf((chat.findViewById<RecyclerView>(R.id.rvIM).adapter as IMAdapter).data.last().uuid)).single().content)
        assertTrue(b.got("im/msg").isEmpty())
        chat.finish()

        Peer.call("POST", "user/block?toUserId=${b.id}", TokenStore.getToken(), JsonObject())
        chat = openChat(home, b)
        chat.findViewById<EditText>(R.id.editIMSend).setText("hello again")
        chat.findViewById<View>(R.id.pu).performClick()
        // The toast's text is read from android.R.id.message inside its view.
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "You blocked this user" }
        assertTrue(b.got("im/msg").isEmpty())
    }
}
