/*
 * Fills wallet history rows with a title, a creation time, a description and an amount, each
 * amount formatted by NumberFormatter.format with a second argument of 0.
 */
package adapter

import app.cylatix.binding.WalletItemBinding
import com.syveza.app.mvp.bean.WalletDetailBean
import base.BaseBindingAdapter
import format.NumberFormatter
import util.StringUtils

class WalletDetailAdapter : BaseBindingAdapter<WalletItemBinding, WalletDetailBean.DataBean.ListBean>() {

    override fun bindItem(binding: WalletItemBinding, data: WalletDetailBean.DataBean.ListBean, position: Int) {
        binding.tvWalletTitle.text = data.title
        binding.tvWalletTime.text = data.createdTime
        binding.tvWalletDesc.text = data.desc
        // Only amounts above zero get an added "+" prefix. For example, 150 shows as "+" followed
        // by its formatted value, while 0 and negative amounts show the formatted value alone.
        if (data.amount > 0) {
            binding.tvWalletAmount.text = StringUtils.format("+%s", NumberFormatter.format(data.amount, 0));
        } else {
            binding.tvWalletAmount.text = NumberFormatter.format(data.amount, 0);
        }
    }
}
