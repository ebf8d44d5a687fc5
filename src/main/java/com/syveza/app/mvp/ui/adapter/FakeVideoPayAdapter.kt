package com.syveza.app.mvp.ui.adapter

import app.cylatix.binding.PriceItemBinding2
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.RechargeBean

/** The recharge items offered at the end of a free call: coins and price. */
class FakeVideoPayAdapter : BaseBindingAdapter<PriceItemBinding2, RechargeBean.RechargeItemBean>() {
    fun setNewData(list: List<RechargeBean.RechargeItemBean>?) = setData(list)

    override fun bindItem(binding: PriceItemBinding2, data: RechargeBean.RechargeItemBean, position: Int) {
        binding.tvNum.text = data.goldResult.toString()
    }
}
