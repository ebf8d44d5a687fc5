/*
 * Shows the recharge check-in days in a four-column grid loaded once from SignInApi when the view
 * binds, with a progress bar for signed days. The recharge button routes through
 * ActivityRouteUtils and closes the dialog, and DayAdapter renders each day's label, coins and
 * signed state.
 */
package app.cylatix.syveza.dialog

import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.api2.SignInApi
import app.cylatix.binding.CoinTitleBinding
import app.cylatix.binding.RechargeTaskBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.entity.RechargeSignInConfigEntity
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseBindingAdapter
import base.BaseBindingDialog
import ext.click
import kotlinx.coroutines.launch

/** The recharge check-in's seven days (coins, signed or not) and the way to recharge. */
class SignInDialog : BaseBindingDialog<RechargeTaskBinding>() {

    private val days = DayAdapter()

    override fun getGravity() = Gravity.CENTER

    override fun onBindView() {
        binding.tvTitle.setText(R.string.recharge_check_in)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = days
        binding.ivClose.click { dismiss() }
        binding.btnRecharge.click {
            ActivityRouteUtils.jump(requireContext(), 0, "SignInDialog")
            dismiss()
        }
        // The request runs in the dialog's lifecycleScope, so it is cancelled if the dialog is
        // destroyed first; a reply without a list leaves the grid empty and the bar untouched.
        lifecycleScope.launch {
            val response = RetrofitRepository.request { RetrofitRepository.createService(SignInApi::class.java).getRechargeDailyRewards() }
            val list = response.data?.list ?: return@launch
            days.setData(list)
            // Fraction of signed days, e.g. 2 signed of 7 gives about 0.29.
            binding.taskProgress.progress = list.count { it.signed } / list.size.toFloat()
        }
    }

    class DayAdapter : BaseBindingAdapter<CoinTitleBinding, RechargeSignInConfigEntity.DayBean>() {
        override fun bindItem(binding: CoinTitleBinding, data: RechargeSignInConfigEntity.DayBean, position: Int) {
            // The day label comes from the row position, not from the data: row 0 reads as day 1,
            // so the server's list must already be in day order.
            binding.tvTitle.text = context.getString(R.string.check_in_day, position + 1)
            binding.tvCoin.text = data.amount.toString()
            binding.image.setImageResource(R.mipmap.mu)
            // Marking both the root and the coin text as selected lets their selectors style a
            // signed day differently from an unsigned one.
            binding.root.isSelected = data.signed
            binding.tvCoin.isSelected = data.signed
        }
    }
}
