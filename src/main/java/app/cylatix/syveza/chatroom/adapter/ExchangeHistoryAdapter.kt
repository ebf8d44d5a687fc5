package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.RecordItemBinding
import app.cylatix.syveza.chatroom.entity.ExchangeListEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter

/** Exchange history rows: the coins got, the diamonds spent, the day. */
class ExchangeHistoryAdapter : BaseBindingAdapter<RecordItemBinding, ExchangeListEntity?>() {
    override fun onBindData(binding: RecordItemBinding, data: ExchangeListEntity?, i: Int) {
        if (data == null) return
        binding.tvTitle.text = context.getString(R.string.coin_amount, data.coin.amountText())
        binding.tvNum.text = "-${data.diamond.amountText()}"
        binding.tvTime.text = data.createTime.rangeDate()
    }
}

/** A whole amount without decimals, else two. */
fun Double.amountText(): String = if (this % 1.0 == 0.0) toLong().toString() else String.format(java.util.Locale.US, "%.2f", this)

/** The day of these millis as the date ranges are sent: yyyy-MM-dd in GMT+8. */
fun Long.rangeDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("GMT+8") }.format(this)
