/*
 * Lays out three 24 dp avatar slots followed by a score label in one row. setRankList fills the
 * slots from the first three list entries, and setScore updates the label on its own.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cylatix.syveza.chatroom.entity.ChatRoomRankListEntity
import app.cylatix.sugar.R
import com.blankj.utilcode.util.SizeUtils
import image.ImageLoader
import o2.ScoreFormatter

/** The room's top three senders and its score. */
class ChatRoomRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val avatars = List(3) { ImageView(context).also { addView(it, LayoutParams(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))) } }
    private val score = TextView(context).also { it.setTextColor(-1); addView(it) }

    fun setRankList(rank: ChatRoomRankListEntity) {
        avatars.forEachIndexed { i, iv ->
            val user = rank.list?.getOrNull(i)?.user
            // A slot past the end of the list, or every slot when the list is null, gets the
            // placeholder image, so no stale avatar is left behind.
            if (user == null) iv.setImageResource(R.mipmap.c3) else ImageLoader.load(context, user.avatar, iv, R.mipmap.c3, true)
        }
    }

    fun setScore(value: Long) {
        score.text = ScoreFormatter.formatScore(value)
    }
}
