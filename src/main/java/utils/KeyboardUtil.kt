package utils

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

object KeyboardUtil {
    /** True when [v] is an EditText and the touch falls outside it. */
    fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v !is EditText) return false
        val location = IntArray(2)
        v.getLocationInWindow(location)
        val (left, top) = location
        return event.x < left || event.x > left + v.width || event.y < top || event.y > top + v.height
    }

    fun isShouldHideKeyboard(v: View?, event: MotionEvent) = shouldHideKeyboard(v, event)

    /** The keyboard's done action hides it. */
    fun register(editText: EditText) {
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) KeyboardUtils.hideSoftInput(v)
            false
        }
    }
}
