/*
 * Holds the chat room's bottom bar of send, gift, message, menu and mic buttons, wires them to one
 * shared click handler and exposes each button so callers can tell them apart or anchor to them.
 * It also shows an unread count badge and switches the mic button's visibility and its open or
 * closed icon.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cylatix.binding.ChatRoomBottomViewBinding
import app.cylatix.sugar.R
import ext.ViewClickUtils

class ChatRoomBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = ChatRoomBottomViewBinding.bind(View.inflate(context, R.layout.chat_room_bottom_view, this))

    /**
     * One listener serves all five buttons, so it has to tell them apart by the clicked view, for
     * example by comparing it with the getters below.
     */
    fun bindClickListeners(clickListener: OnClickListener) {
        ViewClickUtils.setOnSingleClickListener(binding.btnSend, clickListener)
        ViewClickUtils.setOnSingleClickListener(binding.btnGift, clickListener)
        ViewClickUtils.setOnSingleClickListener(binding.btnMessage, clickListener)

        ViewClickUtils.setOnSingleClickListener(binding.btnMenu, clickListener)

        ViewClickUtils.setOnSingleClickListener(binding.btnMic, clickListener)
    }

    /**
     * Caps the badge text: 5 shows "5", 150 shows "99+", and zero or a negative count hides the
     * badge.
     */
    fun setMessageCount(count: Int) {
        if (count > 0) {
            if (count > 99) {
                binding.tvMessageCount.text = "99+"
            } else {
                binding.tvMessageCount.text = count.toString()
            }
            binding.tvMessageCount.visibility = View.VISIBLE
        } else {
            binding.tvMessageCount.visibility = View.GONE
        }
    }

    fun getBtnSendView(): View {
        return binding.btnSend
    }

    fun getBtnMessageView(): View {
        return binding.btnMessage
    }

    fun getGiftView(): View {
        return binding.btnGift
    }

    fun getBtnMenuView(): View {
        return binding.btnMenu
    }

    fun getBtnMicView(): View {
        return binding.btnMic
    }

    /**
     * Visibility and icon are set independently, so the icon is updated even while the button is
     * hidden.
     */
    fun setMicState(visible: Boolean, open: Boolean) {
        binding.btnMic.visibility = if (visible) View.VISIBLE else View.GONE
        if (open) {
            binding.btnMic.setImageResource(R.mipmap.ic_chat_room_mic_open)
        } else {
            binding.btnMic.setImageResource(R.mipmap.ic_chat_room_mic_close)
        }
    }
}
