package com.syveza.app.im.push

import app.api.ApiEndpoints
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.mvvm.repository.NIMRepository
import com.base.common.util.event.Event
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import eventbus.EventBusUtil
import h5.TokenStore
import model.ChatMessage
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The server's pushes: after login a websocket to the server's `/ws` (host of `api.base.url`, header `token`).
 * Each message `{"type": t, "data": d}` is posted on LiveDataBus as "ws/t" (d as the class its observers read,
 * else the message text) and as Event("ws/t", message text) for the MVP screens.
 */
object ImWebsocketEventHandler : WebSocketListener() {

    /** Types whose observers read the data as an object of this class. */
    private val payloads = mapOf(
        "ai/msg/insert" to ChatMessage::class.java,
        "payment/success" to Long::class.javaObjectType,
        "vip/bonus/gold" to Boolean::class.javaObjectType,
        "checkIn/payUser/start" to Boolean::class.javaObjectType,
        "checkIn/largeRecharge/start" to Boolean::class.javaObjectType,
    )
    private val gson = Gson()
    private val main = android.os.Handler(android.os.Looper.getMainLooper())
    private var socket: WebSocket? = null

    /** Whom the user is chatting with (MsgService.MSG_CHATTING_ACCOUNT_NONE when no chat is open), and the session type. */
    var chattingAccount: String? = null
        private set
    var chattingSessionType: SessionTypeEnum? = null
        private set

    fun start() {
        NIMRepository.login()
        socket?.cancel()
        val url = (System.getProperty("api.base.url") ?: ApiEndpoints.baseUrl).toHttpUrl().resolve("/ws")!!
        socket = OkHttpClient().newWebSocket(Request.Builder().url(url).header("token", TokenStore.getToken()).build(), this)
    }

    /** At logout: closes the socket and the IM link, so no pushes of that user arrive. */
    fun stop() {
        socket?.cancel()
        socket = null
        NIMClient.getService(AuthService::class.java).logout()
    }

    fun setChattingAccount(account: String, sessionType: SessionTypeEnum) {
        chattingAccount = account
        chattingSessionType = sessionType
        NIMClient.getService(MsgService::class.java).setChattingAccount(account, sessionType)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = JsonParser.parseString(text).asJsonObject
        val type = message["type"].asString
        val value = payloads[type]?.let { gson.fromJson(message["data"], it) } ?: text
        // Each push on its own (postValue would drop all but the last of pushes that come close together).
        main.post { LiveDataBus.with("ws/$type").value = value }
        EventBusUtil.post(Event("ws/$type", text))
    }
}
