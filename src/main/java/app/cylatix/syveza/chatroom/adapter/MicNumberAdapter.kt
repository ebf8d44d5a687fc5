/*
 * Lists the seat-count choices and highlights the one equal to selectedMicType, using the selected
 * state and #EB6300 text instead of #8E8F92. setSelectedMicType only stores the value, so the host
 * must refresh the adapter itself.
 */
package app.cylatix.syveza.chatroom.adapter

import android.graphics.Color
import app.cylatix.binding.ImageCountBinding
import app.cylatix.syveza.chatroom.MicType
import base.BaseBindingAdapter

/** The seat counts to choose from; the selected one is drawn highlighted. */
class MicNumberAdapter : BaseBindingAdapter<ImageCountBinding, MicType>() {
    private var selectedMicType: MicType? = null

    fun getSelectedMicType() = selectedMicType

    fun setSelectedMicType(type: MicType?) {
        selectedMicType = type
    }

    override fun onBindItem(binding: ImageCountBinding, item: MicType, position: Int) {
        val selected = item == selectedMicType
        binding.root.isSelected = selected
        binding.tvNum.text = item.text
        binding.tvNum.setTextColor(Color.parseColor(if (selected) "#EB6300" else "#8E8F92"))
    }
}
