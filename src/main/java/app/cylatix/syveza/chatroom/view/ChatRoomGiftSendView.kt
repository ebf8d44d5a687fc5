/*
 * Shows a horizontal row of fixed gift amounts and keeps the chosen one as the adapter's
 * currentPosition. It reports that amount through getSendNumber when the send button, wired by the
 * caller, is pressed.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.SendListBinding
import app.cylatix.binding.TextItemBinding
import app.cylatix.sugar.R
import util.SpaceItemDecoration
import ext.ViewClickUtils
import adapter.SendNumberAdapter
import base.BaseBindingAdapter

class ChatRoomGiftSendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = SendListBinding.bind(View.inflate(context, R.layout.send_list, this))
    val adapter = SendNumberAdapter()
    /**
     * Order matters: getSendNumber reads this list by the adapter's position, so position 2 yields
     * 33.
     */
    val sendNumbers = arrayListOf(
        1,
        11,
        33,
        77
    )

    init {
        adapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<TextItemBinding, Int>{
            override fun onBindItem(
                holder: View,
                item: Int,
                position: Int,
                binding: TextItemBinding
            ) {
                // select the tapped amount
                if(position != adapter.currentPosition){
                    // Redrawing every row lets both the old and the new selection update their
                    // look; the check skips the redraw when the same amount is chosen again.
                    adapter.currentPosition = position
                    adapter.notifyDataSetChanged()
                }
            }

        })
        adapter.setList(sendNumbers)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter=adapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration().setSpace(10f))
    }

    /**
     * Assumes currentPosition is a valid index from 0 to 3; any other value throws.
     */
    fun getSendNumber(): Int {
        return sendNumbers[adapter.currentPosition]
    }

    fun setSendListener(listener: OnClickListener?) {
        ViewClickUtils.setOnSingleClickListener(binding.btnSend, listener)
    }
}
