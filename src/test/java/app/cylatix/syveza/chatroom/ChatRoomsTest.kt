/*
 * Drives the rooms tab end to end under Robolectric against a stub HTTP server. Each test first
 * sets up users and rooms by calling the server directly through api. It then opens home through
 * roomsTab, clicks through the real screens, and uses waitFor to poll until lists, toasts or
 * started activities show the expected data. Calls made as the app's own user read
 * TokenStore.getToken(), so they only work after roomsTab has logged that user in. Intents are
 * checked through parcelled, so the room asserted is the one a started screen would receive.
 */
package app.cylatix.syveza.chatroom

import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.dialog.InputTextDialog
import app.cylatix.syveza.chatroom.dialog.ModifyChatRoomBgDialog
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.fm.ChatRoomListFm
import app.cylatix.syveza.chatroom.fm.MyChatRoomFm
import app.cylatix.syveza.chatroom.fm.RecommendChatRoomFm
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.MainActivity
import h5.TokenStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.time.Duration
import java.util.Base64
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.loadsInPlace
import testutil.screenshot
import testutil.waitFor

/** The rooms tab from the start: room lists, search, the web page; the server's rooms are made through its API. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ChatRoomsTest {

    /**
     * Bob's room exists before Alice opens the tab, so the recommended list fetched on opening can
     * already hold it; waitFor keeps polling until the card's text is shown.
     */
    @Test
    fun roomsTabListsRecommendedFollowedHistoryAndJoinedRooms() {
        val bob = api(null, "POST", "login/device", """{"deviceId":"rooms-bob"}""")
        val room = api(bob["token"].asString, "POST", "vchat/v1/room/opt/create",
            """{"name":"Bob's songs","intro":"Sing along","type":2,"micType":100,"micTakeType":1}""")["room"].asJsonObject
        val home = roomsTab("rooms-alice")
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ChatRoomListFm>().single()
        val recommended = tab.resumedChild<RecommendChatRoomFm>()
        waitFor { "Bob's songs" in texts(recommended.view!!) }
        screenshot(home, "rooms-1-recommended")

        // A card opens the room's home (kept in my history), then the room screen with the room.
        cards(recommended).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so the loop keeps the first non-null
        // value in next instead of reading the shadow twice.
        var next: Intent? = null
        waitFor { next = shadowOf(home).nextStartedActivity; next != null }
        assertEquals("app.cylatix.syveza.chatroom.ChatRoomUI", next!!.component!!.className)
        // Reading the extra from a parcelled copy checks that ChatRoomEntity keeps its room id
        // through marshalling, as it would when the screen really starts.
        assertEquals(room["id"].asInt, parcelled(next!!).getParcelableExtra("key_data", ChatRoomEntity::class.java)!!.room!!.id)

        // The room screen follows and enters the room through the server.
        val body = """{"roomId":${room["id"]},"userId":${MyApplication.getCurrentUser().id}}"""
        // Both calls use the app's current token, so the server records Alice, not Bob, as
        // follower and visitor of Bob's room.
        api(TokenStore.getToken(), "POST", "vchat/v1/room/follow/add", body)
        api(TokenStore.getToken(), "POST", "vchat/v1/room/user/enter", body)
        tab.requireView().findViewById<View>(R.id.a_5).performClick()
        waitFor { tab.childFragmentManager.fragments.any { it is MyChatRoomFm && it.isResumed } }
        val mine = tab.resumedChild<MyChatRoomFm>()
        // Each tab click must swap in a RecommendChatRoomFm whose "type" argument is its position
        // plus one (first tab 1, third tab 3), and the room is expected under all three after the
        // follow and enter calls above.
        for ((index, tabId) in listOf(R.id.a9t, R.id.a9w, R.id.a9y).withIndex()) {
            mine.requireView().findViewById<View>(tabId).performClick()
            waitFor { mine.resumedChild<RecommendChatRoomFm>().arguments!!.getInt("type") == index + 1 }
            waitFor { "Bob's songs" in texts(mine.resumedChild<RecommendChatRoomFm>().view!!) }
            screenshot(home, "rooms-2-mine-$index")
        }
    }

    @Test
    fun searchFindsRoomsAndUsersByNameOrId() {
        // The room belongs to Carol, not to Dave who searches, so the results come from another
        // user's data.
        val carol = api(null, "POST", "login/device", """{"deviceId":"search-carol"}""")
        api(carol["token"].asString, "POST", "vchat/v1/room/opt/create",
            """{"name":"Carol's club","type":1,"micType":80,"micTakeType":1}""")
        val home = roomsTab("search-dave")
        home.findViewById<View>(R.id.vc).performClick()
        val search = follow(home, ChatRoomSearchUI::class.java)
        // Each search advances the main looper clock by a second, types the value, presses search,
        // then polls until the predicate holds for all shown texts in the result list.
        fun find(value: String, found: (List<String>) -> Boolean) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            search.findViewById<EditText>(R.id.et_search).setText(value)
            search.findViewById<View>(R.id.btn_search).performClick()
            waitFor { found(texts(search.findViewById(R.id.recycler_view))) }
        }
        find("Carol") { "Carol's club" in it }
        screenshot(search, "rooms-3-search-room")
        val cuteId = carol["user"].asJsonObject["cuteId"].asString
        // Searching by Carol's cuteId must show her as a user and must not show her room, so an id
        // query yields users only.
        find(cuteId) { "ID: $cuteId" in it && "Carol's club" !in it }
        screenshot(search, "rooms-4-search-user")
        // An empty query must leave no shown text, which also proves the previous user result was
        // cleared.
        find("") { it.isEmpty() }
    }

    @Test
    fun rankOpensTheWebPageWithItsTitle() {
        val home = roomsTab("web-erin")
        home.findViewById<View>(R.id.v2).performClick()
        val web = follow(home, ChatRoomWebUI::class.java)
        assertTrue(web.getString(R.string.ao) in texts(web.window.decorView))
        // lastLoadedUrl is the latest loadUrl call, so this checks the first page the screen
        // loads, before the in-place checks below.
        assertEquals("https://webapp.example/pages/wealthList/index",
            shadowOf(web.findViewById<WebView>(R.id.b16)).lastLoadedUrl)
        // the page's bridge hands out the token: another site's page opens in the browser instead
        assertTrue(loadsInPlace(web.findViewById(R.id.b16), "https://webapp.example/pages/wealthLevel/index"))
        assertFalse(loadsInPlace(web.findViewById(R.id.b16), "https://other.example/"))
        // The refused load above is what started this activity, so the check must come right after
        // it, before anything else starts one.
        assertEquals("https://other.example/", shadowOf(web).nextStartedActivity.dataString)
        screenshot(web, "rooms-5-web")
    }


    @Test
    fun createRoomWithItsOptionsListsItAndEntersIt() {
        val home = roomsTab("create-gina")
        val tab = home.supportFragmentManager.fragments.filterIsInstance<ChatRoomListFm>().single()
        // Each call advances the clock a second, clicks the entry and returns the newest popup
        // window's content, so every use sees a freshly built popup.
        fun popup(): View {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tab.requireView().findViewById<View>(R.id.vf).performClick()
            waitFor { shadowOf(home.application).latestPopupWindow?.isShowing == true }
            return shadowOf(home.application).latestPopupWindow.contentView
        }
        // Because it opens a new popup each time, the same helper first creates a room and later
        // enters it, depending on the server's state at that moment.
        fun createFromPopup() = popup().findViewById<View>(R.id.i8).performClick()

        // Not verified yet: the popup only offers the verification, which starts with the invitation code.
        val verification = popup()
        // isShown is false when the create entry or any parent is not visible, so the unverified
        // popup offers only the verification path.
        assertFalse(verification.findViewById<View>(R.id.i8).isShown)
        verification.findViewById<View>(R.id.j3).performClick()
        assertEquals(ChatroomInviteCodeUI::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // Gina becomes a verified anchor (invited by Hank) through the server, which lets her create rooms.
        val hank = api(null, "POST", "login/device", """{"deviceId":"create-hank"}""")
        // The token saved by the app's login is Gina's, so the calls below act as her.
        val gina = TokenStore.getToken()
        val avatar = api(gina, "POST", "vchat/v1/user/upload/file/token", """{"fileName":"gina.png"}""")
        // The stub's upload URL is reduced to its path after ".example/", so api sends the PUT of
        // the literal text "png" to the stub server's own base address.
        api(gina, "PUT", avatar["uploadUrl"].asString.substringAfter(".example/"), "png")
        // The invitation code is Hank's cuteId; trimMargin strips the "|" margin, leaving one JSON
        // object across two lines.
        api(gina, "POST", "vchat/v1/user/anchor/verification/male/submit", """{"invitationCode":"${hank["user"].asJsonObject["cuteId"]}",
            |"nickname":"Gina","birthday":"2000-01-01","gender":"female","avatar":"${avatar["url"].asString}"}""".trimMargin())
        createFromPopup()
        // peekNextStartedActivity does not remove the intent, which stays for follow to take.
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        val ui = follow(home, CreateChatRoomUI::class.java)

        // Without a name the server refuses the room.
        ui.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "name is required" }

        ui.findViewById<View>(R.id.item_name).performClick()
        // idle runs the pending fragment transaction so the dialog is attached before single(),
        // which throws if there is none or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val nameDialog = ui.supportFragmentManager.fragments.filterIsInstance<InputTextDialog>().single()
        nameDialog.requireView().findViewById<EditText>(R.id.lt).setText("Gina's lounge")
        nameDialog.requireView().findViewById<View>(R.id.e8).performClick()
        ui.findViewById<View>(R.id.item_type).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Picker value 1 becomes room type 2 in the assertion below; confirm is the only TextView
        // whose text equals the confirm string.
        views<NumberPicker>(picker).single().value = 1
        views<TextView>(picker).single { it.text == ui.getString(R.string.confirm) }.performClick()
        // The mic option at adapter position 2 becomes micType 120 in the assertion below.
        ui.findViewById<RecyclerView>(R.id.mic_recycler_view).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The picker ignores an open within 600 ms of the last one, which another test's clock may have set.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        ui.findViewById<View>(R.id.item_cover).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(ui).nextStartedActivity.component!!.className)
        val cover = File(ui.cacheDir, "cover.png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
        // The selector activity does not run here, so its result is handed straight to the
        // configured listener as a LocalMedia pointing at the cached picture file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = cover.path }))
        ui.findViewById<View>(R.id.item_bg).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bgDialog = ui.supportFragmentManager.fragments.filterIsInstance<ModifyChatRoomBgDialog>().single()
        val backgrounds = bgDialog.requireView().findViewById<RecyclerView>(R.id.a4r)
        // Waiting until position 5 is bound makes sure the background list has loaded at least six
        // items before position 2 is clicked.
        waitFor { backgrounds.findViewHolderForAdapterPosition(5) != null }
        backgrounds.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitFor { ui.findViewById<ImageView>(R.id.iv_bg).drawable != null }
        screenshot(ui, "rooms-6-create")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ui.findViewById<View>(R.id.btn_confirm).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(ui).nextStartedActivity; next != null }
        // Creation finishes the create screen and starts the room screen; the four fields are
        // compared as strings against the choices made above.
        assertTrue(ui.isFinishing)
        val room = parcelled(next!!).getParcelableExtra("key_data", ChatRoomEntity::class.java)!!.room!!
        assertEquals(listOf("Gina's lounge", "2", "120", "1"), listOf(room.name, "${room.type}", "${room.micType}", "${room.micTakeType}"))
        assertTrue(room.bgImage!!.startsWith("data:image/png"))
        // The icon ending in the file's name shows that the picked file's path reached the created
        // room.
        assertTrue(room.icon!!, room.icon!!.endsWith("cover.png"))

        // Another user is offered the room; I enter my own room from the same entry.
        val rooms = api(hank["token"].asString, "GET", "vchat/v1/room/home/page?offset=0&limit=20")["list"].toString()
        assertTrue(rooms, "Gina's lounge" in rooms)
        createFromPopup()
        waitFor { next = shadowOf(home).nextStartedActivity; next != null }
        // After creating, the same entry leads Gina into her own room instead of to the create
        // screen.
        assertEquals("app.cylatix.syveza.chatroom.ChatRoomUI", next!!.component!!.className)
        assertEquals(room.id, parcelled(next!!).getParcelableExtra("key_data", ChatRoomEntity::class.java)!!.room!!.id)
    }

    /** Logs in on [device] from the launcher and opens the rooms tab of home. */
    private fun roomsTab(device: String): MainActivity {
        // The tab's fragment resumes only after the click, so waitFor must see a resumed
        // ChatRoomListFm before callers look it up.
        val home = loginHome(device)
        home.findViewById<View>(R.id.a1m).performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is ChatRoomListFm && it.isResumed } }
        return home
    }

    /**
     * Returns the first resumed child fragment of type T and throws if none is resumed, so callers
     * wait for the resume first.
     */
    private inline fun <reified T : Fragment> Fragment.resumedChild() =
        childFragmentManager.fragments.filterIsInstance<T>().first { it.isResumed }

    /**
     * The same id a4r also names the background list inside ModifyChatRoomBgDialog.
     */
    private fun cards(fm: Fragment) = fm.requireView().findViewById<RecyclerView>(R.id.a4r)

    /**
     * Writes the intent into a Parcel, rewinds to position 0 and reads a new Intent back; setting
     * the extras class loader lets getParcelableExtra find ChatRoomEntity.
     */
    private fun parcelled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { it.setExtrasClassLoader(javaClass.classLoader) }
    }

    companion object {
        /** A 1x1 picture. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

        /** The views under [view], [view] first. */
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

        /**
         * Keeps the depth-first order of all, so callers such as single and first see views parent
         * before child.
         */
        inline fun <reified T : View> views(view: View) = all(view).filterIsInstance<T>()

        /** The texts shown under [view]. */
        fun texts(view: View) = views<TextView>(view).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

        /** A request to the stub server as the user of [token]; returns its data. */
        fun api(token: String?, method: String, path: String, json: String? = null): JsonObject {
            // The path is appended to the base that StubServer.start() returns; with json null the
            // request has no body, which OkHttp allows for GET and rejects for POST or PUT.
            val request = Request.Builder().url(StubServer.start() + path)
                .method(method, json?.toRequestBody("application/json".toMediaType()))
            // The token header is sent only with a token, so device logins pass null.
            token?.let { request.header("token", it) }
            OkHttpClient().newCall(request.build()).execute().use {
                val reply = JsonParser.parseString(it.body!!.string()).asJsonObject
                // Every reply must carry code 200, with the whole reply as the failure message.
                assertEquals(reply.toString(), 200, reply["code"].asInt)
                // Data that is missing or not an object becomes an empty JsonObject, so callers
                // that never read data still get a value.
                return reply["data"]?.takeIf { d -> d.isJsonObject }?.asJsonObject ?: JsonObject()
            }
        }
    }
}
