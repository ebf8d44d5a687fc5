package util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/** Space between items (dp unless the name says px): across and down a grid, along a list. */
class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private var horizontal = 0
    private var vertical = 0

    fun setSpacePx(px: Int) = apply { horizontal = px; vertical = px }
    fun create(horizontalDp: Float, verticalDp: Float) = apply {
        horizontal = SizeUtils.dp2px(horizontalDp)
        vertical = SizeUtils.dp2px(verticalDp)
    }
    fun build(horizontalDp: Float, verticalDp: Float) = create(horizontalDp, verticalDp)
    fun create(dp: Float) = create(dp, dp)
    fun setSpace(dp: Float) = create(dp, dp)
    fun setSpace(dp: Int) = create(dp.toFloat(), dp.toFloat())
    fun setSpacing(dp: Float) = create(dp, dp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val column = position % lm.spanCount
                outRect.left = column * horizontal / lm.spanCount
                outRect.right = horizontal - (column + 1) * horizontal / lm.spanCount
                if (position >= lm.spanCount) outRect.top = vertical
            }
            is LinearLayoutManager ->
                if (position > 0) {
                    if (lm.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal else outRect.top = vertical
                }
        }
    }
}
