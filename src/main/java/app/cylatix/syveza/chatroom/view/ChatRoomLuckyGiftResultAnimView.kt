package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.cylatix.binding.LuckyGiftResultBinding

/**
 * Holds the lucky-gift result layout, hidden until a result is set.
 */
class ChatRoomLuckyGiftResultAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = LuckyGiftResultBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.visibility = View.GONE
    }

    fun setData(data: Any) {
        binding.root.visibility = View.VISIBLE
    }
}
