/*
 * Binds recharge plans as fixed-width cards, three across the screen, and highlights the one at
 * selectedPosition. Each card shows the plan's month count, optional tag and discount text, and
 * the monthly and total price of its first channel.
 */
package recharge

import android.graphics.Color
import android.view.View
import base.BaseBindingAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.RechargeBean
import app.cylatix.binding.PriceItemBinding2

class RechargeItemAdapter : BaseBindingAdapter<PriceItemBinding2, RechargeBean.RechargeItemBean>() {
    /**
     * Both sizes are read once when the adapter is created.
     */
    val screenWidth = ScreenUtils.getScreenWidth()
    val horizontalPadding = SizeUtils.dp2px(76f)
    /**
     * Starts at 1, so the second plan is highlighted until set otherwise; the setter only stores
     * the value for the next bind.
     */
    private var selectedPosition = 1
    fun setSelectedPosition(index: Int) {
        selectedPosition = index;
    }
    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    override fun onBindingCreated(binding: PriceItemBinding2) {
        super.onBindingCreated(binding)
        // Three items share the screen width left after the padding
        val itemWidth = (screenWidth - horizontalPadding) / 3
        // Integer division: a 1080 px screen with 76 dp at 3x density (228 px) gives (1080 - 228)
        // / 3 = 284 px per item.
        binding.root.layoutParams.width = itemWidth
    }

    override fun bindItem(
        binding: PriceItemBinding2,
        data: RechargeBean.RechargeItemBean,
        i: Int
    ) {
        if (i == selectedPosition) {
            binding.tvTotalPrice.setTextColor(Color.WHITE)
            binding.content.setSelected(true)
        } else {
            binding.tvTotalPrice.setTextColor(Color.parseColor("#929292"))
            binding.content.setSelected(false)
        }
        if (data.tag.isNullOrEmpty()) {
            binding.tvTag.visibility = View.GONE
        } else {
            binding.tvTag.text = data.tag
            binding.tvTag.visibility = View.VISIBLE
        }
        binding.tvNum.text = data.month.toString()
        if (data.discountInfo.isNullOrEmpty()) {
            // INVISIBLE keeps the discount's space in the layout, while a missing tag is removed
            // with GONE.
            binding.tvDiscount.visibility = View.INVISIBLE
        } else {
            binding.tvDiscount.text = data.discountInfo
            binding.tvDiscount.visibility = View.VISIBLE
        }
        val channelBean = data.channelList?.firstOrNull()
        // When the plan has no channels, the price fields are not written.
        channelBean?.let {
            binding.tvPrice.text = String.format("%s/mo.", it.price?.vipMonthlyMoney?.toPlainString().toString())
            // The total joins the currency symbol and the plain amount with no space between them.
            binding.tvTotalPrice.text = it.price?.symbol.toString() + it.price?.money?.toPlainString()
        }
    }
}
