/*
 * Draws a switch as a track and a thumb. The track is green when checked and light grey otherwise,
 * and the white thumb sits at the right or left end. setChecked redraws the view after each state
 * change.
 */
package com.syveza.app.mvp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.CompoundButton

/**
 * A toggle drawn as a rounded track with a round thumb; the thumb sits right when checked.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CompoundButton(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val r = h / 2
        paint.color = if (isChecked) Color.parseColor("#4CD964") else Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), h, r, r, paint)
        paint.color = Color.WHITE
        // The thumb's centre is r from the chosen edge, and radius r - 2 leaves a rim. For a 60x30
        // view, r is 15, so the thumb is at x 45 when checked or 15 when not, with radius 13.
        canvas.drawCircle(if (isChecked) width - r else r, r, r - 2, paint)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        invalidate()
    }
}
