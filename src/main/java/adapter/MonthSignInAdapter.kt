/*
 * Renders one card per month of sign-in rewards, with a title built from signIndex and the reward
 * value. The root and coin text are marked selected exactly when status is 1, and the image size
 * and picture depend on status.
 */
package adapter

import android.annotation.SuppressLint
import app.cylatix.binding.CoinTitleBinding
import app.cylatix.syveza.entity.MonthSignInInfoEntity
import app.cylatix.sugar.R
import com.blankj.utilcode.util.SizeUtils
import base.BaseBindingAdapter

class MonthSignInAdapter : BaseBindingAdapter<CoinTitleBinding, MonthSignInInfoEntity>() {
    @SuppressLint("SetTextI18n")
    override fun onBind(binding: CoinTitleBinding, data: MonthSignInInfoEntity, position: Int) {
        binding.tvTitle.text = String.format("- Month %s -", data.signIndex)
        binding.root.isSelected = data.status == 1
        binding.tvCoin.isSelected = data.status == 1
        // Status 0 stretches the image to MATCH_PARENT (-1) with one picture. Any other status
        // shrinks it to the 30dp iconSize with another picture.
        if (data.status == 0) {
            binding.image.layoutParams.width = -1
            binding.image.layoutParams.height = -1
            binding.image.setImageResource(R.mipmap.l8)
        } else {
            binding.image.layoutParams.width = iconSize
            binding.image.layoutParams.height = iconSize
            binding.image.setImageResource(R.mipmap.np)
        }
        binding.tvCoin.text = data.rewardValue.toString()
    }
    /**
     * Initialized at construction, before any onBind call, even though it is declared after
     * onBind.
     */
    private val iconSize = SizeUtils.dp2px(30f)
}
