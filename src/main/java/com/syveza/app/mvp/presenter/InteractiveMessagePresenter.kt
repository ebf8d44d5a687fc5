/*
 * Fetches interaction messages and translations through RawApi on a main-thread coroutine scope
 * and hands each raw reply string to the MessageView. Every request launches its own coroutine. A
 * failure other than cancellation first reports an empty result and then the error text, in that
 * order. onDestroy cancels the scope, so requests still in flight end without calling the view.
 */
package com.syveza.app.mvp.presenter

import app.api.ApiEndpoints
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.base.common.base.BasePresenter
import k5.MessageView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.FormBody

/** Interaction messages (notif/list by type, paged by the last updatedAt) and their translation. */
class InteractiveMessagePresenter(view: MessageView) : BasePresenter<MessageView>(view) {
    /**
     * MainScope runs on the main dispatcher, so the view callbacks below run on the UI thread.
     */
    private val scope = MainScope()
    private val api by lazy { RetrofitRepository.createService(RawApi::class.java) }

    fun requestMessages(type: Int, updatedAt: String) {
        scope.launch {
            try {
                view.handleResult(true, api.get(ApiEndpoints.notifList, mapOf("type" to type.toString(), "updatedAt" to updatedAt)).string())
            } catch (e: CancellationException) {
                // Cancellation from onDestroy is rethrown so it is not reported to the view as a
                // failed request.
                throw e
            } catch (e: Exception) {
                view.handleResult(false, "")
                view.onRequestFail(e.toString())
            }
        }
    }

    fun translate(text: String?, position: Int) {
        scope.launch {
            try {
                // A null text is sent as an empty "text" field.
                val reply = api.post(ApiEndpoints.dataTranslate, FormBody.Builder().add("text", text.orEmpty()).build()).string()
                // Success is a substring test on the raw reply. For example, {"code":500,…} gives
                // false but still passes the reply along.
                view.onTranslateResult(reply.contains("\"code\":200"), reply, position)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view.onTranslateResult(false, "", position)
                view.onTranslateError(false, position, e.toString())
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
