/*
 * Posts the profile form and tells SignUpView whether the reply's code was 200, along with its
 * message. The params string arrives with a leading "&" before each field, and that prefix is
 * stripped before the string becomes a form-urlencoded body. Any failure other than cancellation
 * yields a null reply, and so a false result with a null message.
 */
package com.syveza.app.mvp.presenter

import app.api.ApiEndpoints
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.base.common.base.BasePresenter
import com.syveza.app.mvp.bean.BaseBean
import contract.SignUpView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import utils.JsonUtils

/** The profile step: sends the form fields ("&nickname=…&birthDate=…") to user/fillInfo. */
class SelectSexPresenter(view: SignUpView) : BasePresenter<SignUpView>(view) {
    private val scope = MainScope()
    private val api by lazy { RetrofitRepository.createService(RawApi::class.java) }

    fun signUp(params: String) {
        scope.launch {
            // removePrefix drops only one leading "&". For example, "&nickname=a&birthDate=b"
            // becomes "nickname=a&birthDate=b".
            val body = params.removePrefix("&").toRequestBody("application/x-www-form-urlencoded".toMediaType())
            val reply = try {
                JsonUtils.fromJson(api.post(ApiEndpoints.userFillInfo, body).string(), BaseBean::class.java)
            } catch (e: CancellationException) {
                // Cancellation from onDestroy propagates, so the view is not told of a failed
                // sign-up.
                throw e
            } catch (e: Exception) {
                null
            }
            // This runs for both a parsed reply and a failure, because a null reply compares
            // unequal to 200.
            view.onSignUpResult(reply?.code == 200, reply?.msg)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
