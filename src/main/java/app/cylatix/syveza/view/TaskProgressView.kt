/*
 * Draws a light grey rounded track across the whole view, then an orange bar over it whose width
 * is the view width times progress, both with corners of half the height; setting progress redraws
 * the view.
 */
package app.cylatix.syveza.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A rounded track filled from the left by progress (0 to 1).
 */
class TaskProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        paint.color = Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, h / 2, h / 2, paint)
        paint.color = Color.parseColor("#FF9800")
        // With progress 0.5 on a 200 px wide view, the bar fills 100 px, and values outside 0 to 1
        // are drawn as given.
        canvas.drawRoundRect(0f, 0f, width * progress, h, h / 2, h / 2, paint)
    }
}
