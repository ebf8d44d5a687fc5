// A plain stand-in for Android-PickerView's date picker builder (not served), under the names its
// callers use: the range, the start date, the title and button texts and colours; the rest are kept as given.
package datepicker

import android.content.Context
import android.view.View
import java.util.Calendar
import java.util.Date
import pickerview.DatePickerView

class DatePickerBuilder(val context: Context, val listener: (Date, View?) -> Unit) {
    var start: Calendar? = null
    var end: Calendar? = null
    var selected: Calendar = Calendar.getInstance()
    var title = ""
    var cancelText = ""
    var confirmText = ""
    var cancelColor = 0
    var confirmColor = 0
    var titleColor = 0

    fun setDateRange(start: Calendar, end: Calendar) = apply { this.start = start; this.end = end }
    fun setSelectedDate(date: Calendar) = apply { selected = date }
    fun setTitleText(text: String) = apply { title = text }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setConfirmText(text: String) = apply { confirmText = text }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setConfirmColor(color: Int) = apply { confirmColor = color }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setFieldVisibility(fields: BooleanArray) = this
    fun setCenterLabel(center: Boolean) = this
    fun setVisibleItemCount(count: Int) = this
    fun setLabels(year: String, month: String, day: String, hours: String, minutes: String, seconds: String) = this
    fun setLineSpacing(multiplier: Float) = this
    fun setDialogMode(dialog: Boolean) = this
    fun build() = DatePickerView(this)
}
