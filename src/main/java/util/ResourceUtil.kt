package util

import android.content.Context
import androidx.core.content.ContextCompat

object ResourceUtil {
    fun getString(context: Context?, resId: Int): String = context!!.getString(resId)
    fun getColor(context: Context?, resId: Int) = ContextCompat.getColor(context!!, resId)
    fun getDrawable(context: Context?, resId: Int) = ContextCompat.getDrawable(context!!, resId)
    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
