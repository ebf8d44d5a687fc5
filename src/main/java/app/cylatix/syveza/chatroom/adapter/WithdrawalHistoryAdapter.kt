/*
 * Binds each withdrawal into a status row: the amount with its currency, the diamonds spent with a
 * minus, the status text, and the GMT+8 day from rangeDate.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.StatusRowBinding
import app.cylatix.syveza.chatroom.entity.WithdrawalListEntity
import base.BaseBindingAdapter

/** Withdrawal history rows: the money, the diamonds spent, the status, the day. */
class WithdrawalHistoryAdapter : BaseBindingAdapter<StatusRowBinding, WithdrawalListEntity?>() {
    override fun onBindData(binding: StatusRowBinding, data: WithdrawalListEntity?, i: Int) {
        // A null entry leaves the row as it was last bound.
        if (data == null) return
        // E.g. amount 25.0 with currency USD gives "25 USD", and 25.5 gives "25.50 USD".
        binding.tvTitle.text = "${data.amount.amountText()} ${data.currency.orEmpty()}"
        binding.tvNum.text = "-${data.diamond.amountText()}"
        binding.tvStatus.text = data.status
        binding.tvTime.text = data.createTime.rangeDate()
    }
}
