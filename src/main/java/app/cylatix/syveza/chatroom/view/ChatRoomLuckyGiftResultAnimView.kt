package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import app.cylatix.binding.LuckyGiftResultBinding
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse

/**
 * Holds the lucky-gift result layout, hidden until a result is set: a win shows its image and the
 * coins won, a loss its own, and both the count sent.
 */
class ChatRoomLuckyGiftResultAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = LuckyGiftResultBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.visibility = View.GONE
    }

    fun setData(data: GiveGiftResponse.LuckyGiftResult) {
        val win = if (data.win) View.VISIBLE else View.GONE
        val lose = if (data.win) View.GONE else View.VISIBLE
        binding.ivWin.visibility = win
        binding.tvWin.visibility = win
        binding.ivLose.visibility = lose
        binding.tvLose.visibility = lose
        binding.tvWin.text = data.winCoin.toString()
        binding.tvLose.text = data.winCoin.toString()
        binding.tvLuckyGiftCount.text = "x${data.count}"
        binding.root.visibility = View.VISIBLE
    }
}
