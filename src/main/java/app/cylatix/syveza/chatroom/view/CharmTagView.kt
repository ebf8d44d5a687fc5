/*
 * Inflates a charm badge and, for a given level, shows the matching background, the icon and the
 * level number as text, with both drawables looked up from CharmResources.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cylatix.binding.CharmTagViewBinding
import app.cylatix.sugar.R
import charm.CharmResources

class CharmTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CharmTagViewBinding.bind(View.inflate(context, R.layout.charm_tag_view, this))
    /**
     * Can be called again at any time; each call replaces all three values.
     */
    fun setData(level:Int){
        binding.bgCharm.setBackgroundResource(CharmResources.getBackgroundRes(level))
        binding.ivCharm.setImageResource(CharmResources.getIconRes(level))
        binding.tvCharm.setText(level.toString())
    }
}
