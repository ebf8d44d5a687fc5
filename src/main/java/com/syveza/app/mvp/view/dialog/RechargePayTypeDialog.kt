/*
 * Lists one tier's pay channels in a bottom dialog using ChannelAdapter. Tapping a row moves the
 * selection and redraws the list. The pay button passes the selected channel to the listener given
 * to setChannelSelectListener. The price line shows the coin amount for type 0 and the VIP months
 * for any other type.
 */
package com.syveza.app.mvp.view.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.VipPayBinding
import app.cylatix.sugar.R
import base.BaseBindingDialog
import com.syveza.app.mvp.bean.RechargeBean
import ext.onSingleClick
import recharge.ChannelAdapter

/** Picks the pay channel for one tier ([type] 0 coins, 1 a VIP plan); the pay button hands the checked channel on. */
class RechargePayTypeDialog(private val type: Int, private val item: RechargeBean.RechargeItemBean) : BaseBindingDialog<VipPayBinding>() {

    fun interface OnChannelSelectListener {
        fun onChannelSelected(channel: RechargeBean.ChannelBean)
    }

    /**
     * ChannelSelectListener adds nothing to OnChannelSelectListener, so a listener of either kind
     * can be passed to setChannelSelectListener.
     */
    interface ChannelSelectListener : OnChannelSelectListener

    private var listener: OnChannelSelectListener? = null

    fun setChannelSelectListener(listener: OnChannelSelectListener) {
        this.listener = listener
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun initView() {
        val adapter = ChannelAdapter()
        adapter.setSelectedItem(item)
        adapter.setData(item.channelList)
        adapter.setOnItemClickListener { _, _, position, _ ->
            adapter.setSelectedIndex(position)
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvPrice1.text = if (type == 0) getString(R.string.coin_amount, item.goldResult.toString())
        else getString(R.string.vip_months, item.month.toString())
        binding.icon.visibility = View.GONE
        binding.morePay.visibility = View.GONE
        binding.vipDesc.visibility = View.GONE
        binding.btnPay.setText(R.string.confirm)
        binding.btnPay.onSingleClick {
            // getOrNull skips the callback when the selected index is outside the channel list,
            // for example when the list is empty; this code does not close the dialog itself.
            adapter.data.getOrNull(adapter.getSelectedIndex())?.let { listener?.onChannelSelected(it) }
        }
    }
}
