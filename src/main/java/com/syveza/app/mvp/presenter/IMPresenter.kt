/*
 * The chat screens' presenter. It loads message history from the NIM SDK and makes server requests
 * whose raw JSON answers go to IMView. Each server request goes through call, which runs it in a
 * MainScope coroutine and turns any failure except cancellation into a code -1 BaseBean answer.
 * call then reports whether the code was 200, together with the body. Several public methods are
 * second names that forward to another, such as loadWallet to requestWallet. onDestroy cancels the
 * scope, so pending requests stop and their callbacks never run.
 */
package com.syveza.app.mvp.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.api.ApiEndpoints
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.vm.ChatVM
import app.cylatix.syveza.util.CallLauncher
import com.base.common.base.BasePresenter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.syveza.app.mvp.bean.BaseBean
import com.syveza.app.mvp.bean.IntimacyBean
import com.syveza.app.mvp.bean.PriceBean
import com.syveza.app.mvp.ui.activity.IMActivity
import contract.IMView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.ResponseBody
import utils.JsonUtils
import y2.ToastHelper

/** The chat screens' presenter: history from the IM, and the server's user card, prices, gifts, wallet and translation as raw answers. */
class IMPresenter(view: IMView) : BasePresenter<IMView>(view) {
    private val scope = MainScope()
    private val api by lazy { RetrofitRepository.createService(RawApi::class.java) }

    fun queryHistory(anchor: IMMessage, direction: QueryDirectionEnum, limit: Int, asc: Boolean) {
        // Results arrive through the SDK callback; failure and exception are ignored, so the view
        // hears nothing unless the history loads.
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, direction, limit, asc)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(result: List<IMMessage>) = view.onHistoryLoaded(result)
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
    }

    fun refreshTimer(anchor: IMMessage, direction: QueryDirectionEnum, limit: Int, asc: Boolean) =
        queryHistory(anchor, direction, limit, asc)

    /**
     * The path is ChatVM.IM_CARD with the user id appended, and only a code-200 answer reaches the
     * view.
     */
    fun requestUserCard(userId: String, addPrompt: Boolean) =
        get(ChatVM.IM_CARD + userId) { ok, body ->
            if (ok) view.onUserCardLoaded(body, userId, addPrompt)
        }

    fun getUserCard(userId: String, addPrompt: Boolean) = requestUserCard(userId, addPrompt)

    /** Loads what chatting with the user allows and our intimacy into the chat screen. */
    fun requestPrice(userId: String, fromCallAction: Boolean) {
        get(ApiEndpoints.userPriceById.format(userId)) { ok, body ->
            if (ok) (view as? IMActivity)?.prices = JsonUtils.fromJson(body, PriceBean::class.java)
        }
        get(ApiEndpoints.userIntimacy.format(userId)) { ok, body ->
            if (ok) (view as? IMActivity)?.intimacy = JsonUtils.fromJson(body, IntimacyBean::class.java)
        }
    }

    /**
     * Runs both of requestPrice's requests, so one call fills the prices and the intimacy; each
     * result is set only when the view is an IMActivity.
     */
    fun loadIntimacy(userId: String, fromCallAction: Boolean) = requestPrice(userId, fromCallAction)

    /** Too few coins opens the gift recharge; another refusal shows its message. */
    fun sendGift(activity: Activity, toUserId: String, giftId: Int, count: Int) {
        // The gift id and count are sent as string form fields.
        val form = FormBody.Builder().add("toUserId", toUserId).add("giftId", giftId.toString()).add("count", count.toString()).build()
        // Code 200 reports the gift to the view. A code of 402 or 4001 opens the gift recharge
        // sheet naming the receiver. Any other code toasts bean.msg. For example, {code:4001}
        // opens recharge, and {code:500,msg:"x"} toasts x.
        call({ api.post(ApiEndpoints.giftSend, form) }) { ok, body ->
            val bean = JsonUtils.fromJson(body, BaseBean::class.java)
            when {
                ok -> view.onGiftSent(body, count)
                // The cast needs activity to be a FragmentActivity, or it throws
                // ClassCastException.
                BaseBean.isNoGold(bean.code) -> CallLauncher.showGiftRecharge(
                    activity, (activity as FragmentActivity).supportFragmentManager,
                    "from=im&toUserId=$toUserId&position=giftDialog"
                )
                else -> ToastHelper.showToast(bean.msg)
            }
        }
    }

    fun translate(text: String, position: Int) {
        val form = FormBody.Builder().add("text", text).build()
        // The view gets both outcomes with the row position, so it can update the matching row
        // either way.
        call({ api.post(ApiEndpoints.dataTranslate, form) }) { ok, body ->
            view.translateResponse(ok, body, position)
        }
    }

    fun onTranslate(text: String, position: Int) = translate(text, position)

    /**
     * Only a code-200 answer reaches getWallet; any other answer is dropped.
     */
    fun requestWallet() = get(ApiEndpoints.walletPath) { ok, body -> if (ok) view.getWallet(body) }

    fun loadWallet() = requestWallet()

    fun requestGiftList() = get(ApiEndpoints.giftList) { ok, body -> if (ok) view.onGiftListLoaded(body) }

    fun loadGiftAlbum() = requestGiftList()

    /**
     * A GET with no query parameters, run through call.
     */
    private fun get(path: String, done: (Boolean, String) -> Unit) = call({ api.get(path, emptyMap()) }, done)

    /** Runs the call; [done] gets, on the main thread, whether the server answered code 200, and the answer. */
    private fun call(request: suspend () -> ResponseBody, done: (Boolean, String) -> Unit) {
        // MainScope runs on the main dispatcher, so done is called on the main thread; Retrofit's
        // suspend calls do the network work off it.
        scope.launch {
            val body = try {
                request().string()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure becomes BaseBean JSON with code -1 and the exception's message, so
                // done sees ok false and a body it can parse like any other answer.
                JsonUtils.toJson(BaseBean().apply { code = -1; msg = e.message })
            }
            // The body is parsed into BaseBean here only for its code, and each callback parses it
            // again into its own type when needed.
            done(JsonUtils.fromJson(body, BaseBean::class.java).code == 200, body)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
