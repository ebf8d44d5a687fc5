/*
 * The Double is shown as Kotlin prints it (5 becomes "5.0") inside im_income.
 */
package helper

import android.content.Context
import android.widget.Toast
import app.cylatix.sugar.R

/** Shows diamonds just earned. */
object IncomeToast {
    fun show(context: Context, amount: Double) =
        Toast.makeText(context, context.getString(R.string.im_income, amount.toString()), Toast.LENGTH_SHORT).show()
}
