/*
 * Binds each diamond record's title, signed amount and GMT+8 day into a record row.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.RecordItemBinding
import app.cylatix.syveza.chatroom.entity.IncomeRecordEntity
import base.BaseBindingAdapter

/** Diamond record rows: what it was, the signed amount, the day. */
class IncomeRecordAdapter : BaseBindingAdapter<RecordItemBinding, IncomeRecordEntity>() {
    override fun onBindData(binding: RecordItemBinding, data: IncomeRecordEntity, i: Int) {
        binding.tvTitle.text = data.title
        // Positive amounts get a plus, negatives keep their own minus and zero shows bare; e.g.
        // 12.5 gives +12.50 and -3.0 gives -3.
        binding.tvNum.text = (if (data.amount > 0) "+" else "") + data.amount.amountText()
        binding.tvTime.text = data.createTime.rangeDate()
    }
}
