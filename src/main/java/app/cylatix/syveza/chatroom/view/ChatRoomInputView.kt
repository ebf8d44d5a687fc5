/*
 * Builds a one-row input bar: an edit box takes all spare width and a send button keeps its
 * natural size. showInput and hideInput change visibility, focus and the soft keyboard together.
 * onKeyboardHeightChanged lifts the whole bar by the keyboard height.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import com.blankj.utilcode.util.KeyboardUtils

/** The message box over the keyboard: hidden until shown; sending hides it again. */
class ChatRoomInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val input = EditText(context)
    private val btnSend = TextView(context).apply { text = "Send"; setPadding(24, 0, 24, 0) }

    init {
        setBackgroundColor(-1)
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(btnSend)
        visibility = GONE
    }

    fun setBtnSendOnClickListener(listener: OnClickListener) = btnSend.setOnClickListener(listener)
    fun getBtnSendView(): View = btnSend
    fun getContent() = input.text.toString()

    /**
     * Replaces any text already typed with an @-mention and puts the cursor after its trailing
     * space.
     */
    fun setUser(user: ChatRoomUserContainerEntity) = input.run { setText("@${user.user?.nickname} "); setSelection(length()) }

    fun showInput() {
        visibility = VISIBLE
        input.requestFocus()
        KeyboardUtils.showSoftInput(input)
    }

    fun hideInput() {
        // The text is cleared first, so the next showInput opens empty.
        input.setText("")
        KeyboardUtils.hideSoftInput(input)
        visibility = GONE
    }

    /** Keeps the box above the keyboard. */
    fun onKeyboardHeightChanged(height: Int) {
        // A height of 600 gives -600f, and a height of 0 puts the bar back in place.
        translationY = -height.toFloat()
    }
}
