/*
 * Shows a gift's icon over the room and hides it after 2000 ms. Each play restarts the timer, and
 * stopPlay or release hides it at once.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.cylatix.syveza.chatroom.entity.ChatRoomGiftContainerEntity
import image.ImageLoader

/** The full-screen gift effect: the gift's picture for two seconds. */
class ChatRoomAnimPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val hide = Runnable { visibility = GONE }

    fun play(gift: ChatRoomGiftContainerEntity) {
        ImageLoader.load(context, gift.gift?.icon, this)
        visibility = VISIBLE
        // Dropping the pending hide first means a gift played within two seconds of another still
        // shows for a full 2000 ms.
        removeCallbacks(hide)
        postDelayed(hide, 2000)
    }

    fun stopPlay() {
        removeCallbacks(hide)
        visibility = GONE
    }

    fun release() = stopPlay()
}
