/*
 * Renders daily sign-in rewards as cells showing the amount and the day. Days up to currentDay are
 * styled as claimed with a check mark, and later days get a coin icon, all inside a 2dp rounded
 * clip.
 */
package adapter

import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.cylatix.binding.SignDayBinding
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.SignInConfigBean
import base.BaseBindingAdapter

class SignInRewardAdapter : BaseBindingAdapter<SignDayBinding, SignInConfigBean.ConfigBean>() {
    /**
     * The last claimed day, compared with data.day. At 0, only days of 0 or below count as
     * claimed.
     */
    var currentDay = 0

    private val cornerRadius = SizeUtils.dp2px(2f)

    override fun onBind(binding: SignDayBinding, data: SignInConfigBean.ConfigBean, position: Int) {
        binding.tvNum.text = "x" + data.amount
        binding.tvDay.text = "Day " + data.day
        if (data.day <= currentDay) {
            // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            binding.tvNum.setTextColor(-0x1)
            binding.viewContent.setBackgroundColor(Color.parseColor("#EB6300"))
            binding.ivCoin.visibility = View.GONE
            binding.ivCheck.visibility = View.VISIBLE
        } else {
            binding.tvNum.setTextColor(Color.parseColor("#ADB2B1"))
            binding.viewContent.setBackgroundColor(Color.parseColor("#F4F4F4"))
            binding.ivCoin.visibility = View.VISIBLE
            binding.ivCheck.visibility = View.GONE
        }
        binding.viewContent.clipToOutline = true
        // A new outline provider is set on every bind. It reads the view's size when the outline
        // is computed, so the rounded clip follows the laid-out bounds.
        binding.viewContent.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(0, 0, view!!.width, view.height, 1.0f * cornerRadius)
            }
        }
    }
}
