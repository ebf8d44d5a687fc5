/*
 * Binds area entries to 50dp-high, wrap-content-width rows. Each row shows an optional icon and
 * the area name, and gets a highlight text color and a visible indicator when it is the selected
 * area.
 */
package adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.cylatix.binding.AreaItemBinding
import app.cylatix.syveza.entity.AreaListEntity
import com.blankj.utilcode.util.SizeUtils
import base.BaseBindingAdapter
import image.ImageLoader

class AreaAdapter : BaseBindingAdapter<AreaItemBinding, AreaListEntity>() {
    /**
     * Holds an areaId, not a list index, because onBind compares it with data.areaId. The default
     * -1 selects nothing unless an area has that id, and callers must refresh the list after
     * changing it.
     */
    var selectedPosition = -1

    override fun itemHeight() = SizeUtils.dp2px(50f)

    override fun itemWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBind(binding: AreaItemBinding, data: AreaListEntity, i: Int) {
        // A null or empty icon hides the image view, so no load is attempted.
        if (data.icon.isNullOrEmpty()) {
            binding.icon.visibility = View.GONE
        } else {
            ImageLoader.loadImage(context, data.icon, binding.icon)
            binding.icon.visibility = View.VISIBLE
        }
        binding.text.text = data.name
        if (selectedPosition == data.areaId) {
            binding.text.setTextColor(Color.parseColor("#EB6300"))
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.text.setTextColor(Color.parseColor("#A6A0A7"))
            binding.indicator.visibility = View.GONE
        }
    }
}
