/*
 * Runs a gift combo counter: each tap on the view raises the count, shows it as "xN", forwards the
 * tap to onClick and restarts a 3-second hide timer. Showing the view plays the gift_combo.svga
 * asset and arms the same timer. Once the view is hidden, by the timer or otherwise, the count,
 * text, timer and animation are all reset, so the next combo starts at x1.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cylatix.binding.ChatRoomGiftComboViewBinding
import app.cylatix.sugar.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class ChatRoomGiftComboView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = ChatRoomGiftComboViewBinding.bind(View.inflate(context, R.layout.chat_room_gift_combo_view, this))
    var comboCount = 0
    var onClick: OnClickListener? = null
    /**
     * Told of every visibility change this view receives, before the animation starts or the combo
     * resets.
     */
    var onVisibilityListener: ((Int) -> Unit)? = null
    // hides the combo view once no click came for 3 seconds
    private val hideRunnable = Runnable { visibility = GONE }


    init {
        setOnClickListener { v ->
            removeCallbacks(hideRunnable)
            comboCount++
            binding.text.setText("x$comboCount")
            onClick?.onClick(v)
            postDelayed(hideRunnable, 3000)
        }
    }


    fun resetCombo() {
        comboCount = 0
        binding.text.setText(null)
        removeCallbacks(hideRunnable)
        binding.svga.stopAnimation(true)
        binding.svga.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onVisibilityListener = null
        resetCombo()
    }

    /**
     * Android also calls this when an ancestor's visibility changes, so hiding a parent resets the
     * combo too. Example: three taps show x3, three quiet seconds set GONE, and the else branch
     * resets the count to zero.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onVisibilityListener?.invoke(visibility)
        if (visibility == VISIBLE) {
            val svgaAnimator = SVGAParser(context)
            svgaAnimator.decodeFromAssets(
                "gift_combo.svga",
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svga.setImageDrawable(SVGADrawable(videoItem))
                        binding.svga.startAnimation()
                    }

                    override fun onError() {
                    }
                })
            removeCallbacks(hideRunnable)
            postDelayed(hideRunnable, 3000)
        } else {
            resetCombo()
        }
    }
}
