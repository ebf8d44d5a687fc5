/*
 * Lists gift amounts as text, so 10 shows as x10, and draws the one at currentPosition in #EB6300
 * and the rest in gray.
 */
package adapter

import android.graphics.Color
import app.cylatix.binding.TextItemBinding
import base.BaseBindingAdapter

/** The gift amounts; the chosen one is highlighted. */
class SendNumberAdapter : BaseBindingAdapter<TextItemBinding, Int>() {
    /**
     * Index of the highlighted amount; only rows bound after it changes pick up the new color.
     */
    var currentPosition = 0

    fun setList(list: List<Int>) = setData(list)

    override fun onBindData(binding: TextItemBinding, data: Int, i: Int) {
        binding.text.text = "x$data"
        binding.text.setTextColor(if (i == currentPosition) Color.parseColor("#EB6300") else Color.GRAY)
    }
}
