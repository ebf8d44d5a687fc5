/*
 * Wraps the NIM SDK for the app: IM login, an unread-count feed on LiveDataBus, and profile and
 * message lookups. Every call fetches its service through NIMClient.getService, so no service
 * reference is kept here. login must come after the app's own login, because it reads
 * MyApplication's current user and TokenStore's token.
 */
package app.cylatix.syveza.mvvm.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.cylatix.syveza.bus.LiveDataBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.syveza.app.im.custom.GiftAttachment
import com.syveza.app.mvp.application.MyApplication
import h5.TokenStore

/** The IM: logged in as the current user after the app's login; its user profiles and messages by id. */
object NIMRepository {

    fun login() {
        // Registers the gift parser before logging in, so custom gift attachments are decoded by
        // GiftAttachment.parse once messages arrive.
        NIMClient.getService(MsgService::class.java).registerCustomAttachmentParser { GiftAttachment.parse(it) }
        NIMClient.getService(AuthService::class.java).login(LoginInfo(MyApplication.getCurrentUser().imUsername, TokenStore.getToken()))
    }

    /** Posts my unread total on LiveDataBus "TotalUnreadMessageCount", now and on each change while [owner] lives. */
    fun postUnreadCount(owner: LifecycleOwner) {
        // One observer instance is kept so the same reference can be unregistered later. It
        // ignores the changed contacts and re-reads the SDK's total each time.
        val post = Observer<List<RecentContact>> {
            LiveDataBus.with("TotalUnreadMessageCount", Int::class.java).value = NIMClient.getService(MsgService::class.java).totalUnreadCount
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(post, true)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Unregisters when the owner is destroyed; without this the SDK would keep posting
            // after the screen is gone.
            override fun onDestroy(owner: LifecycleOwner) = NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(post, false)
        })
        // Fires once by hand with an empty list, so the bus holds the current total before any
        // contact changes.
        post.onEvent(emptyList())
    }

    val userInfoService = UserInfoService

    object UserInfoService {
        /**
         * Returns what the SDK holds locally for the account, which may be null.
         */
        fun getLocalUserInfo(account: String): NimUserInfo? = NIMClient.getService(UserService::class.java).getUserInfo(account)

        /**
         * Fetches one account's profile. A failure code arrives as (code, null) and a thrown error
         * as (null, exception).
         */
        fun fetchUserInfo(account: String, onSuccess: (List<NimUserInfo>?) -> Unit, onFail: (Int?, Throwable?) -> Unit) {
            NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
                .setCallback(object : RequestCallback<List<NimUserInfo>> {
                    override fun onSuccess(result: List<NimUserInfo>?) = onSuccess(result)
                    override fun onFailed(code: Int) = onFail(code, null)
                    override fun onException(exception: Throwable?) = onFail(null, exception)
                })
        }

        /**
         * Uses the SDK's blocking query, so it should not run on the main thread.
         */
        fun queryMessagesByUuid(uuids: List<String>): List<IMMessage>? =
            NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)
    }
}
