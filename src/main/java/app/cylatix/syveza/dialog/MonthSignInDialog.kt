/*
 * Shows the monthly sign-in months in a three-column grid fed by the activity-scoped
 * MonthSignInVM, with a progress bar for claimed months and text for the reward available now. The
 * config is requested when the view binds, and again after each successful sign-in reported on
 * signInLiveData, so the grid refreshes once a month is claimed.
 */
package app.cylatix.syveza.dialog

import adapter.MonthSignInAdapter
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.TaskRewardDialogBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.mvvm.vm.MonthSignInVM
import base.BaseBindingDialog
import ext.click

/** The monthly sign-in's months (to come, to claim, claimed); the month to claim opens its reward. */
class MonthSignInDialog : BaseBindingDialog<TaskRewardDialogBinding>() {
    private val viewModel: MonthSignInVM by activityViewModels()
    private val months = MonthSignInAdapter()

    override fun onBindView() {
        binding.tvTitle.setText(R.string.wallet_month_sign_in)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = months
        binding.ivClose.click { dismiss() }
        // Only status 1 (to claim) opens the reward dialog; taps on months to come or already
        // claimed do nothing.
        months.setOnItemClickListener { _, item, _, _ -> if (item.status == 1) MonthSignInRewardDialog().show(parentFragmentManager) }
        viewModel.configLiveData.observe(viewLifecycleOwner) { response ->
            val list = response.data?.list ?: return@observe
            months.setData(list)
            // Claimed share of the bar: months with status 2 over all months, e.g. 3 claimed of 12
            // gives 0.25.
            binding.taskProgress.progress = list.count { it.status == 2 } / list.size.toFloat()
            binding.tvDesc.text = getString(R.string.aew, response.data?.currentAvailableRewards.toString())
        }
        viewModel.signInLiveData.observe(viewLifecycleOwner) { if (it.isSuccess) viewModel.getConfig() }
        viewModel.getConfig()
    }
}
