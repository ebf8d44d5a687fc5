/*
 * Drives the app's user screens end to end under Robolectric against a local stub server that is
 * started before each test. Two kinds of helpers work together: call and otherUser act as a second
 * client over OkHttp to seed or read server state, while startApp, next and pickPictures move the
 * app's own activities through login, the profile step and the picture selector. Each test creates
 * its actors under fresh device strings, opens a screen through ActivityRouteUtils, and waits for
 * asynchronous loads with waitFor. It then checks both the views and what the stub server
 * recorded, and takes screenshots at the checked states. The view helpers walk, lay out and sample
 * views so that rows and pictures can be read without a real screen.
 */
package app.cylatix.syveza.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.cylatix.binding.CommRecommendBinding
import app.cylatix.binding.ContactItemBinding
import app.cylatix.binding.FeedItemBinding
import app.cylatix.binding.ImageBinding
import app.cylatix.binding.ListPageBinding
import app.cylatix.binding.LockedBinding
import app.cylatix.binding.LookWornDialogBinding
import app.cylatix.binding.PicturePagerBinding
import app.cylatix.binding.PublishDynamicBinding
import app.cylatix.binding.PrivatePictureBinding
import app.cylatix.binding.RecyclerRefreshBinding
import app.cylatix.binding.ReleaseListBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.fm.MessageFm
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseBindingAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import com.syveza.app.mvp.ui.activity.VideoCallActivity
import com.syveza.app.mvp.ui.fragment.MyFragment
import h5.TokenStore
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The users area from the start: the profile step, profiles, follows, visitors, black list, interactions, moments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UsersTest {
    /**
     * Base address returned by StubServer.start; paths are appended to it directly (url +
     * "login/device", url + "files/avatar-"), so it carries its own trailing separator.
     */
    private lateinit var url: String
    /**
     * A single client shared by every call in this test instance; requests run synchronously on
     * the test thread.
     */
    private val http = OkHttpClient()

    /**
     * Runs before every test, so each test has the server's address before it seeds anything.
     */
    @Before
    fun start() {
        url = StubServer.start()
    }

    /** Calls the stub server as another client; returns the answer's data. */
    private fun call(method: String, path: String, token: String?, vararg form: Pair<String, String>): JsonObject {
        // Each pair becomes one form field, in the order given.
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        // GET requests get no body, because OkHttp refuses a request body on GET; for GET the form
        // pairs go unused, which is why the tests put GET parameters in the path's query, as in
        // "?id=".
        val request = Request.Builder().url(url + path).method(method, if (method == "GET") null else body)
        // Without a token the request is anonymous, as the device login is.
        token?.let { request.header("token", it) }
        // Executes the request synchronously and reads the whole body; the top level must be a
        // JSON object or the parse fails.
        val reply = JsonParser.parseString(http.newCall(request.build()).execute().body!!.string()).asJsonObject
        // The whole reply is the assertion message, so a non-200 code shows the server's full
        // answer.
        assertEquals(reply.toString(), 200, reply["code"].asInt)
        // When data is not an object, an empty object is returned, so a field read from it gives
        // null rather than failing here.
        return if (reply["data"].isJsonObject) reply["data"].asJsonObject else JsonObject()
    }

    /** Another user, by device login and the profile step: returns (token, id). */
    private fun otherUser(device: String, nickname: String): Pair<String, Long> {
        // A login by device id alone, with no token; its reply carries both the new token and the
        // user record.
        val login = call("POST", "login/device", null, "deviceId" to device)
        val token = login["token"].asString
        // Completes the profile step on the server, so the nickname is what the app later shows
        // for this user, such as "Alice" on a profile page.
        call("POST", "user/fillInfo", token, "nickname" to nickname, "birthDate" to "1990-01-01")
        return token to login["user"].asJsonObject["id"].asLong
    }

    /**
     * Takes the activity that [from] started, checks that its class is A, and builds A from that
     * same intent through setup (create, start, resume), so the extras reach it. Robolectric's
     * nextStartedActivity removes the intent it returns, so each started activity can be taken
     * only once.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        // Polled until [from] has started something, because some starts follow a network reply.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        // The class is compared by name, so a start of any other screen fails here with both names
        // shown.
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The app's start for a new device: login, the profile step with [nickname], home. */
    private fun startApp(device: String, nickname: String = "Me $device"): MainActivity {
        // The device string goes into Settings.Secure's Android ID before the login screen is
        // built, and each test passes its own string.
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The tap on ga must lead to the profile step, which next checks.
        login.findViewById<View>(R.id.ga).performClick()
        val profile = next<SelectSexActivity>(login)
        // Only the nickname is filled in; the birth date field comes prefilled, as the first test
        // asserts.
        profile.findViewById<TextView>(R.id.et_nickname).text = nickname
        profile.findViewById<View>(R.id.gb).performClick()
        // The declared return type makes next expect MainActivity.
        return next(profile)
    }

    /** Taps [view] and hands back [count] pictures as the picture selector does (cropped). */
    private fun pickPictures(view: View, count: Int = 1) {
        // the selector ignores a tap within 600 ms of the last one (its clock starts again with each test)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Advancing the main looper's clock by one second after the reset puts this tap outside
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tap must start the selector's activity, which the next line checks; that activity is
        // never run.
        view.performClick()
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadowOf(view.context as Activity).nextStartedActivity.component!!.className)
        // Each picture is an 8 x 8 magenta PNG in the cache directory, named pic1.png, pic2.png
        // and so on; the tests later look for magenta on screen to prove that the picked picture
        // is shown.
        val media = (1..count).map { i ->
            val file = File(view.context.cacheDir, "pic$i.png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Both the path and the crop path point at the same file, and the media is marked as
            // cropped, so it reads as a cropped image whichever path is used.
            LocalMedia().apply { path = file.path; cutPath = file.path; isCut = true; mimeType = "image/png" }
        }
        // Hands the list to the result listener held in the selector's shared config, as the
        // selector does once a choice is made.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
    }

    /** The colour [view] shows at its centre. */
    private fun centre(view: View) = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        .getPixel(view.width / 2, view.height / 2)

    /**
     * Flattens the tree depth first, with each parent before its children, so find returns the
     * first match in that order.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * first throws when no view of type V passes [match], which fails the test at this point.
     */
    private inline fun <reified V : View> find(view: View, match: (V) -> Boolean = { true }): V = views(view).filterIsInstance<V>().first(match)

    /**
     * The first child of the content frame is the root of the activity's own layout, which the
     * generated binding classes bind to.
     */
    private fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Measures and lays out at a fixed 1080 x 4000 px so that the RecyclerView creates holders for
     * the rows that fit; before layout, findViewHolderForAdapterPosition returns null. The same
     * view is returned so calls can chain.
     */
    private fun laidOut(rv: RecyclerView) = rv.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 4000)
    }

    /**
     * The row must be laid out first, or the null holder fails the !! check.
     */
    private fun rowText(rv: RecyclerView, position: Int, id: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun newUserCompletesTheProfileStepAndReachesHome() {
        // These are the same steps as startApp, taken one at a time so the profile step can be
        // checked in between.
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, "signup-device")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        val profile = next<SelectSexActivity>(login)
        // The user is logged in, but the profile step is not yet complete.
        assertFalse(MyApplication.getCurrentUser().isInfoCompleted)
        val birth = profile.findViewById<TextView>(R.id.m2)
        assertTrue(birth.text.isNotEmpty())
        screenshot(profile, "users-1-profile-step")

        // Submitting with the birth date cleared must be refused with a toast, and the page must
        // stay open.
        birth.text = ""
        profile.findViewById<View>(R.id.gb).performClick()
        assertEquals("a8a", ShadowToast.getTextOfLatestToast())
        assertFalse(profile.isFinishing)

        // The tap opens a dialog; its DatePicker and its confirm button, matched by text, are
        // found by walking the dialog's views.
        birth.performClick()
        val picker = ShadowDialog.getLatestDialog()
        val wheel = picker.findViewById<ViewGroup>(android.R.id.content).let { find<android.widget.DatePicker>(it) }
        val confirm = find<TextView>(picker.window!!.decorView) { it.text == "a2v" }
        val today = java.util.Calendar.getInstance()
        // 1 January seventeen years back gives an age of seventeen, which is refused with a toast
        // and leaves the field empty.
        wheel.updateDate(today.get(java.util.Calendar.YEAR) - 17, 0, 1)
        confirm.performClick()
        assertEquals("a1w", ShadowToast.getTextOfLatestToast())
        assertEquals("", birth.text.toString())
        // The month in updateDate is zero-based, so (1995, 5, 15) shows as "1995-06-15".
        wheel.updateDate(1995, 5, 15)
        confirm.performClick()
        assertEquals("1995-06-15", birth.text.toString())
        // An empty nickname does not block the step: the saved nickname then starts with
        // "random_nick_string", as checked below.
        profile.findViewById<TextView>(R.id.et_nickname).text = ""
        // The tap on wc hands back one magenta picture, which becomes the avatar checked below.
        pickPictures(profile.findViewById(R.id.wc))
        profile.findViewById<View>(R.id.gb).performClick()
        // The submit now opens home and finishes the profile page.
        val home = next<MainActivity>(profile)
        assertTrue(profile.isFinishing)
        val me = MyApplication.getCurrentUser()
        assertTrue(me.isInfoCompleted)
        assertEquals("1995-06-15", me.birthDate)
        assertTrue(me.nickname, me.nickname.startsWith("random_nick_string"))
        // the avatar is uploaded and its URL saved on my record, for others to see
        waitFor { StubServer.USERS[me.id]!!["avatar"]?.asString.orEmpty().startsWith(url + "files/avatar-") }
        // once saved, the app's current user has it, and the picture itself shows on my me tab and to another user
        waitFor { MyApplication.getCurrentUser().avatar == StubServer.USERS[me.id]!!["avatar"].asString }
        // The tap on a1r opens the me tab, whose wc view must then draw magenta at its centre.
        home.findViewById<View>(R.id.a1r).performClick()
        waitFor { home.supportFragmentManager.fragments.any { it is MyFragment && it.view != null && centre(it.requireView().findViewById(R.id.wc)) == Color.MAGENTA } }
        screenshot(home, "users-2-home")
        // A second device logs in as another user, which replaces the app's current user; me was
        // read before this, and that user must see the same magenta avatar on my profile.
        val other = startApp("signup-viewer")
        ActivityRouteUtils.openUserProfile(other, me.id.toString())
        val page = next<PersonalInfoUI>(other)
        waitFor { centre(page.mViewBinding.ivAvatar) == Color.MAGENTA }
        screenshot(page, "users-2-my-avatar-to-another")
    }

    @Test
    fun profileShowsDataPhotosGiftsAndLockedPicturesThenFollowAndBlock() {
        // Seeds the other user through the server: a post with two images, one private picture,
        // and three of gift 1, sent after 30 coins are written directly into the stub's record.
        val (token, otherId) = otherUser("profile-other", "Alice")
        call("POST", "post", token, "content" to "hello", "images" to "file:///a.png,file:///b.png")
        call("POST", "privatePicture", token, "path" to "file:///secret.png")
        StubServer.USERS[otherId]!!.addProperty("coins", 30)
        call("POST", "gift/send", token, "toUserId" to otherId.toString(), "giftId" to "1", "count" to "3")
        val home = startApp("profile-me")
        val myId = MyApplication.getCurrentUser().id

        ActivityRouteUtils.openUserProfile(home, otherId.toString())
        val page = next<PersonalInfoUI>(home)
        // The nickname, the private pictures and the gifts load separately, so the wait lasts
        // until all three are in.
        waitFor { page.mViewBinding.tvNickname.text == "Alice" && page.mViewBinding.rvPrivatePicture.adapter!!.itemCount == 1 && page.mViewBinding.rvGift.adapter!!.itemCount == 1 }
        // The two media rows are the post's two images.
        assertEquals(2, page.mViewBinding.rvMedia.adapter!!.itemCount)
        assertEquals(1, page.mViewBinding.rvGift.adapter!!.itemCount)
        // The private picture row must show its locked layer, since this viewer has not unlocked
        // it.
        val picture = laidOut(page.mViewBinding.rvPrivatePicture).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, LockedBinding.bind(picture).clLocked.visibility)
        // Opening the profile leaves exactly one entry in the other user's viewed log.
        assertEquals(1, call("GET", "user/viewedLog", token)["list"].asJsonArray.size())
        // This user has no intro video, so the player stays hidden.
        assertEquals(View.GONE, page.mViewBinding.playerView.visibility)
        screenshot(page, "users-3-profile")

        // Follow toggles: after the first tap the other user's fans list starts with me and her
        // followersCount is 1; the second tap clears both her fans list and my following list.
        page.mViewBinding.btnFollow.performClick()
        waitFor { page.mViewBinding.btnFollow.text == page.getString(R.string.following) }
        assertEquals(myId, call("GET", "user/follow/fansList", token)["list"].asJsonArray[0].asJsonObject["id"].asLong)
        assertEquals(1, call("GET", "user/detailV2?id=$otherId", TokenStore.getToken())["user"].asJsonObject["followersCount"].asInt)
        page.mViewBinding.btnFollow.performClick()
        waitFor { page.mViewBinding.btnFollow.text == page.getString(R.string.follow) }
        assertEquals(0, call("GET", "user/follow/fansList", token)["list"].asJsonArray.size())
        assertEquals(0, call("GET", "user/follow/followingList", TokenStore.getToken())["list"].asJsonArray.size())

        // Blocking disables the button and puts her first on my block list.
        page.mViewBinding.btnBlock.performClick()
        waitFor { !page.mViewBinding.btnBlock.isEnabled }
        assertEquals(otherId, call("GET", "user/block/list", TokenStore.getToken())["list"].asJsonArray[0].asJsonObject["id"].asLong)
    }

    @Test
    fun profilePlaysTheIntroVideoThenCoversItAndCalls() {
        val (token, otherId) = otherUser("intro-other", "Gia")
        // a one-second silent WAV (8 kHz, 16-bit mono): there is no video decoder under Robolectric
        val intro = File(MyApplication.getInstance().cacheDir, "intro.wav").apply {
            // The 44-byte header holds RIFF with a size of 36 + 16000, a 16-byte fmt chunk with
            // PCM format 1, one channel, 8000 Hz, a byte rate of 16000 (8000 x 2 bytes), a block
            // align of 2 and 16 bits, then a data chunk of 16000 bytes, which is one second at
            // that rate.
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 16000).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16).put("data".toByteArray()).putInt(16000)
            // 16000 zero bytes of samples follow the header.
            writeBytes(header.array() + ByteArray(16000))
        }
        // The path is a file URI, so the player reads the clip from the local cache.
        call("POST", "user/videoIntro/update", token, "path" to android.net.Uri.fromFile(intro).toString())
        val home = startApp("intro-me")

        ActivityRouteUtils.openUserProfile(home, otherId.toString())
        val page = next<PersonalInfoUI>(home)
        // Waits until the page has attached a player to its view.
        waitFor { page.mViewBinding.playerView.player != null }
        assertEquals(View.VISIBLE, page.mViewBinding.playerView.visibility)
        // Once the loading view is gone, the cover stays hidden while the clip plays.
        waitFor { page.mViewBinding.loadview.visibility == View.GONE }
        assertEquals(View.GONE, page.mViewBinding.videoCover.visibility)
        // After 15 s of main-looper time, well past the one-second clip, the cover and the call
        // button must both show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(View.VISIBLE, page.mViewBinding.videoCover.visibility)
        assertEquals(View.VISIBLE, page.mViewBinding.videoCall.visibility)
        screenshot(page, "users-3-profile-video")

        // The call starts VideoCallActivity with the other user's id as a long extra; 0 is the
        // default, so a missing extra fails the check.
        page.mViewBinding.videoCall.performClick()
        val started = shadowOf(page).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, started.component!!.className)
        assertEquals(otherId, started.getLongExtra(VideoCallActivity.EXTRA_USER_ID, 0))
    }

    @Test
    fun privatePictureStaysLockedWithoutCoins() {
        val (token, otherId) = otherUser("picture-other", "Bea")
        call("POST", "privatePicture", token, "path" to "file:///secret.png")
        val home = startApp("picture-me")
        MyApplication.currentPid = 0
        // Opens the other user's private pictures at index 0.
        ActivityRouteUtils.openPrivatePictures(home, otherId, 0)
        val viewer = next<PrivatePictureUI>(home)
        val pager = PicturePagerBinding.bind(root(viewer)).vpPrivatePicture
        waitFor { (pager.adapter?.itemCount ?: 0) == 1 }
        // Laid out by hand so that the pager's inner RecyclerView creates the first page's holder.
        pager.measure(1080, 1920); pager.layout(0, 0, 1080, 1920)
        // ViewPager2's first child is its inner RecyclerView; the cast to the binding holder is
        // unchecked because of generic erasure.
        @Suppress("UNCHECKED_CAST")
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as BaseBindingAdapter.BindingViewHolder<PrivatePictureBinding>
        assertEquals(View.VISIBLE, holder.binding.clBeLocked.visibility)
        // The picture costs 50 coins, and this new user has none, so the tap ends in the
        // not-enough-coins toast and the server still reports it as locked.
        assertEquals("50", holder.binding.tvCoin.text.toString())
        holder.binding.clBeLocked.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.not_enough_coins) }
        assertFalse(call("GET", "privatePicture/list?userId=$otherId", TokenStore.getToken())["list"].asJsonArray[0].asJsonObject["unlock"].asBoolean)
        screenshot(viewer, "users-4-private-picture")
    }

    @Test
    fun followingAndFansTabsListThem() {
        val home = startApp("follow-me")
        val myId = MyApplication.getCurrentUser().id
        val (token, otherId) = otherUser("follow-other", "Cleo")
        // Each user follows the other, so my following list and my fans list both hold Cleo.
        call("POST", "user/follow?toUserId=$otherId", TokenStore.getToken())
        call("POST", "user/follow?toUserId=$myId", token)

        ActivityRouteUtils.openFollowing(home)
        val follow = next<FollowUI>(home)
        val pager = follow.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_page)
        // Waits until any list fragment has rows, while the pager stays on its first page, the
        // following tab.
        waitFor { follow.supportFragmentManager.fragments.any { f -> f.view?.let { RecyclerRefreshBinding.bind(it).recyclerView.adapter!!.itemCount > 0 } == true } }
        assertEquals(0, pager.currentItem)
        screenshot(follow, "users-5-following")
        // The tap on tv_tab2 moves the pager to page 1, where the FansFm list must fill.
        follow.findViewById<View>(R.id.tv_tab2).performClick()
        assertEquals(1, pager.currentItem)
        waitFor { follow.supportFragmentManager.fragments.filterIsInstance<app.cylatix.syveza.fm.FansFm>().any { f -> f.view?.let { RecyclerRefreshBinding.bind(it).recyclerView.adapter!!.itemCount > 0 } == true } }
    }

    @Test
    fun visitorsListWhoViewedMeBlurredForNonVip() {
        val home = startApp("visit-me")
        val myId = MyApplication.getCurrentUser().id
        val (token, _) = otherUser("visit-other", "Dana")
        // Two profile views by Dana give one visitor row with a count of "2", formatted through
        // R.string.a89.
        call("GET", "user/detailV2?id=$myId", token)
        call("GET", "user/detailV2?id=$myId", token)

        ActivityRouteUtils.openVisitors(home)
        val visitors = next<VisitorsUI>(home)
        val binding = LookWornDialogBinding.bind(root(visitors))
        val rv = binding.recyclerView
        waitFor { rv.adapter!!.itemCount == 1 }
        laidOut(rv)
        assertEquals("Dana", rowText(rv, 0, R.id.afz))
        assertEquals(visitors.getString(R.string.a89, "2"), rowText(rv, 0, R.id.tv_visit))
        // For this non-VIP user the view rbvDynamic is visible, and the confirm button opens the
        // dialog tagged SVipDialog.
        assertEquals(View.VISIBLE, binding.rbvDynamic.visibility)
        screenshot(visitors, "users-6-visitors")
        binding.btnConfirm.performClick()
        waitFor { visitors.supportFragmentManager.findFragmentByTag("SVipDialog")?.view != null }
    }

    @Test
    fun blackListRemove() {
        val home = startApp("black-me")
        val (_, otherId) = otherUser("black-other", "Eve")
        // The block is made through the server, so the page must load it, and removing it from the
        // page must also clear it on the server.
        call("POST", "user/block?toUserId=$otherId", TokenStore.getToken())

        ActivityRouteUtils.openBlackList(home)
        val page = next<BlackListUI>(home)
        val rv = ListPageBinding.bind(root(page)).recyclerView
        waitFor { rv.adapter!!.itemCount == 1 }
        laidOut(rv)
        screenshot(page, "users-7-black-list")
        ContactItemBinding.bind(rv.findViewHolderForAdapterPosition(0)!!.itemView).ivDelete.performClick()
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(0, call("GET", "user/block/list", TokenStore.getToken())["list"].asJsonArray.size())
    }

    @Test
    fun interactionMessagesListAndOpenTheUserOrChat() {
        val home = startApp("notif-me")
        val myId = MyApplication.getCurrentUser().id
        val post = call("POST", "post", TokenStore.getToken(), "content" to "my post")
        val (token, otherId) = otherUser("notif-other", "Fay")
        // Fay's like on my post is the one interaction the list should show.
        call("POST", "post/like?postId=${post["id"].asLong}", token)

        // The tap on a1q opens the message tab, where row 1 of the a4r list is the interactive
        // messages entry.
        home.findViewById<View>(R.id.a1q).performClick()
        var tab: RecyclerView? = null
        // The list is looked up again on each poll, because the fragment's view may not exist yet;
        // the wait ends once row 1 has a holder after layout.
        waitFor { tab = home.supportFragmentManager.fragments.filterIsInstance<MessageFm>().firstOrNull()?.view?.findViewById(R.id.a4r); tab?.let { laidOut(it).findViewHolderForAdapterPosition(1) } != null }
        assertEquals(home.getString(R.string.interactive_messages), rowText(tab!!, 1, R.id.tvViewed))
        screenshot(home, "users-8-message-tab")
        tab!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = next<InteractiveMessageUI>(home)
        var found: RecyclerView? = null
        // Waits for a first row whose view type is 1, the type the interaction row has here.
        waitFor { found = page.supportFragmentManager.fragments.firstOrNull()?.view?.let { CommRecommendBinding.bind(it).rvCommRecom }; (found?.adapter?.itemCount ?: 0) >= 1 && found!!.adapter!!.getItemViewType(0) == 1 }
        val rv = laidOut(found!!)
        assertEquals("Fay", rowText(rv, 0, R.id.interaction_name))
        screenshot(page, "users-8-interactions")

        // The hn view opens the profile with the user id as a string extra; the a5i view below
        // opens the chat with the prefix eve followed by the id.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.hn).performClick()
        val profile = shadowOf(page).nextStartedActivity
        assertEquals(PersonalInfoUI::class.java.name, profile.component!!.className)
        assertEquals(otherId.toString(), profile.getStringExtra("userId"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.a5i).performClick()
        val chat = shadowOf(page).nextStartedActivity
        assertEquals("com.syveza.app.mvp.ui.activity.IMActivity", chat.component!!.className)
        assertEquals("eve$otherId", chat.getStringExtra("imUsername"))
        assertTrue(myId > 0)
    }

    @Test
    fun myMomentsListLikeAndDelete() {
        val home = startApp("moments-me")
        val token = TokenStore.getToken()
        // Two posts, the first with an image; the list shows the newest first, so row 0 is
        // "second".
        val first = call("POST", "post", token, "content" to "first", "images" to "file:///p.png")
        call("POST", "post", token, "content" to "second")

        ActivityRouteUtils.openMoments(home)
        val page = next<MomentsUI>(home)
        val rv = ReleaseListBinding.bind(root(page)).recyclerView
        waitFor { rv.adapter!!.itemCount == 2 }
        laidOut(rv)
        fun row(i: Int) = FeedItemBinding.bind(rv.findViewHolderForAdapterPosition(i)!!.itemView)
        assertEquals("second", row(0).tvContent.text.toString())
        screenshot(page, "users-9-moments")

        // Likes the "first" post; layout is redone on each poll because the rebound row gets a new
        // holder.
        row(1).btnLike.performClick()
        waitFor { laidOut(rv); row(1).tvLike.text.toString() == "1" }
        val myId = MyApplication.getCurrentUser().id
        // The server's list is in the same newest-first order, so index 1 is the liked post.
        assertEquals(1, call("GET", "post/user?userId=$myId", token)["list"].asJsonArray[1].asJsonObject["likeCount"].asInt)

        // The more button opens an AlertDialog whose item 0 deletes the post; the post left must
        // be "second".
        row(1).ivMore.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog.listView).performItemClick(0)
        waitFor { rv.adapter!!.itemCount == 1 }
        val left = call("GET", "post/user?userId=$myId", token)["list"].asJsonArray
        assertEquals(1, left.size())
        assertTrue(left[0].asJsonObject["id"].asLong != first["id"].asLong)
    }

    @Test
    fun publishAMomentWithTextAndAPicture() {
        val home = startApp("publish-me")
        val myId = MyApplication.getCurrentUser().id
        ActivityRouteUtils.openMoments(home)
        // Built straight from the started intent, keeping the controller so the page can be paused
        // and resumed later.
        val moments = Robolectric.buildActivity(MomentsUI::class.java, shadowOf(home).nextStartedActivity).setup()
        ReleaseListBinding.bind(root(moments.get())).btnRelease.performClick()
        val publish = next<PublishDynamicUI>(moments.get())
        val b = PublishDynamicBinding.bind(root(publish))

        // An empty moment is refused with a toast, and the page stays open.
        b.btnConfirm.performClick()
        assertEquals(publish.getString(R.string.moment_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(publish.isFinishing)

        b.editRelDyn.setText("sunny day")
        // Two picked pictures give two rows, and the tips text reads 2 of a maximum of 9.
        pickPictures(b.tvRelTips, 2)
        assertEquals(2, b.rvReleDyn.adapter!!.itemCount)
        assertEquals(publish.getString(R.string.moment_pictures, 2, 9), b.tvRelTips.text.toString())
        screenshot(publish, "users-10-publish")
        b.btnConfirm.performClick()
        waitFor { publish.isFinishing }
        val post = call("GET", "post/user?userId=$myId", TokenStore.getToken())["list"].asJsonArray.single().asJsonObject
        assertEquals("sunny day", post["content"].asString)
        // The second image's stored URL must point at the server's files/post- location, showing
        // it was uploaded.
        val image = post["images"].asJsonArray[1].asJsonObject["image"].asString
        assertTrue(image, image.startsWith(url + "files/post-"))

        // Pausing and resuming the moments page must bring the new post into its list.
        moments.pause().resume()
        val rv = ReleaseListBinding.bind(root(moments.get())).recyclerView
        waitFor { rv.adapter!!.itemCount == 1 }
        val row = FeedItemBinding.bind(laidOut(rv).findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("sunny day", row.tvContent.text.toString())
        val pictures = row.pictureRecyclerView
        // The second picture cell must draw magenta at its centre, proving that the uploaded
        // picture loads.
        waitFor { laidOut(rv); pictures.childCount == 2 && centre(ImageBinding.bind(pictures.getChildAt(1)).image) == Color.MAGENTA }
        assertTrue(pictures.height > 0)
        rv.requestLayout()
        screenshot(moments.get(), "users-11-moment-pictures")
    }
}
