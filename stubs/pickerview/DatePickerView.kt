// A plain stand-in for Android-PickerView's date picker view (not served): a dialog holding the
// platform DatePicker under a title, cancel and confirm; confirm hands the date to the builder's listener.
package pickerview

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import datepicker.DatePickerBuilder
import java.util.Calendar

class DatePickerView(private val builder: DatePickerBuilder) {
    private val context = builder.context
    val picker = DatePicker(context).apply {
        val date = builder.selected
        init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null)
        builder.start?.let { minDate = it.timeInMillis }
        builder.end?.let { maxDate = it.timeInMillis }
    }
    private val container = FrameLayout(context)
    private val dialog = Dialog(context)

    init {
        val bar = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        bar.addView(button(builder.cancelText, builder.cancelColor) { dialog.dismiss() })
        bar.addView(button(builder.title, builder.titleColor) {}, LinearLayout.LayoutParams(0, -2, 1f))
        bar.addView(button(builder.confirmText, builder.confirmColor) {
            // The listener's view argument is the picker itself, whereas Android-PickerView's time
            // picker passes the view that was given to show, which is null when show got none.
            builder.listener(Calendar.getInstance().apply { set(picker.year, picker.month, picker.dayOfMonth, 0, 0, 0) }.time, picker)
            dialog.dismiss()
        })
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(bar)
        content.addView(picker)
        container.addView(content)
        dialog.setContentView(container)
    }

    private fun button(text: String, color: Int, click: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(32, 24, 32, 24)
        if (color != 0) setTextColor(color)
        setOnClickListener { click() }
    }

    fun obtainDialog(): Dialog? = dialog
    fun contentContainer(): ViewGroup = container
    fun show() = dialog.show()
}
