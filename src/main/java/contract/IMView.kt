package contract

import com.netease.nimlib.sdk.msg.model.IMMessage

/** The chat screens' view for IMPresenter; the calls under other names reach the same screen method. */
interface IMView {
    fun onHistoryLoaded(messageList: List<IMMessage>) = onMessagesLoaded(messageList.toMutableList())
    fun onMessagesLoaded(list: MutableList<IMMessage>) {}

    /** The user card's raw answer; [albumParam] non-blank when it carries the album too; [addPrompt] shows the card on top. */
    fun onUserCardLoaded(response: String, albumParam: String?, addPrompt: Boolean)

    fun translateResponse(z: Boolean, response: String, i: Int) = onTranslateResult(z, response, i)
    fun onTranslateResult(success: Boolean, text: String, position: Int) {}

    fun getWallet(response: String) = onWalletLoaded(response)
    fun onWalletLoaded(text: String) {}

    fun onGiftListLoaded(response: String)
    fun onGiftSent(response: String, customerId: Int)

    fun onStatusResponse(z: Boolean, responseResult: String, fromCallAction: Boolean) {}
    fun onPlayEnd(success: Boolean, text: String, continuePlay: Boolean) {}
}
