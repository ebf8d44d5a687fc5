/*
 * Two ways of setting a click listener go under many names. The plain ones hand the listener
 * straight to setOnClickListener. The others wrap it in a ThrottleClickListener, which drops any
 * click that comes less than CLICK_INTERVAL ms after the last click it let through. Each wrapper
 * keeps its own time, so throttling applies per listener that is set and is not shared across
 * views. setClearable adds a touch listener that empties an EditText when its end drawable is
 * tapped.
 */
package ext

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

private const val CLICK_INTERVAL = 500L

/** Passes a click on only when the last one it passed is at least [CLICK_INTERVAL] ms ago. */
private class ThrottleClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    /**
     * Starting one interval below zero lets the first click always pass, since elapsedRealtime is
     * never negative.
     */
    private var lastClick = -CLICK_INTERVAL

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Only passed clicks move the mark. With clicks at 1000, 1300 and 1500 ms, the one at 1300
        // is dropped (300 < 500) and the one at 1500 passes.
        if (now - lastClick < CLICK_INTERVAL) return
        lastClick = now
        listener.onClick(v)
    }
}

/**
 * A null listener is passed on as null, which removes the view's listener instead of wrapping it.
 */
private fun View.throttled(listener: View.OnClickListener?) =
    setOnClickListener(listener?.let { ThrottleClickListener(it) })

object ViewClickUtils {
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    fun setOnClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener?) = view.throttled(listener)
    fun setOnSingleClick(view: View, listener: View.OnClickListener) = view.throttled(listener)
    fun setOnDebounceClick(view: View, listener: View.OnClickListener) = view.throttled(listener)
    fun setOnDebounceClickListener(view: View, listener: View.OnClickListener) = view.throttled(listener)
    fun setOnIntervalClick(view: View, listener: View.OnClickListener) = view.throttled(listener)
    fun setThrottledClickListener(view: View, listener: View.OnClickListener) = view.throttled(listener)

    /** A tap on the end drawable clears the text. */
    @SuppressLint("ClickableViewAccessibility")
    fun setClearable(editText: EditText) {
        // Returning false for other touches leaves cursor and focus handling to the EditText.
        editText.setOnTouchListener { v, event ->
            val clear = editText.compoundDrawablesRelative[2]
            // Only the finger lift counts, and only from the drawable's start onward. For width
            // 300, end padding 20 and drawable 40, x must be at least 240.
            if (clear != null && event.action == MotionEvent.ACTION_UP &&
                event.x >= v.width - v.paddingEnd - clear.bounds.width()
            ) {
                editText.setText("")
                true
            } else false
        }
    }
}

fun View.click(listener: View.OnClickListener?) = setOnClickListener(listener)
fun View.clicks(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.onClick(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.setOnClick(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.viewClick(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.clickWith(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.bindClick(listener: View.OnClickListener) = setOnClickListener(listener)

/**
 * Without a JVM name, this function and the extension below it would compile to the same static
 * signature.
 */
@JvmName("singleClickOn")
fun singleClick(view: View, listener: View.OnClickListener) = view.throttled(listener)
fun View.singleClick(listener: View.OnClickListener) = throttled(listener)
fun View.single(callback: View.OnClickListener) = throttled(callback)
fun View.onSingleClick(listener: View.OnClickListener) = throttled(listener)
fun View.setOnSingleClickListener(listener: View.OnClickListener) = throttled(listener)
fun View.setSingleClickListener(listener: View.OnClickListener) = throttled(listener)
fun View.setSafeClick(listener: View.OnClickListener) = throttled(listener)
fun View.setOnSafeClickListener(listener: View.OnClickListener) = throttled(listener)
fun View.throttleClick(listener: View.OnClickListener) = throttled(listener)
fun View.setThrottledClick(listener: View.OnClickListener) = throttled(listener)
fun View.setThrottleClickListener(listener: View.OnClickListener) = throttled(listener)
fun View.onThrottleClick(throttleClickListener: View.OnClickListener) = throttled(throttleClickListener)
fun View.debounceClick(listener: View.OnClickListener) = throttled(listener)
fun View.setOnDebounceClick(listener: View.OnClickListener) = throttled(listener)
fun View.clickFilter(listener: View.OnClickListener) = throttled(listener)
fun View.clickDelay(listener: View.OnClickListener) = throttled(listener)
