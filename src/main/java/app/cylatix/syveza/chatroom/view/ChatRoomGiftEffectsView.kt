/*
 * Stacks gift banners top to bottom. showGiftEffect appends a text view holding the message
 * content and schedules that view's own removal 3000 ms later through the view's postDelayed.
 * clearEffects drops every banner at once.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity

/** Banners of the gifts just sent, each for three seconds. */
class ChatRoomGiftEffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun showGiftEffect(message: ChatRoomMessageEntity) {
        val banner = TextView(context).apply {
            text = message.content
            setTextColor(0xFFFFD54F.toInt())
        }
        addView(banner)
        postDelayed({ removeView(banner) }, 3000)
    }

    fun clearEffects() = removeAllViews()
}
