package app.cylatix.syveza.chatroom.fm

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.DateRangeListBinding
import app.cylatix.syveza.chatroom.adapter.IncomeRecordAdapter
import app.cylatix.syveza.chatroom.vm.IncomeVM
import base.BaseVbFragment

/** The income screen's second tab (`tvFlow`): my coin records between two dates, listed as the first tab lists the diamond ones. */
class ChatroomFlowFm : BaseVbFragment<DateRangeListBinding>() {
    private val viewModel: IncomeVM by activityViewModels()
    private val recordAdapter = IncomeRecordAdapter()

    override fun initViews(view: View) {
        super.initViews(view)
        dateRange(mViewBinding.tvStartDate, mViewBinding.tvEndDate) { loadRecords() }
        mViewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rv.adapter = recordAdapter
        mViewBinding.srl.setOnRefreshListener { loadRecords() }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        // Each balance (an exchange on the first tab changes my coins) reloads the records, as on the first tab.
        viewModel.walletLiveData().observe(viewLifecycleOwner) { loadRecords() }
        viewModel.flowData.observe(viewLifecycleOwner) {
            mViewBinding.srl.finishRefresh()
            recordAdapter.setData(it?.list)
        }
    }

    private fun loadRecords() {
        viewModel.getFlowRecords(mViewBinding.tvStartDate.text.toString(), mViewBinding.tvEndDate.text.toString())
    }
}
