package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.RecordItemBinding
import app.cylatix.syveza.chatroom.entity.ExchangeListEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import timeformat.TimeFormatter

/** Exchange history rows: the coins got, the diamonds spent, the day. */
class ExchangeHistoryAdapter : BaseBindingAdapter<RecordItemBinding, ExchangeListEntity?>() {
    override fun onBindData(binding: RecordItemBinding, data: ExchangeListEntity?, i: Int) {
        if (data == null) return
        binding.tvTitle.text = context.getString(R.string.coin_amount, data.coin.amountText())
        binding.tvNum.text = "-${data.diamond.amountText()}"
        binding.tvTime.text = TimeFormatter.formatDate(data.createTime)
    }
}

/** A whole amount without decimals, else two. */
fun Double.amountText(): String = if (this % 1.0 == 0.0) toLong().toString() else String.format(java.util.Locale.US, "%.2f", this)
