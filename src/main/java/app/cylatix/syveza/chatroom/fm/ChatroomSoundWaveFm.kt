/*
 * Builds the income page: the diamond total, exchange and withdrawal option grids added at run
 * time, links to both history screens, and a dated record list. All data goes through the
 * activity-scoped IncomeVM. fetchIncome's balance sets the total and loads records, getConfigs
 * fills both option grids, and a tapped option is sent with its config's id. The top-level
 * dateRange and pickDate set and pick the dates that bound each record load.
 */
package app.cylatix.syveza.chatroom.fm

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.IncomeRecordBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.ExchangeHistoryActivity
import app.cylatix.syveza.chatroom.WithdrawalHistoryActivity
import app.cylatix.syveza.chatroom.adapter.IncomeRecordAdapter
import app.cylatix.syveza.chatroom.adapter.PriceAdapter
import app.cylatix.syveza.chatroom.adapter.amountText
import app.cylatix.syveza.chatroom.adapter.rangeDate
import app.cylatix.syveza.chatroom.vm.IncomeVM
import base.BaseVbFragment
import com.bigkoo.pickerview.builder.TimePickerBuilder
import ext.singleClick
import timeformat.toCalendar
import timeformat.toDateString
import java.util.Calendar
import java.util.TimeZone

/**
 * The income page: my diamonds, the exchange (to coins) and withdrawal options (a tap submits one),
 * links to both histories, and my diamond records between two dates.
 */
class ChatroomSoundWaveFm : BaseVbFragment<IncomeRecordBinding>() {
    private val viewModel: IncomeVM by activityViewModels()
    private val exchangeAdapter = PriceAdapter { getString(R.string.coin_amount, it) }
    /**
     * The currency is read each time a label is built, so labels follow the withdrawal config once
     * it has loaded.
     */
    private val withdrawAdapter = PriceAdapter { "$it ${viewModel.withdrawConfig.value?.currency.orEmpty()}" }
    private val recordAdapter = IncomeRecordAdapter()

    override fun initViews(view: View) {
        super.initViews(view)
        dateRange(mViewBinding.tvStartDate, mViewBinding.tvEndDate) { loadRecords() }
        mViewBinding.title3.setText(R.string.exchange_history)
        mViewBinding.title4.setText(R.string.withdrawal_history)
        mViewBinding.title3.singleClick { startActivity(Intent(requireContext(), ExchangeHistoryActivity::class.java)) }
        mViewBinding.title4.singleClick { startActivity(Intent(requireContext(), WithdrawalHistoryActivity::class.java)) }

        // The three lists are stacked in one vertical layout inside view2: exchange and withdrawal
        // options in three columns, records in one.
        val lists = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        listOf(exchangeAdapter to 3, withdrawAdapter to 3, recordAdapter to 1).forEach { (adapter, span) ->
            lists.addView(RecyclerView(requireContext()).apply {
                layoutManager = GridLayoutManager(context, span)
                this.adapter = adapter
            })
        }
        mViewBinding.view2.addView(lists, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A tap before the config has arrived does nothing, since there is no configId to send.
        exchangeAdapter.setOnItemClickListener { _, option, _, _ ->
            viewModel.exchangeConfig.value?.let { viewModel.exchange(it.configId, option) }
        }
        withdrawAdapter.setOnItemClickListener { _, option, _, _ ->
            viewModel.withdrawConfig.value?.let { viewModel.withdraw(it.configId, option) }
        }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        getBaseUI()?.bindViewModel(viewModel)
        // Each balance (first load, or after an exchange or withdrawal) reloads the records too.
        viewModel.walletLiveData().observe(viewLifecycleOwner) {
            // A missing wallet or diamond value shows as 0.0, formatted by amountText.
            mViewBinding.tvTotalIncome.text = (it?.diamond ?: 0.0).amountText()
            loadRecords()
        }
        viewModel.recordData.observe(viewLifecycleOwner) { recordAdapter.setData(it?.list) }
        viewModel.exchangeConfig.observe(viewLifecycleOwner) { exchangeAdapter.setData(it?.list) }
        viewModel.withdrawConfig.observe(viewLifecycleOwner) { withdrawAdapter.setData(it?.list) }
        // Observers are registered first. Records first load only when this balance arrives,
        // through the wallet observer, because dateRange itself triggers no load.
        viewModel.fetchIncome()
        viewModel.getConfigs()
    }

    private fun loadRecords() {
        viewModel.getRecords(mViewBinding.tvStartDate.text.toString(), mViewBinding.tvEndDate.text.toString())
    }
}

/**
 * The dates of a record list: the first of this month to today, in GMT+8 as the history screens; a tap opens the
 * picker and each date picked calls [load].
 */
fun Fragment.dateRange(start: TextView, end: TextView, load: () -> Unit) {
    // The same calendar gives both dates: if today in GMT+8 is the 17th, the end shows the 17th,
    // then the day is set to 1 and the start shows the 1st of that month.
    val today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
    end.text = today.timeInMillis.rangeDate()
    today.set(Calendar.DAY_OF_MONTH, 1)
    start.text = today.timeInMillis.rangeDate()
    // Both views share one handler; pickDate tells them apart by comparing the tapped view with
    // start.
    for (view in listOf(start, end)) view.singleClick { pickDate(view, start, end, load) }
}

/** The start may go back 30 days and up to the end; the end runs from the start to today. */
private fun Fragment.pickDate(view: TextView, start: TextView, end: TextView, load: () -> Unit) {
    val isStart = view == start
    // The start's lower bound is 30 days before now by the device clock; the end's lower bound is
    // whatever date the start shows.
    val min = if (isStart) Calendar.getInstance().apply { add(Calendar.DATE, -30) } else start.text.toString().toCalendar()
    // The start cannot pass the end's current date, and the end cannot pass today.
    val max = if (isStart) end.text.toString().toCalendar() else Calendar.getInstance()
    // A confirmed date is written to the tapped view and then reloads the records with both dates.
    TimePickerBuilder(requireContext()) { date, _ ->
        view.text = date.time.toDateString()
        load()
    }
        .setRangDate(min, max)
        .setType(booleanArrayOf(true, true, true, false, false, false))
        .setTitleText(getString(if (isStart) R.string.select_start_date else R.string.select_end_date))
        .setCancelText(getString(R.string.cancel))
        .setSubmitText(getString(R.string.confirm))
        .setDate(view.text.toString().toCalendar())
        .build()
        .show()
}
