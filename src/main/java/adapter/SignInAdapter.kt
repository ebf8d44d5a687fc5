/*
 * Renders the sign-in calendar, one cell per day with the reward amount and a "Day N" label. When
 * selectedStates has an entry for a position, the cell shows a checked or unchecked mark;
 * otherwise it shows the reward icon for the item type. Every cell is clipped to rounded corners.
 */
package adapter

import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.SignInConfigBean
import app.cylatix.binding.CheckInDayBinding

class SignInAdapter : BaseBindingAdapter<CheckInDayBinding, SignInConfigBean.ConfigBean>() {
    private val cornerRadius=SizeUtils.dp2px(2.0f)
    /**
     * One state per day, matched by index; 1 means checked, any other value unchecked. If it is
     * null, empty or shorter than the list, the extra days are drawn as not yet reached.
     */
    var selectedStates: List<Int>? = null

    override fun onBindItem(binding: CheckInDayBinding, item: SignInConfigBean.ConfigBean, position: Int) {
        binding.tvNum.text = "x${item.amount}"
        binding.tvDay.text = "Day ${position + 1}"
        // Changing this list does not rebind cells by itself, so the adapter must be refreshed
        // after setting it.
        if (selectedStates != null && selectedStates!!.isNotEmpty() && position < selectedStates!!.size) {
            if (selectedStates!![position] == 1) {
                binding.tvNum.setTextColor(Color.WHITE)
                binding.viewContent.setBackgroundColor(Color.parseColor("#EB6300"))
                binding.ivCheck.setImageResource(R.mipmap.ic_check_on)
            } else {
                binding.tvNum.setTextColor(Color.WHITE)
                binding.viewContent.setBackgroundColor(Color.parseColor("#959595"))
                binding.ivCheck.setImageResource(R.mipmap.ic_check_off)
            }
            binding.ivCoin.visibility = View.GONE
            binding.ivCoupon.visibility = View.GONE
            binding.ivCheck.visibility = View.VISIBLE
        } else {
            binding.tvNum.setTextColor(Color.parseColor("#ADB2B1"))
            binding.viewContent.setBackgroundColor(Color.parseColor("#F4F4F4"))
            // Type 1 shows the coin icon; any other type shows the coupon icon.
            if (item.type == 1) {
                binding.ivCoin.visibility = View.VISIBLE
                binding.ivCoupon.visibility = View.GONE
            } else {
                binding.ivCoin.visibility = View.GONE
                binding.ivCoupon.visibility = View.VISIBLE
            }
            binding.ivCheck.visibility = View.GONE
        }
        // The outline is the view's full size with a 2dp radius, and clipToOutline makes the
        // background follow it.
        binding.viewContent.clipToOutline = true
        binding.viewContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(0, 0, view!!.width, view.height, 1.0f * cornerRadius)
            }
        }
    }
}
