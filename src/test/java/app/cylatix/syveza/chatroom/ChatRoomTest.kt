package app.cylatix.syveza.chatroom

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ChatRequestBinding
import app.cylatix.binding.ChatRoomBinding
import app.cylatix.binding.RequestListBinding
import app.cylatix.binding.WebViewBinding2
import app.cylatix.binding.SeatMenuBinding
import app.cylatix.binding.MicSoundBinding
import app.cylatix.binding.InputDialogBinding
import app.cylatix.syveza.chatroom.dialog.InputTextDialog
import app.cylatix.binding.ChatRoomInfoDialogBinding
import app.cylatix.syveza.chatroom.dialog.ChatRoomInfoDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomMemberListDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomMemberRequestListDialog
import app.cylatix.binding.ConversationContainerBinding
import app.cylatix.syveza.chatroom.dialog.ChatroomConversationListDialog
import app.cylatix.binding.ChatRoomDetailBinding
import app.cylatix.binding.ChatRoomMenuBinding
import app.cylatix.binding.ChatRoomPkStopBinding
import app.cylatix.binding.GiftPanelBinding
import app.cylatix.binding.IntegralDialogBinding
import app.cylatix.binding.LuckyGiftResultBinding
import app.cylatix.binding.RankListBinding
import app.cylatix.binding.RankTopThreeBinding
import app.cylatix.binding.RoomControlBarBinding
import app.cylatix.binding.SendListBinding
import app.cylatix.syveza.chatroom.dialog.ChatRoomGiftDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomMenuDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomPkResultDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomPkStartDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomPkStopDialog
import app.cylatix.syveza.chatroom.dialog.ChatroomScoreDialog
import app.cylatix.syveza.chatroom.dialog.LeaveRoomDialog
import app.cylatix.syveza.chatroom.dialog.WebViewDialog
import app.cylatix.syveza.chatroom.fm.ChatRoomGiftFm
import app.cylatix.syveza.chatroom.fm.FmChatroomScore
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import app.cylatix.binding.ChatRoomManagerMenuBinding
import app.cylatix.binding.ChatRoomSettingBinding
import app.cylatix.binding.ConfirmDialogBinding
import app.cylatix.binding.RefreshListPageBinding
import app.cylatix.binding.RemovableUserBinding
import app.cylatix.binding.UserProfileBinding
import app.cylatix.syveza.chatroom.dialog.ChatRoomAlertDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomManagerMenuDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomUserInfoDialog
import app.cylatix.syveza.chatroom.fm.ChatRoomBlackListAndKickListFm
import app.cylatix.syveza.chatroom.fm.ChatRoomSettingFm
import app.cylatix.sugar.R
import app.cylatix.binding.RefreshListBinding2
import app.cylatix.binding.WalletItemBinding
import app.cylatix.syveza.ui.PersonalInfoUI
import app.cylatix.syveza.ui.WalletRecordUI
import app.cylatix.syveza.chatroom.adapter.ChatRoomMessageAdapter
import app.cylatix.syveza.chatroom.dialog.ChatRoomMicMenuDialog
import app.cylatix.syveza.chatroom.vm.extend.getRoomId
import app.cylatix.syveza.chatroom.vm.extend.isInRoom
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseBindingAdapter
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.IMRoutes
import stubserver.StubServer
import testutil.loadsInPlace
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
        try {
            waitFor { found = ui.supportFragmentManager.findFragmentByTag(D::class.java.simpleName) as? D; found?.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("no ${D::class.java.simpleName}: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        return found!!
    }

    @Test
    fun enterARoomChatTakeASeatShowingMyWaveMuteAndLeaveIt() {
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
        fun wave() = MicSoundBinding.bind(seat(ui, 3)).soundSvga.visibility
        assertEquals(View.VISIBLE, wave())
        assertEquals(View.VISIBLE, b.bottomView.getBtnMicView().visibility)
        b.bottomView.getBtnMicView().performClick()
        assertTrue(ZegoExpressEngine.getEngine().isMicrophoneMuted)
        assertEquals(View.GONE, wave())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        b.bottomView.getBtnMicView().performClick()
        assertEquals(View.VISIBLE, wave())
        screenshot(ui, "room-1-entered-chat-seat")

        seat(ui, 3).performClick()
        val confirm = dialog<TwoButtonDialog>(ui)
        app.cylatix.binding.DialogBinding.bind(confirm.requireView()).btnRight.performClick()
        waitFor { ui.viewModel.getMicUser(3) == null }
        assertEquals(null, ZegoExpressEngine.getEngine().publishedStream)
        assertEquals(emptyMap<Long, Float>(), ui.viewModel.micVolumeLiveData.value)
        assertEquals(guestId, ok(call("GET", "room/user/list", guest, mapOf("roomId" to roomId)))["data"].asJsonObject["list"].asJsonArray[1].asJsonObject["user"].asJsonObject["id"].asLong)

        ok(call("POST", "../../im/send", guest, mapOf("uuid" to "room-im-1", "to" to "eve${MyApplication.getCurrentUser().id}", "type" to "text", "content" to "Hi in private")))
        b.bottomView.getBtnMessageView().performClick()
        val conversations = dialog<ChatroomConversationListDialog>(ui)
        val rows = ConversationContainerBinding.bind(conversations.requireView()).flConversation.getChildAt(0) as RecyclerView
        waitFor { rows.adapter!!.itemCount == 1 }
    }

    private fun card(ui: ChatRoomUI, roomId: Int, token: String) =
        ok(call("GET", "facade/userCard/getMdCard", token, mapOf("roomId" to roomId, "userId" to MyApplication.getCurrentUser().id)))

    private fun role(roomId: Int, token: String, userId: Long) =
        ok(call("GET", "facade/userCard/getMdCard", token, mapOf("roomId" to roomId, "userId" to userId)))["data"].asJsonObject["roomUserStatus"].asJsonObject

    /** The guest's card from their message in the list, then its manager menu. */
    private fun managerMenu(ui: ChatRoomUI, guest: String): ChatRoomManagerMenuDialog {
        waitFor { ui.supportFragmentManager.findFragmentByTag("ChatRoomManagerMenuDialog") == null }
        val rv = binding(ui).chatMsgRecyclerView
        val position = (rv.adapter as ChatRoomMessageAdapter).getMessages().indexOfLast { it.roomUser?.user?.nickname == guest }
        rv.scrollToPosition(position)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val card = dialog<ChatRoomUserInfoDialog>(ui)
        val cardBinding = UserProfileBinding.bind(card.requireView())
        waitFor { cardBinding.ivMenu.visibility == View.VISIBLE && cardBinding.ivMenu.hasOnClickListeners() }
        cardBinding.ivMenu.performClick()
        card.dismissNow()
        return dialog(ui)
    }

    private fun confirmAlert(parent: DialogFragment) {
        var alert: ChatRoomAlertDialog? = null
        waitFor { alert = parent.childFragmentManager.findFragmentByTag("ChatRoomAlertDialog") as? ChatRoomAlertDialog; alert?.view != null }
        ConfirmDialogBinding.bind(alert!!.requireView()).btnConfirm.performClick()
    }

    @Test
    fun theOwnerManagesAUserFromTheirCard() {
        val home = startApp("room-owner-2")
        val ui = enterNewRoom(home, "Managed room")
        val roomId = ui.viewModel.room.room!!.id
        val (guest, guestId) = otherUser("room-guest-2")
        val guestName = "User${100000 + guestId}"
        ok(call("POST", "room/user/enter", guest, mapOf("roomId" to roomId)))
        waitFor { messages(ui).contains("$guestName entered") }
        val owner = TokenStore.getToken()

        ManagerMenuOf(managerMenu(ui, guestName)).enableChat.performClick()
        waitFor { !role(roomId, owner, guestId)["allowMsg"].asBoolean }
        assertEquals(403, call("POST", "room/msg/send", guest, mapOf("roomId" to roomId, "content" to "x"))["code"].asInt)
        ManagerMenuOf(managerMenu(ui, guestName)).enableChat.performClick()
        waitFor { role(roomId, owner, guestId)["allowMsg"].asBoolean }

        ManagerMenuOf(managerMenu(ui, guestName)).mute.performClick()
        waitFor { !role(roomId, owner, guestId)["allowVoice"].asBoolean }

        ManagerMenuOf(managerMenu(ui, guestName)).inviteMember.performClick()
        ok(call("POST", "room/member/request/accept", guest, mapOf("roomId" to roomId)))
        assertEquals(10, role(roomId, owner, guestId)["role"].asInt)
        val menu = managerMenu(ui, guestName)
        screenshot(ui, "room-2-manager-menu")
        ManagerMenuOf(menu).setManager.performClick()
        waitFor { role(roomId, owner, guestId)["role"].asInt == 50 }
        val cancel = managerMenu(ui, guestName)
        ManagerMenuOf(cancel).setManager.performClick()
        confirmAlert(cancel)
        waitFor { role(roomId, owner, guestId)["role"].asInt == 10 }

        val black = managerMenu(ui, guestName)
        ManagerMenuOf(black).addBlackList.performClick()
        confirmAlert(black)
        waitFor { ok(call("GET", "room/black/page", owner, mapOf("roomId" to roomId)))["data"].asJsonObject["total"].asInt == 1 }
        assertEquals(403, call("POST", "room/user/enter", guest, mapOf("roomId" to roomId))["code"].asInt)
        binding(ui).ivSetting.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val settings = ui.supportFragmentManager.fragments.filterIsInstance<ChatRoomSettingFm>().single()
        ChatRoomSettingBinding.bind(settings.requireView()).itemBlackList.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = settings.childFragmentManager.fragments.filterIsInstance<ChatRoomBlackListAndKickListFm>().single()
        val rows = RefreshListPageBinding.bind(list.requireView()).recyclerView
        waitFor { rows.adapter!!.itemCount == 1 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 2000)
        screenshot(ui, "room-3-black-list")
        RemovableUserBinding.bind(rows.findViewHolderForAdapterPosition(0)!!.itemView).btnRemove.performClick()
        waitFor { rows.adapter!!.itemCount == 0 }
        ok(call("POST", "room/user/enter", guest, mapOf("roomId" to roomId)))
        list.onBackPressed()
        ChatRoomSettingBinding.bind(settings.requireView()).itemName.performClick()
        var input: InputTextDialog? = null
        waitFor { input = settings.childFragmentManager.findFragmentByTag("InputTextDialog") as? InputTextDialog; input?.view != null }
        InputDialogBinding.bind(input!!.requireView()).etContent.setText("Renamed room")
        InputDialogBinding.bind(input!!.requireView()).btnConfirm.performClick()
        waitFor { ChatRoomSettingBinding.bind(settings.requireView()).tvName.text.toString() == "Renamed room" }
        assertEquals("Renamed room", binding(ui).tvRoomName.text.toString())
        ui.supportFragmentManager.beginTransaction().remove(settings).commitNow()

        waitFor { messages(ui).count { it == "$guestName entered" } == 2 }
        val kick = managerMenu(ui, guestName)
        ManagerMenuOf(kick).kickOut.performClick()
        confirmAlert(kick)
        waitFor { ok(call("GET", "room/kick/page", owner, mapOf("roomId" to roomId)))["data"].asJsonObject["total"].asInt == 1 }
        assertEquals(403, call("POST", "room/user/enter", guest, mapOf("roomId" to roomId))["code"].asInt)
    }

    private class ManagerMenuOf(menu: ChatRoomManagerMenuDialog) {
        private val b = ChatRoomManagerMenuBinding.bind(menu.requireView())
        val enableChat = b.btnEnableChat
        val mute = b.btnMute
        val inviteMember = b.btnInviteMember
        val setManager = b.btnSetManager
        val addBlackList = b.btnAddBlackList
        val kickOut = b.btnKickOut
    }

    @Test
    fun rolesDecideWhoMayActOnSeatsAndUsers() {
        startApp("room-owner-3")
        val owner = TokenStore.getToken()
        val roomId = ok(call("POST", "room/opt/create", owner, mapOf("name" to "Rules", "type" to 1, "micType" to 80, "micTakeType" to 2)))["data"]
            .asJsonObject["room"].asJsonObject["id"].asInt
        val (a, aId) = otherUser("room-rules-a")
        val (b, bId) = otherUser("room-rules-b")
        for (t in listOf(owner, a, b)) ok(call("POST", "room/user/enter", t, mapOf("roomId" to roomId)))
        fun code(token: String, path: String, vararg body: Pair<String, Any>) = call("POST", path, token, mapOf("roomId" to roomId, *body))["code"].asInt

        assertEquals(403, code(a, "room/mic/enter", "micNum" to 1))
        assertEquals(403, code(a, "room/kick/add", "userId" to bId))
        assertEquals(403, code(a, "room/mic/lock", "micNum" to 2))
        assertEquals(400, code(owner, "room/manager/add", "userId" to aId))
        assertEquals(200, code(a, "room/member/request/add"))
        assertEquals(200, code(owner, "room/member/request/agree", "userId" to aId))
        assertEquals(200, code(owner, "room/manager/add", "userId" to aId))
        assertEquals(403, code(a, "room/manager/add", "userId" to bId))
        assertEquals(403, code(a, "room/kick/add", "userId" to ownerIdOf(owner)))
        assertEquals(200, code(a, "room/mic/lock", "micNum" to 2))
        assertEquals(400, code(a, "room/mic/enter", "micNum" to 2))
        assertEquals(200, code(a, "room/mic/enter", "micNum" to 1))
        assertEquals(400, code(owner, "room/mic/enter", "micNum" to 1))
        assertEquals(400, code(owner, "room/mic/enter", "micNum" to 9))
        assertEquals(200, code(a, "room/kick/add", "userId" to bId))
        assertEquals(403, code(b, "room/user/enter"))
        assertEquals(403, code(a, "room/user/status/ban", "userId" to ownerIdOf(owner), "type" to "MSG"))
    }

    private fun ownerIdOf(token: String) = ok(call("GET", "../../user", token))["data"].asJsonObject["user"].asJsonObject["id"].asLong

    private inline fun <reified D : DialogFragment> child(parent: DialogFragment): D {
        var found: D? = null
        try {
            waitFor { found = parent.childFragmentManager.findFragmentByTag(D::class.java.simpleName) as? D; found?.view != null }
        } catch (e: IllegalStateException) {
            throw AssertionError("no ${D::class.java.simpleName}: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        return found!!
    }

    private fun laidOut(rv: RecyclerView) = rv.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 2000)
    }

    @Test
    fun giftsPkScoresMinimizeAndLeave() {
        val home = startApp("room-owner-4")
        val owner = TokenStore.getToken()
        val ownerId = MyApplication.getCurrentUser().id
        val ui = enterNewRoom(home, "Gift room")
        val b = binding(ui)
        val roomId = ui.viewModel.room.room!!.id
        val (guest, guestId) = otherUser("room-guest-4")
        ok(call("POST", "room/user/enter", guest, mapOf("roomId" to roomId)))
        ok(call("POST", "room/mic/enter", guest, mapOf("roomId" to roomId, "micNum" to 2)))
        waitFor { ui.viewModel.getMicUser(2)?.user?.id == guestId }

        b.bottomView.getGiftView().performClick()
        val gifts = dialog<ChatRoomGiftDialog>(ui)
        val panel = GiftPanelBinding.bind(gifts.requireView())
        var page: ChatRoomGiftFm? = null
        waitFor { page = gifts.childFragmentManager.fragments.filterIsInstance<ChatRoomGiftFm>().firstOrNull { it.view != null }; page != null }
        val list = laidOut(RankListBinding.bind(page!!.requireView()).recyclerView)
        waitFor { list.adapter!!.itemCount == 3 }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val send = SendListBinding.bind(panel.sendView.getChildAt(0)).btnSend
        send.performClick()
        next<RechargeDialogUI>(ui)

        StubServer.USERS[ownerId]!!.addProperty("coins", 10)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        send.performClick()
        waitFor { panel.tvCoin.text.toString() == "9" }
        waitFor { messages(ui).any { it!!.contains("sent Rose x1 to User${100000 + guestId}") } }
        assertEquals(9, StubServer.USERS[ownerId]!!["coins"].asInt)
        assertEquals(1, ok(call("GET", "facade/userCard/getMdCard", guest, mapOf("roomId" to roomId, "userId" to guestId)))["data"]
            .asJsonObject["activateCard"].asJsonObject["giftAchieve"].asJsonObject["total"].asInt)
        gifts.dismissNow()

        ok(call("POST", "room/mic/enter", owner, mapOf("roomId" to roomId, "micNum" to 1)))
        waitFor { ui.viewModel.getMicUser(1) != null }
        b.bottomView.getBtnMenuView().performClick()
        val menu = dialog<ChatRoomMenuDialog>(ui)
        ChatRoomMenuBinding.bind(menu.requireView()).btnPK.performClick()
        val start = child<ChatRoomPkStartDialog>(menu)
        ChatRoomDetailBinding.bind(start.requireView()).btnAllMic.performClick()
        ChatRoomDetailBinding.bind(start.requireView()).btnStart.performClick()
        waitFor { b.pkCountDownTimerContainer.visibility == View.VISIBLE && b.tvPkCountDownTimer.text.matches(Regex("0[45]:[0-9][0-9]")) }
        screenshot(ui, "room-4-gift-pk")
        StubServer.USERS[guestId]!!.addProperty("coins", 100)
        ok(call("POST", "room/gift/send", guest, mapOf("roomId" to roomId, "giftId" to 2, "count" to 3, "uuid" to "1", "sendType" to 0, "targetIds" to listOf(ownerId))))
        menu.dismissNow()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        b.bottomView.getBtnMenuView().performClick()
        val menu2 = dialog<ChatRoomMenuDialog>(ui)
        ChatRoomMenuBinding.bind(menu2.requireView()).btnPK.performClick()
        val stop = child<ChatRoomPkStopDialog>(menu2)
        ChatRoomPkStopBinding.bind(stop.requireView()).btnClose.performClick()
        app.cylatix.binding.DialogBinding.bind(child<TwoButtonDialog>(stop).requireView()).btnRight.performClick()
        val result = dialog<ChatRoomPkResultDialog>(ui)
        waitFor { IntegralDialogBinding.bind(result.requireView()).tvIntegral.text.toString() == "30" }
        assertEquals(View.GONE, b.pkCountDownTimerContainer.visibility)
        result.dismissNow()
        menu2.dismissNow()

        b.chatRoomRankView.performClick()
        val scores = dialog<ChatroomScoreDialog>(ui)
        var day: FmChatroomScore? = null
        waitFor { day = scores.childFragmentManager.fragments.filterIsInstance<FmChatroomScore>().firstOrNull { it.view != null }; day != null }
        val podium = RankTopThreeBinding.bind(day!!.requireView())
        waitFor { podium.tvNicknameFirst.text.toString() == "User${100000 + guestId}" }
        assertEquals("30", podium.tvScoreFirst.text.toString())
        scores.dismissNow()

        // my coin records hold the Rose I gave; my profile counts the room's Hearts apart from a chat Heart (the same id)
        ActivityRouteUtils.openRecord(ui)
        val records = RefreshListBinding2.bind(next<WalletRecordUI>(ui).findViewById<View>(R.id.a4r).parent as View).recyclerView
        waitFor { (records.adapter as BaseBindingAdapter<*, *>).data.size == 1 }
        val record = WalletItemBinding.bind(laidOut(records).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(listOf("Gift", "Rose x1", "-1"), listOf(record.tvWalletTitle, record.tvWalletDesc, record.tvWalletAmount).map { it.text.toString() })
        StubServer.USERS[guestId]!!.addProperty("coins", 100)
        ok(call("POST", "../../gift/send", guest, mapOf("toUserId" to ownerId, "giftId" to 2, "count" to 1)))
        ActivityRouteUtils.openUserProfile(ui, ownerId.toString())
        val received = next<PersonalInfoUI>(ui).mViewBinding.rvGift
        waitFor { received.adapter!!.itemCount == 2 }
        screenshot(received.rootView, "room-4-received-gifts")

        b.ivExit.performClick()
        RoomControlBarBinding.bind(dialog<LeaveRoomDialog>(ui).requireView()).btnMinimize.performClick()
        waitFor { ui.isFinishing }
        ActivityRouteUtils.startChatRoom(home, ui.viewModel.room)
        val again = next<ChatRoomUI>(home)
        waitFor { again.viewModel.isInRoom() }
        assertTrue(messages(again).any { it!!.contains("sent Rose") })
        binding(again).ivExit.performClick()
        RoomControlBarBinding.bind(dialog<LeaveRoomDialog>(again).requireView()).btnLeave.performClick()
        waitFor { again.isFinishing }
        assertEquals(1, ok(call("GET", "room/user/list", guest, mapOf("roomId" to roomId)))["data"].asJsonObject["total"].asInt)
    }

    @Test
    fun aVisitorFollowsAsksToJoinAndReportsAUserFromTheirSeatsCard() {
        val home = startApp("room-visitor-5")
        val me = TokenStore.getToken()
        val (owner, ownerId) = otherUser("room-owner-5")
        val room = ok(call("POST", "room/opt/create", owner, mapOf("name" to "Members only", "type" to 1, "micType" to 80, "micTakeType" to 2)))["data"]
        val roomId = room.asJsonObject["room"].asJsonObject["id"].asInt
        ok(call("POST", "room/user/enter", owner, mapOf("roomId" to roomId)))
        ok(call("POST", "room/mic/enter", owner, mapOf("roomId" to roomId, "micNum" to 1)))
        ActivityRouteUtils.startChatRoom(home, Gson().fromJson(room, ChatRoomEntity::class.java))
        val ui = next<ChatRoomUI>(home)
        val b = binding(ui)
        waitFor { ui.viewModel.isInRoom() && ui.viewModel.getMicUser(1) != null && b.ivFollow.visibility == View.VISIBLE }

        b.ivFollow.performClick()
        waitFor { ok(call("GET", "room/follow/page", me))["data"].asJsonObject["total"].asInt == 1 && ui.viewModel.getUserStatus()!!.followStatus }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        b.ivFollow.performClick()
        waitFor { ok(call("GET", "room/follow/page", me))["data"].asJsonObject["total"].asInt == 0 }

        b.itemRoomInfo.performClick()
        val info = ChatRoomInfoDialogBinding.bind(dialog<ChatRoomInfoDialog>(ui).requireView())
        waitFor { info.tvRoomName.text.toString() == "Members only" }
        info.btnSubmit.performClick()
        waitFor { ok(call("GET", "room/member/request/page", owner, mapOf("roomId" to roomId)))["data"].asJsonObject["total"].asInt == 1 }
        ok(call("POST", "room/member/request/agree", owner, mapOf("roomId" to roomId, "userId" to MyApplication.getCurrentUser().id)))
        waitFor { ui.viewModel.getUserStatus()?.role == 10 }
        dialog<ChatRoomInfoDialog>(ui).dismissNow()

        screenshot(ui, "room-5-visitor")
        seat(ui, 1).performClick()
        val card = UserProfileBinding.bind(dialog<ChatRoomUserInfoDialog>(ui).requireView())
        waitFor { card.tvNickName.text.toString() == "User${100000 + ownerId}" }
        assertEquals(View.GONE, card.ivMenu.visibility)
        card.ivReport.performClick()
        waitFor { (org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<View>(android.R.id.message) as? TextView)?.text == ui.getString(R.string.im_reported) }
        assertEquals("${MyApplication.getCurrentUser().id}>$ownerId", IMRoutes.REPORTS.last().asJsonObject.let { "${it["from"]}>${it["to"]}" })
        screenshot(card.root.rootView, "room-5-card-reported")
    }

    @Test
    fun theOwnerAgreesToARequestAndRejectsAnotherFromTheRequestList() {
        val home = startApp("room-owner-9")
        val me = TokenStore.getToken()
        val ui = enterNewRoom(home, "Ask first", micTakeType = 2)
        val roomId = ui.viewModel.getRoomId()
        val (a, aId) = otherUser("room-asker-9a")
        val (b, bId) = otherUser("room-asker-9b")
        for (asker in listOf(a, b)) ok(call("POST", "room/member/request/add", asker, mapOf("roomId" to roomId)))
        fun requests() = ok(call("GET", "room/member/request/page", me, mapOf("roomId" to roomId)))["data"].asJsonObject["total"].asInt

        binding(ui).itemRoomInfo.performClick()
        val info = dialog<ChatRoomInfoDialog>(ui)
        ChatRoomInfoDialogBinding.bind(info.requireView()).ivMemberArrow.performClick()
        val members = child<ChatRoomMemberListDialog>(info)
        RequestListBinding.bind(members.requireView()).tvRequestList.performClick()
        val rows = RefreshListPageBinding.bind(child<ChatRoomMemberRequestListDialog>(members).requireView()).recyclerView
        fun row(i: Int) = ChatRequestBinding.bind(laidOut(rows).findViewHolderForAdapterPosition(i)!!.itemView)
        fun names() = (0 until rows.adapter!!.itemCount).map { row(it).tvNickName.text.toString() }
        waitFor { names() == listOf("User${100000 + aId}", "User${100000 + bId}") }

        // a tap before the last one's answer has come waits for it: that answer removes its own row
        row(0).ivAgree.performClick()
        row(1).ivReject.performClick()
        waitFor { names() == listOf("User${100000 + bId}") }
        assertEquals(1, requests())
        assertEquals(10, role(roomId, me, aId)["role"].asInt)
        row(0).ivReject.performClick()
        waitFor { names().isEmpty() }
        assertEquals(0, requests())
        assertTrue(role(roomId, me, bId)["role"].asInt < 10)
    }

    @Test
    fun aVoiceBanOnMySeatKeepsMyMicMutedUntilItIsLifted() {
        val home = startApp("room-banned-6")
        val (owner, _) = otherUser("room-owner-6")
        val room = ok(call("POST", "room/opt/create", owner, mapOf("name" to "Quiet please", "type" to 1, "micType" to 80, "micTakeType" to 1)))["data"]
        val roomId = room.asJsonObject["room"].asJsonObject["id"].asInt
        ok(call("POST", "room/user/enter", owner, mapOf("roomId" to roomId)))
        ActivityRouteUtils.startChatRoom(home, Gson().fromJson(room, ChatRoomEntity::class.java))
        val ui = next<ChatRoomUI>(home)
        waitFor { ui.viewModel.isInRoom() && binding(ui).micView.adapter!!.itemCount == 8 }
        shadowOf(MyApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        seat(ui, 2).performClick()
        val me = MyApplication.getCurrentUser().id
        waitFor { ui.viewModel.getMicUser(2)?.user?.id == me }
        fun mySeat() = MicSoundBinding.bind(seat(ui, 2))
        assertEquals(View.VISIBLE, mySeat().soundSvga.visibility)
        val engine = ZegoExpressEngine.getEngine()

        ok(call("POST", "room/user/status/ban", owner, mapOf("roomId" to roomId, "userId" to me, "type" to "VOICE")))
        waitFor { ui.viewModel.getMicUser(2)?.roomUserStatus?.allowVoice == false }
        assertTrue(engine.isMicrophoneMuted)
        assertEquals(View.VISIBLE, mySeat().ivMute.visibility)
        assertEquals(View.GONE, mySeat().soundSvga.visibility)
        val mic = binding(ui).bottomView.getBtnMicView()
        mic.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        mic.performClick()
        assertTrue(ui.viewModel.isMicEnabled())
        assertTrue(engine.isMicrophoneMuted)
        assertEquals(View.GONE, mySeat().soundSvga.visibility)
        screenshot(ui, "room-6-voice-banned")

        ok(call("POST", "room/user/status/unBan", owner, mapOf("roomId" to roomId, "userId" to me, "type" to "VOICE")))
        waitFor { ui.viewModel.getMicUser(2)?.roomUserStatus?.allowVoice == true }
        assertFalse(engine.isMicrophoneMuted)
        assertEquals(View.VISIBLE, mySeat().soundSvga.visibility)
    }

    /** A room of mine with another user on seat 2, then the gift panel opened on the page of [type], its first gift chosen. */
    private fun giftPanel(home: Activity, type: Int): Pair<ChatRoomGiftDialog, GiftPanelBinding> {
        val ui = enterNewRoom(home, "Gifts $type")
        val (guest, guestId) = otherUser("room-guest-$type")
        val roomId = ui.viewModel.room.room!!.id
        ok(call("POST", "room/user/enter", guest, mapOf("roomId" to roomId)))
        ok(call("POST", "room/mic/enter", guest, mapOf("roomId" to roomId, "micNum" to 2)))
        waitFor { ui.viewModel.getMicUser(2)?.user?.id == guestId }
        binding(ui).bottomView.getGiftView().performClick()
        val gifts = dialog<ChatRoomGiftDialog>(ui)
        val panel = GiftPanelBinding.bind(gifts.requireView())
        if (type == 12) panel.tabLucky.performClick()
        var page: ChatRoomGiftFm? = null
        waitFor { page = gifts.childFragmentManager.fragments.filterIsInstance<ChatRoomGiftFm>().firstOrNull { it.view != null && it.requireArguments().getInt("key_type") == type }; page != null }
        val list = RankListBinding.bind(page!!.requireView()).recyclerView
        waitFor { laidOut(list).adapter!!.itemCount > 0 }
        laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return gifts to panel
    }

    private fun coins() = StubServer.USERS[MyApplication.getCurrentUser().id]!!["coins"].asLong

    /** A coin recharge on a server channel, paid by the provider's call. */
    private fun recharge(token: String) {
        val tier = ok(call("GET", "../../rechargeV2/priceListV2", token))["data"].asJsonObject["list"].asJsonArray[0].asJsonObject
        val channel = tier["channelList"].asJsonArray.map { it.asJsonObject["channel"].asJsonObject }.first { !it["googlePay"].asBoolean }
        val order = ok(call("POST", "../../rechargeV2/submit", token, mapOf("priceId" to tier["id"].asInt, "channelId" to channel["id"].asInt)))
        ok(call("POST", "../../pay/notify", null, mapOf("paymentId" to order["data"].asJsonObject["paymentId"].asString)))
    }

    @Test
    fun theGiftPanelShowsMyWalletCoinsAfterEachGiftAndRecharge() {
        val home = startApp("room-owner-6")
        recharge(TokenStore.getToken())
        val start = coins()
        val (_, panel) = giftPanel(home, 11)
        waitFor { panel.tvCoin.text.toString() == "$start" }
        SendListBinding.bind(panel.sendView.getChildAt(0)).btnSend.performClick()
        waitFor { panel.tvCoin.text.toString() == "${start - 1}" }
        recharge(TokenStore.getToken())
        assertTrue(coins() > start)
        waitFor { panel.tvCoin.text.toString() == "${coins()}" }
    }

    @Test
    fun aLuckyGiftShowsTheServersDrawAndAWinPaysTheSender() {
        val home = startApp("room-owner-7")
        StubServer.USERS[MyApplication.getCurrentUser().id]!!.addProperty("coins", 100)
        ok(call("POST", "room/gift/lucky/seed", null, mapOf("seed" to 1)))  // seed 1 draws a loss, then a win
        val (gifts, panel) = giftPanel(home, 12)
        val result = LuckyGiftResultBinding.bind(panel.luckyGiftAnimContainer.getChildAt(0))
        SendListBinding.bind(panel.sendView.getChildAt(0)).btnSend.performClick()
        waitFor { result.root.visibility == View.VISIBLE }
        assertEquals(listOf(View.VISIBLE, View.GONE, "0", "x1"), listOf(result.tvLose.visibility, result.tvWin.visibility, "${result.tvLose.text}", "${result.tvLuckyGiftCount.text}"))
        assertEquals(95, coins())
        panel.giftComboView.performClick()
        waitFor { result.tvWin.visibility == View.VISIBLE }
        assertEquals(listOf(View.GONE, "25", "x1"), listOf(result.tvLose.visibility, "${result.tvWin.text}", "${result.tvLuckyGiftCount.text}"))
        assertEquals(115, coins())
        waitFor { panel.tvCoin.text.toString() == "115" }
        screenshot(gifts.requireDialog().window!!.decorView, "room-7-lucky-gift-win")
    }

    @Test
    fun aGameMadeOnTheServerShowsItsIconInTheRoomAndOpens() {
        val home = startApp("room-owner-8")
        ok(call("POST", "../../games", null, mapOf("url" to url + "games/1", "icon" to "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP438AAAAQBAYDFKhhdAAAAAElFTkSuQmCC")))
        val ui = enterNewRoom(home, "Game room")
        val icon = binding(ui).ivGame
        waitFor { icon.visibility == View.VISIBLE && icon.drawable != null }
        screenshot(ui, "room-8-game-icon")
        val t = SystemClock.uptimeMillis()
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        icon.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val page = WebViewBinding2.bind(dialog<WebViewDialog>(ui).requireView()).webView
        assertTrue(loadsInPlace(page, url + "games/1/level/2"))
        assertFalse(loadsInPlace(page, "https://other.example/"))
        assertEquals("https://other.example/", shadowOf(ui).nextStartedActivity.dataString)
        val game = dialog<WebViewDialog>(ui).requireArguments()
        assertEquals(url + "games/1", game.getString("key_url"))
        assertEquals(ok(call("GET", "../../user/token/jwt/games", TokenStore.getToken()))["data"].asJsonObject["token"].asString, game.getString("key_token"))
    }
}
