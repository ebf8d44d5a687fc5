/*
 * A RecyclerView that always reports zero bottom fading-edge strength, so only its top edge can
 * fade.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class TopFadingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun getBottomFadingEdgeStrength(): Float {
        return 0f  // 将底部渐隐效果的强度设置为0
    }
}
