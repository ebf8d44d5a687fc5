/*
 * Sets up the users and screens that the IM tests drive against the stub server. Peer stands for a
 * second user: it logs in over HTTP by device string, fills in a profile, opens the server's web
 * socket, and keeps every push it receives as JSON. loginHome makes this device's user the same
 * way, then drives LoginActivity under Robolectric and returns the MainActivity it starts. next
 * and nextController turn an activity's recorded start intent into a built activity, and
 * messageTab and rows idle the main looper so views are laid out before they are read. All HTTP
 * goes through one OkHttpClient in Peer's companion.
 */
package im

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import testutil.waitFor

/** Another user, made through the stub server's API, whose device only holds the server's push socket. */
class Peer(device: String, nickname: String) : WebSocketListener() {
    /**
     * Session token from the login reply; post and the socket send it as the token header.
     */
    val token: String
    /**
     * Looked up in StubServer.USERS by the id in the login reply, rather than taken from the reply
     * itself.
     */
    val user: JsonObject
    val id get() = user["id"].asLong
    val account: String get() = user["imUsername"].asString
    /**
     * A CopyOnWriteArrayList because OkHttp calls onMessage on its own thread while the test
     * thread reads pushes through got.
     */
    val pushes = CopyOnWriteArrayList<JsonObject>()

    init {
        // Logs in with no token; the reply nests both token and user under data.
        val data = call("POST", "login/device", null, JsonObject().apply { addProperty("deviceId", device) })
        token = data["data"].asJsonObject["token"].asString
        user = StubServer.USERS[data["data"].asJsonObject["user"].asJsonObject["id"].asLong]!!
        post("user/fillInfo", "nickname" to nickname, "birthDate" to "1995-05-05")
        // StubServer.start() gives the base URL, so every URL here is that base plus a path; this
        // Peer is the socket's listener.
        http.newWebSocket(Request.Builder().url(StubServer.start() + "ws").header("token", token).build(), this)
        // The constructor returns only once a noop push to this id returns more than 0, so tests
        // send nothing before that point.
        waitFor { StubServer.push(id, "noop", 0) > 0 }
    }

    /**
     * Each text frame is parsed as one JSON object; a frame that is not an object throws here.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        pushes.add(JsonParser.parseString(text).asJsonObject)
    }

    /** The pushes of [type] this user got. */
    fun got(type: String) = pushes.filter { it["type"].asString == type }.map { it["data"].asJsonObject }

    /**
     * Returns the random uuid it sent, which tests later use to find, revoke or match the message.
     */
    fun send(to: String, text: String): String {
        val uuid = UUID.randomUUID().toString()
        post("im/send", "uuid" to uuid, "to" to to, "type" to "text", "content" to text)
        return uuid
    }

    /**
     * Numbers stay numeric and anything else becomes its toString; for example "time" to a Long
     * goes as a number, "to" to an account as a string. With no fields, the body is an empty
     * object.
     */
    fun post(path: String, vararg fields: Pair<String, Any>) = call("POST", path, token, JsonObject().apply {
        fields.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    })

    companion object {
        private val http = OkHttpClient()

        // Blocking call that parses the whole reply as a JSON object. A null body suits GET, but
        // OkHttp refuses POST without a body, so POST callers pass at least an empty JsonObject.
        fun call(method: String, path: String, token: String?, body: JsonObject?): JsonObject {
            val request = Request.Builder().url(StubServer.start() + path)
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            if (token != null) request.header("token", token)
            return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        }
    }
}

/** Logs in on this device from the start (its user made and profiled through the server's API) and returns home, once my IM is linked to the server too. */
fun loginHome(device: String, nickname: String): MainActivity {
    // The same login/device call that Peer makes, but only the token is kept, for fillInfo.
    val token = Peer.call("POST", "login/device", null, JsonObject().apply { addProperty("deviceId", device) })["data"].asJsonObject["token"].asString
    Peer.call("POST", "user/fillInfo", token, JsonObject().apply {
        addProperty("nickname", nickname)
        addProperty("birthDate", "1995-05-05")
    })
    Settings.Secure.putString(MyApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID, device)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // This click must make LoginActivity start MainActivity, which next waits for and asserts.
    login.findViewById<View>(R.id.ga).performClick()
    val home = next(login, MainActivity::class.java)
    // Waits for 2 or more here, where Peer waits for more than 0; home is returned only once this
    // holds.
    waitFor { StubServer.push(me().id, "noop", 0) >= 2 }
    return home
}

fun me() = MyApplication.getCurrentUser()

/** Home's message tab, opened from its nav item: its list. */
fun messageTab(home: MainActivity): RecyclerView {
    // The main looper is idled after the click so the tab switch runs before R.id.a4r is looked
    // up.
    home.findViewById<View>(R.id.a1q).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return home.findViewById(R.id.a4r)
}

/** The activity [from] started, built and shown. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T = nextController(from, cls).get()

/**
 * nextStartedActivity removes the intent it returns, so each call sees the next start. setup()
 * then creates, starts and resumes the activity.
 */
fun <T : Activity> nextController(from: Activity, cls: Class<T>): ActivityController<T> {
    var intent = shadowOf(from).nextStartedActivity
    // The elvis keeps an intent that was already found, since asking again would return null or a
    // later start.
    waitFor { intent = intent ?: shadowOf(from).nextStartedActivity; intent != null }
    assertEquals(cls.name, intent!!.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The list's row views on screen, once the window has laid them out. */
fun RecyclerView.rows(): List<View> {
    // Idling runs pending layout first. childCount counts only rows laid out on screen, not
    // adapter.itemCount.
    shadowOf(Looper.getMainLooper()).idle()
    return (0 until childCount).map { getChildAt(it) }
}
