package y2

import android.content.Context
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    fun show(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    fun showToast(context: Context, resId: Int) = show(context, resId)
    fun showToast(msg: String?) = ToastUtils.showShort(msg)
    fun showError(msg: String?) = ToastUtils.showShort(msg)
}
