/*
 * Checks the home tab's region filter and card navigation. Two users with different countries are
 * created directly through the stub server's HTTP API, and the test user then goes through device
 * login and the profile step to MainActivity. api sends raw JSON with a token header, user builds
 * a complete profile with it, and names reads the card names below the region row.
 */
package app.cylatix.syveza.fm

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor

/** Home tab: users of the chosen region from the stub server; a card opens the profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    /**
     * The login call passes an empty token. A null body suits GET; OkHttp rejects POST without a
     * body, so every POST here passes one.
     */
    private fun api(token: String, method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(StubServer.start() + path).header("token", token)
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    private fun user(device: String, name: String, country: String): Long {
        val data = api("", "POST", "login/device", """{"deviceId":"$device"}""")["data"].asJsonObject
        val token = data["token"].asString
        // fillInfo sets the name and birth date; the country, which the region filter uses, is set
        // by a separate user update.
        api(token, "POST", "user/fillInfo", """{"nickname":"$name","birthDate":"2000-01-01"}""")
        api(token, "POST", "user", """{"country":"$country"}""")
        return data["user"].asJsonObject["id"].asLong
    }

    /**
     * Child 0 is the region row, so reading starts at 1. Only cards currently laid out are
     * children.
     */
    private fun names(list: RecyclerView) = (1 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.aku).text.toString() }

    @Test
    fun regionFiltersCardsAndCardOpensProfile() {
        user("home-a", "Alice", "US"); val bruno = user("home-b", "Bruno", "BR")
        val app = MyApplication.getInstance()
        // Gives the emulated device its own ANDROID_ID, different from the two device ids above,
        // so the test user is a third user.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "home-me")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        var next: Intent? = null
        // Reading nextStartedActivity removes the intent from the queue, so it is kept in next
        // once found.
        waitFor { next = shadowOf(login).nextStartedActivity; next != null }
        val profile = Robolectric.buildActivity(SelectSexActivity::class.java, next).setup().get()
        profile.findViewById<View>(R.id.gb).performClick()
        // Reset so the wait picks up the profile step's intent rather than the login page's.
        next = null
        waitFor { next = shadowOf(profile).nextStartedActivity; next != null }
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.a4r)
        // Three children means the region row plus at least two cards, before any filter is
        // chosen.
        waitFor { list.childCount >= 3 }
        screenshot(home, "home-all")
        // The first child is the nested list of regions; its items 1 and 2 are expected to filter
        // to the US user and the BR user, in that order.
        val areas = list.getChildAt(0) as RecyclerView
        areas.getChildAt(1).performClick()
        waitFor { names(list) == listOf("Alice") }
        areas.getChildAt(2).performClick()
        waitFor { names(list) == listOf("Bruno") }
        screenshot(home, "home-br")
        list.getChildAt(1).performClick()
        // The card passes the user id as a String extra named userId.
        assertEquals(bruno.toString(), shadowOf(home).nextStartedActivity.getStringExtra("userId"))
    }
}
