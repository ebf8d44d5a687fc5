/*
 * Drives the family screens end to end under Robolectric against a local stub server. Each test
 * logs in through the app's own launch path, sets up server state with direct HTTP calls (other
 * users, purchases, families, join requests), then taps through the screens and checks both what
 * they show and what the server holds afterwards. The api helper and its thin wrappers read and
 * write the server. The next, row, inDialog, pickOption and pickPicture helpers move the UI
 * forward by following started activities, finding list rows and answering dialogs and the picture
 * selector. State made over the API must exist before the screen that shows it opens, and every
 * screen read goes through waitFor because data arrives asynchronously.
 */
package app.cylatix.syveza.chatroom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import h5.TokenStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.io.File
import java.time.Duration

/** Families, from the start: list, create (fee in coins), details and members, join requests, exit, settings, disband. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyTest {
    /**
     * Read on every access, so each use calls StubServer.start() again and takes the base URL it
     * returns; paths are appended with no separator, so that URL is expected to end with a slash.
     */
    private val url: String get() = StubServer.start()

    /** The stub's family API (other paths start with "/"). */
    private fun api(token: String, method: String, path: String, body: String? = null): JsonObject {
        // A leading slash marks a path outside the family API: "/vipMulti/priceList" becomes the
        // base plus "vipMulti/priceList", while "create" becomes the base plus
        // "vchat/v1/user/family/create". A null body sends the request without one, as the GET
        // calls do.
        val request = Request.Builder().url(url + if (path.startsWith("/")) path.drop(1) else "vchat/v1/user/family/$path")
            .header("token", token).method(method, body?.toRequestBody("application/json".toMediaType())).build()
        // A fresh client per call; the reply is read synchronously and must be a JSON object,
        // otherwise parsing throws and the test fails here rather than at an assertion.
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    /**
     * Only the result code is read, which the rule tests compare with 200, 400, 403, 404 and 4001.
     */
    private fun code(token: String, method: String, path: String, body: String? = null) = api(token, method, path, body)["code"].asInt
    private fun data(token: String, path: String) = api(token, "GET", path)["data"].asJsonObject
    /**
     * The family as seen by [token]'s user; its role field is what the tests check, e.g. 10 after
     * an accepted request and 1 after a rejection or an exit.
     */
    private fun family(token: String, id: Long) = data(token, "getMaxFamily?familyId=$id")
    private fun joined(token: String) = data(token, "listJoin")["list"].asJsonArray
    /**
     * Reads only the first 20 pending requests, more than the two at most that a test submits.
     */
    private fun applies(token: String, id: Long) = data(token, "member/apply/page?familyId=$id&offset=0&limit=20")["list"].asJsonArray
    private fun apply(token: String, id: Long) = code(token, "POST", "member/apply/submit", """{"familyId":$id}""")
    /**
     * Always type 1 and a fixed intro; the returned code tells whether the create and its fee went
     * through.
     */
    private fun create(token: String, name: String) = code(token, "POST", "create", """{"name":"$name","type":1,"intro":"hi"}""")

    /** Another user, made through the stub's API: token and id. */
    private fun other(device: String): Pair<String, Long> {
        // Logs a device in through the API, outside the app, and takes the session token and the
        // user id from the reply.
        val data = api("", "POST", "/login/device", """{"deviceId":"$device"}""")["data"].asJsonObject
        return data["token"].asString to data["user"].asJsonObject["id"].asLong
    }

    /** Pays for item [index] of [kind] ("rechargeV2": coins, "vipMulti": VIP) as the wallet does: an order on a server channel, paid by the provider's call. */
    private fun buy(token: String, kind: String, index: Int) {
        // Takes the [index]th entry of the price list for [kind]; if the list or entry is missing,
        // the JSON accessors throw.
        val item = api(token, "GET", if (kind == "vipMulti") "/vipMulti/priceList" else "/rechargeV2/priceListV2")["data"].asJsonObject["list"].asJsonArray[index].asJsonObject
        // The first channel whose googlePay flag is false; first throws if every channel of the
        // item is a Google Pay one.
        val channel = item["channelList"].asJsonArray.map { it.asJsonObject["channel"].asJsonObject }.first { !it["googlePay"].asBoolean }
        val order = api(token, "POST", "/$kind/submit", """{"priceId":${item["id"]},"channelId":${channel["id"]}}""")
        // The paymentId from the submit reply ties this notify call to that order, so the submit
        // reply's data must carry it.
        api(token, "POST", "/pay/notify", """{"paymentId":${order["data"].asJsonObject["paymentId"]}}""")
    }

    /**
     * The 1100 coins less the 1000-coin fee leave the 100 the first test checks; two recharges
     * less one fee leave the 1200 in the rules test.
     */
    private fun recharge(token: String) = buy(token, "rechargeV2", 2)  // 1100 coins
    /**
     * Reads the stub server's own user record; a user with no coins field counts as 0.
     */
    private fun coins(userId: Long) = StubServer.USERS[userId]!!["coins"]?.asLong ?: 0

    /** Logs in by device from the launcher as a VIP user (the me tab shows its family entry to VIP users and verified anchors): home. */
    private fun start(device: String): MainActivity {
        // VIP is bought over the API for the user of this device id before the app logs in with
        // the same id, so the app's session is that VIP user.
        buy(other(device).first, "vipMulti", 0)
        // The ANDROID_ID written here is the device id the login screen then sends.
        Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.ga)
        val profile = next<SelectSexActivity>(login)  // a new user's profile step
        profile.click(R.id.gb)
        return next(profile)
    }

    /** The me tab's family entry: the family list. */
    private fun openFamilies(home: MainActivity): FamilyListUI {
        home.click(R.id.a1r)
        // The entry appears only once the me tab has loaded, so it is waited for before the
        // screenshot and the tap.
        waitFor { home.findViewById<View>(R.id.ad_)?.isShown == true }
        screenshot(home, "family-0-me-tab")
        home.click(R.id.ad_)
        return next(home)
    }

    private fun openFamily(home: MainActivity, name: String): FamilyDetailsUI {
        val list = openFamilies(home)
        list.list(R.id.a60).row(name).performClick()
        // The details screen opens before its data arrives; the name matching shows the family has
        // loaded.
        return next<FamilyDetailsUI>(list).also { d -> waitFor { d.text(R.id.family_name) == name } }
    }

    private inline fun <reified T : Activity> next(from: Activity): T {
        var intent: Intent? = null
        waitFor {
            // Drains started intents until one targets T; intents for other screens started before
            // it are dropped, and the wait repeats while none matches.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            intent != null
        }
        // setup() runs create, start and resume with the found intent, so T gets the extras its
        // caller put in.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.isShown
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!
    /**
     * Waits instead of asserting because the adapter count changes only after the server replies.
     */
    private fun Activity.count(id: Int, n: Int) = waitFor { list(id).adapter!!.itemCount == n }
    /**
     * Pre-order, depth-first walk over a view and all its descendants, built lazily so a search
     * stops at its first hit.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    private fun RecyclerView.row(position: Int): View {
        // A holder exists only once the row is bound and laid out, so the wait covers both data
        // arrival and layout.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.row(name: String): View {
        var row: View? = null
        // Searches only attached children, the rows on screen, and matches a row when any TextView
        // in its subtree shows exactly [name].
        waitFor { row = children.firstOrNull { v -> views(v).any { (it as? TextView)?.text == name } }; row != null }
        return row!!
    }

    /** Taps [item] and picks a picture as the picture selector hands it back (cropped). */
    private fun pickPicture(activity: Activity, item: Int) {
        // the selector ignores a tap within 600 ms of the last one (its clock starts again with each test)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Runs a second of the main looper's delayed work before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.click(item)
        val file = File(activity.cacheDir, "pic.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { path = file.path; cutPath = file.path; isCut = true; mimeType = "image/png" }
        // Hands one item to the selector's configured result callback directly, after the tap has
        // opened the selection.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    private fun pickOption(index: Int) {
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        // Sets the first NumberPicker in the newest dialog; the server then stores the index one
        // higher: 2 becomes type 3 and 4 becomes type 5.
        views(decor).filterIsInstance<NumberPicker>().first().value = index
        // Confirms with the view whose text is exactly confirm.
        views(decor).first { (it as? TextView)?.text == "confirm" }.performClick()
    }

    /** Taps [id] in the shown dialog fragment that has it, after typing [text] into its edit field. */
    private fun inDialog(activity: FragmentActivity, id: Int, text: String? = null) {
        waitFor { activity.supportFragmentManager.fragments.any { it.view?.findViewById<View>(id) != null } }
        // When several fragments hold the id, the last one in the fragment manager's list is used.
        val view = activity.supportFragmentManager.fragments.last { it.view?.findViewById<View>(id) != null }.requireView()
        // Types only when [text] is given; the exit and disband confirmations are answered by the
        // tap alone.
        text?.let { view.findViewById<EditText>(R.id.lt)!!.setText(it) }
        view.findViewById<View>(id)!!.performClick()
    }

    private fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    @Test
    fun listThenCreateWithTheFeeTakenFromMyCoins() {
        // The app user has VIP but no coins; bob, made over the API, pays for Moonlight so the
        // list has a family to show.
        val home = start("family-creator")
        val me = MyApplication.getCurrentUser().id
        val (bob, _) = other("family-bob")
        recharge(bob)
        create(bob, "Moonlight")

        val list = openFamilies(home)
        list.list(R.id.a60).row("Moonlight")
        // The create panel shows because this user is in no family yet; it is hidden again once
        // the family exists.
        waitFor { list.shown(R.id.family_create_panel) }
        screenshot(list, "family-1-list")

        list.click(R.id.family_create)
        val form = next<CreateFamilyUI>(list)
        waitFor { form.text(R.id.family_price) == "ad1 1000" }
        form.click(R.id.family_create)
        // Create with nothing filled in is refused with a toast, and refused again with a
        // different one after a picture is chosen.
        assertEquals("afs", ShadowToast.getTextOfLatestToast())
        pickPicture(form, R.id.family_avatar_item)
        form.click(R.id.family_create)
        assertEquals("afx", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.family_name)!!.setText("Sunrise")
        form.click(R.id.family_type_item)
        // Type picker index 2, which the server later stores as type 3.
        pickOption(2)
        assertEquals("adl", form.text(R.id.family_type_selected))
        form.click(R.id.family_intro_item)
        inDialog(form, R.id.e8, "We sing at night")
        assertEquals("We sing at night", form.text(R.id.family_intro))
        screenshot(form, "family-2-create")

        form.click(R.id.family_create)  // no coins: refused, off to recharge
        next<RechargeDialogUI>(form)
        // The refusal leaves the form usable: the button stays enabled, no coins are taken and no
        // family is made.
        assertTrue(form.findViewById<View>(R.id.family_create)!!.isEnabled)
        assertEquals(0, coins(me))
        assertTrue(joined(TokenStore.getToken()).isEmpty)

        // Pays 1100 coins with the app's own token, so the same tap now succeeds: 1100 minus the
        // 1000 fee leaves 100.
        recharge(TokenStore.getToken())
        form.click(R.id.family_create)
        val mine = next<FamilyListUI>(form)
        assertEquals(100, coins(me))
        val family = joined(TokenStore.getToken())[0].asJsonObject
        // The creator's role reads 100, and the index 2 picked above is stored as type 3.
        assertEquals(listOf("Sunrise", "3", "We sing at night", "100"), listOf("name", "type", "intro", "role").map { family[it].asString })
        // The picked picture was uploaded: the icon points at the stub server's files path.
        assertTrue(family["icon"].asString.startsWith(url + "files/"))
        mine.list(R.id.a60).row("Sunrise")
        assertFalse(mine.shown(R.id.family_create_panel))
        screenshot(mine, "family-3-mine")
    }

    @Test
    fun detailsMembersAndJoinRequestsAcceptedOrRejected() {
        // The owner creates Owls over the API with the app's token, before the app opens the
        // family.
        val home = start("family-owner")
        recharge(TokenStore.getToken())
        create(TokenStore.getToken(), "Owls")
        val id = joined(TokenStore.getToken())[0].asJsonObject["id"].asLong
        val (carol, _) = other("family-carol")
        val (dave, _) = other("family-dave")
        // Both requests are still pending when the details open, so the member count below is 1.
        apply(carol, id)
        apply(dave, id)

        val details = openFamily(home, "Owls")
        assertEquals("1", details.text(R.id.family_member_count))
        assertTrue(details.shown(R.id.family_more))
        assertFalse(details.shown(R.id.family_join))
        screenshot(details, "family-4-details")

        details.list(R.id.family_members).row(1).performClick()  // the "more" cell after me
        val members = next<FamilyMemberListUI>(details)
        members.count(R.id.a61, 1)
        assertFalse(members.list(R.id.a61).row(0).findViewById<View>(R.id.fp)!!.isShown)  // I can't remove myself
        // abm switches the list: to the two join requests now, and back to members on the next
        // tap.
        members.click(R.id.abm)
        members.count(R.id.a61, 2)
        screenshot(members, "family-5-requests")
        // Each review removes its request from the list, so accept and reject both act on row 0.
        members.list(R.id.a61).row(0).findViewById<View>(R.id.rx)!!.performClick()  // accept Carol
        members.count(R.id.a61, 1)
        members.list(R.id.a61).row(0).findViewById<View>(R.id.v7)!!.performClick()  // reject Dave
        members.count(R.id.a61, 0)
        // The server gives Carol role 10 and leaves Dave at 1, with no requests left.
        assertEquals(10, family(carol, id)["role"].asInt)
        assertEquals(1, family(dave, id)["role"].asInt)
        assertTrue(applies(TokenStore.getToken(), id).isEmpty)

        members.click(R.id.abm)
        members.count(R.id.a61, 2)
        assertTrue(members.list(R.id.a61).row(1).findViewById<View>(R.id.fp)!!.isShown)  // Carol can be removed
        screenshot(members, "family-6-members")
        assertEquals(200, apply(dave, id))  // rejected: may ask again
    }

    @Test
    fun aMemberAppliesFromTheAppThenExits() {
        // Erin owns Stars; the app user, logged in afterwards, starts as an outsider.
        val (erin, _) = other("family-erin")
        recharge(erin)
        create(erin, "Stars")
        val id = joined(erin)[0].asJsonObject["id"].asLong
        val home = start("family-member")

        val details = openFamily(home, "Stars")
        assertFalse(details.shown(R.id.family_more))
        details.click(R.id.family_join)
        // After the request the join control changes its text and is disabled, so no second
        // request goes from here.
        waitFor { details.text(R.id.family_join) == "adf" }
        assertFalse(details.findViewById<View>(R.id.family_join)!!.isEnabled)

        val request = applies(erin, id)[0].asJsonObject
        assertEquals(MyApplication.getCurrentUser().id, request["user"].asJsonObject["id"].asLong)
        // Erin accepts with status 1 over the API; the details are then built again from the same
        // intent so they read the family afresh.
        code(erin, "POST", "member/apply/review", """{"id":${request["id"]},"status":1}""")
        val again = Robolectric.buildActivity(FamilyDetailsUI::class.java, details.intent).setup().get()
        waitFor { again.shown(R.id.family_more) }
        assertFalse(again.shown(R.id.family_join))
        assertEquals("2", again.text(R.id.family_member_count))
        screenshot(again, "family-7-member")

        again.click(R.id.family_more)
        assertFalse(popup().findViewById<View>(R.id.iv)!!.isShown)  // no settings for a member
        popup().findViewById<View>(R.id.ia)!!.performClick()
        // Answers the exit confirmation; the app then opens the family list and finishes the
        // details.
        inDialog(again, R.id.fr)
        next<FamilyListUI>(again)
        assertTrue(again.isFinishing)
        // After exiting, the server gives this user role 1, the same as a rejected applicant.
        assertEquals(1, family(TokenStore.getToken(), id)["role"].asInt)
    }

    @Test
    fun theOwnerEditsTheSettingsThenDisbands() {
        val home = start("family-boss")
        recharge(TokenStore.getToken())
        create(TokenStore.getToken(), "Old name")
        val id = joined(TokenStore.getToken())[0].asJsonObject["id"].asLong

        val details = openFamily(home, "Old name")
        details.click(R.id.family_more)
        assertFalse(popup().findViewById<View>(R.id.ia)!!.isShown)  // the owner doesn't exit
        popup().findViewById<View>(R.id.iv)!!.performClick()
        val settings = next<FamilySettingUI>(details)
        assertEquals("Old name", settings.text(R.id.family_name))
        settings.findViewById<EditText>(R.id.family_name)!!.setText("Bright")
        settings.click(R.id.family_type_selected)
        // Index 4, stored as type 5.
        pickOption(4)
        settings.click(R.id.family_intro)
        inDialog(settings, R.id.e8, "New intro")
        pickPicture(settings, R.id.family_portrait_item)
        settings.click(R.id.family_save)
        // The save's end is waited on through the control's enabled state before the server is
        // read.
        waitFor { settings.findViewById<View>(R.id.family_save)!!.isEnabled }
        val family = family(TokenStore.getToken(), id)
        assertEquals(listOf("Bright", "5", "New intro"), listOf("name", "type", "intro").map { family[it].asString })
        assertTrue(family["icon"].asString.startsWith(url + "files/"))
        screenshot(settings, "family-8-settings")

        // Disband takes the same confirmation; the app then goes home and the family answers 404.
        settings.click(R.id.family_disband)
        inDialog(settings, R.id.fr)
        next<MainActivity>(settings)
        assertEquals(404, code(TokenStore.getToken(), "GET", "getMaxFamily?familyId=$id"))
    }

    @Test
    fun onlyTheOwnerOrAManagerEditsRemovesAndOnlyTheOwnerDisbands() {
        // Everything here goes over the API; no screen opens.
        val (owner, ownerId) = other("rules-owner")
        val (member, memberId) = other("rules-member")
        // Without coins, create answers 4001.
        assertEquals(4001, create(owner, "Poor"))
        recharge(owner)
        recharge(owner)
        assertEquals(400, code(owner, "POST", "create", """{"name":""}"""))
        assertEquals(200, create(owner, "Rich"))
        assertEquals(400, create(owner, "Second"))  // one family per owner
        // Two recharges give 2200 and only the accepted create took the 1000 fee, leaving 1200, so
        // the refused creates cost nothing.
        assertEquals(1200, coins(ownerId))
        val id = joined(owner)[0].asJsonObject["id"].asLong
        apply(member, id)
        // Only the owner can page join requests; a member gets 403.
        assertEquals(403, code(member, "GET", "member/apply/page?familyId=$id&offset=0&limit=20"))
        code(owner, "POST", "member/apply/review", """{"id":${applies(owner, id)[0].asJsonObject["id"]},"status":1}""")

        assertEquals(403, code(member, "POST", "modify", """{"name":"Mine now"}"""))
        // A member can neither edit nor disband, and member/leave naming the owner gives 403 from
        // the member and from the owner alike.
        assertEquals(403, code(member, "POST", "dissolution", """{"userId":$memberId}"""))
        assertEquals(403, code(member, "POST", "member/leave", """{"familyId":$id,"userId":$ownerId}"""))
        assertEquals(403, code(owner, "POST", "member/leave", """{"familyId":$id,"userId":$ownerId}"""))
        // member/leave sent by the owner with a member's id removes that member, whose role falls
        // back to 1.
        assertEquals(200, code(owner, "POST", "member/leave", """{"familyId":$id,"userId":$memberId}"""))
        assertEquals(1, family(member, id)["role"].asInt)
        // Dissolution by the owner succeeds, after which the family answers 404.
        assertEquals(200, code(owner, "POST", "dissolution", """{"userId":$ownerId}"""))
        assertEquals(404, code(owner, "GET", "getMaxFamily?familyId=$id"))
    }
}
