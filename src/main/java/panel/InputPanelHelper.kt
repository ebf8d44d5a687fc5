package panel

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.base.common.util.event.Event
import eventbus.EventBusUtil

/**
 * The chat's input bar: the voice switch swaps the text field for the record button; the gift button opens the
 * bottom panel with the gifts and asks the screen for the gift list ("get_gift_list") the first time, later for
 * the wallet only ("get_im_wallet").
 */
class InputPanelHelper private constructor(private val activity: Activity) {

    var giftListLoaded = false
    private var editText: EditText? = null
    private var bottomLayout: View? = null
    private var sendLayout: View? = null
    private var voiceButton: View? = null
    private var giftLayout: View? = null

    fun bindEditText(view: EditText) = apply { editText = view }
    fun bindBottomLayout(view: View) = apply { bottomLayout = view }
    fun bindSendLayout(view: View) = apply { sendLayout = view }
    fun bindVoiceSwitch(view: View) = apply { view.setOnClickListener { switchVoice() } }
    fun bindVoiceButton(view: View) = apply { voiceButton = view }
    fun bindGiftLayout(view: View, height: Int) = apply {
        giftLayout = view
        view.layoutParams.height = height
    }

    fun bindGiftButton(view: View) = apply { view.setOnClickListener { showGifts() } }

    fun bindPanel(view: View) = bindBottomLayout(view)
    fun bindSend(view: View) = bindSendLayout(view)
    fun bindSwitch(view: View) = bindVoiceSwitch(view)
    fun bindVoice(view: View) = bindVoiceButton(view)
    fun bindGift(view: View, height: Int) = bindGiftLayout(view, height)

    /** Closes what the bottom panel shows (the screen hides the panel itself). */
    fun resetPanel() {
        giftLayout?.visibility = View.GONE
    }

    fun hide() = resetPanel()

    private fun switchVoice() {
        val voice = voiceButton!!.visibility != View.VISIBLE
        voiceButton!!.visibility = if (voice) View.VISIBLE else View.GONE
        sendLayout!!.visibility = if (voice) View.GONE else View.VISIBLE
        if (voice) hideKeyboard()
    }

    private fun showGifts() {
        hideKeyboard()
        bottomLayout!!.visibility = View.VISIBLE
        giftLayout!!.visibility = View.VISIBLE
        EventBusUtil.post(Event(if (giftListLoaded) "get_im_wallet" else "get_gift_list", null))
    }

    private fun hideKeyboard() {
        activity.getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(editText!!.windowToken, 0)
    }

    companion object {
        fun with(activity: Activity) = InputPanelHelper(activity)
        fun attach(activity: Activity) = with(activity)
    }
}
