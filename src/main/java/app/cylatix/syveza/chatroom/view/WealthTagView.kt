/*
 * Shows a wealth level tag: setData takes the level's background from WealthLevelUtils and prints
 * the level number.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.cylatix.sugar.R

import app.cylatix.binding.WealthBinding
import wealth.WealthLevelUtils

class WealthTagView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding = WealthBinding.bind(inflate(context, R.layout.a1s, this))
    /**
     * One index drives both parts, e.g. 5 shows "5" on the background for level 5.
     */
    fun setData(index: Int) {
        binding.bgWealth.setBackgroundResource(WealthLevelUtils.getWealthBackground(index))
        binding.tvWealth.text = "$index"
    }
}
