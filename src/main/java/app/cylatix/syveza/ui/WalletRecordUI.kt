/*
 * Shows a paged list of wallet records with pull-to-refresh and load-more. Each request asks
 * WalletVM for records starting at an offset. One observer then ends the active gesture and hands
 * the page to the adapter. recordCount is set before each request and read when its reply arrives,
 * so it links every response to the kind of request that produced it.
 */
package app.cylatix.syveza.ui

import adapter.WalletDetailAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.vm.WalletVM
import app.cylatix.sugar.R
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.bean.WalletDetailBean
import app.cylatix.binding.RefreshListBinding2

class WalletRecordUI : BaseTitle2UI<RefreshListBinding2>() {

    val viewModel: WalletVM by viewModels()

    private lateinit var adapter: WalletDetailAdapter

    /**
     * Offset of the latest request; zero marks a first-page load.
     */
    private var recordCount: Int = 0


    /**
     * Loads wallet records from the first page when [isRefresh] is true,
     * otherwise continues after the records already shown.
     */
    fun refreshRecords(isRefresh: Boolean = true) {
        recordCount = if (!isRefresh) {
            // Load-more continues after the items already shown, for example offset 20 when 20
            // rows are listed; null adapter data gives 0, which is then handled like a refresh.
            adapter.data?.size ?: 0
        } else {
            0
        }
        viewModel.loadWalletDetail(recordCount)
    }

    override fun initData() {
        super.initData()
        refreshRecords()
    }


    override fun initObservers() {
        super.initObservers()

        bindViewModel(viewModel)

        viewModel.walletDetailData().observe(this) { response: DataResponse<WalletDetailBean.DataBean> ->
            if (response.isSuccess()) {
                // A first-page reply ends the refresh; if hasMore is not true, load-more is also
                // closed so the footer stops requesting pages.
                if (recordCount == 0) {
                    if (response.data?.hasMore == true) {
                        binding.smartRefreshLayout.finishRefresh()

                    } else {
                        binding.smartRefreshLayout.finishRefresh()
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (response.data?.hasMore == true) {
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                // The flag is true only for a first-page reply.
                adapter.setData(response.data?.list?.toMutableList(), recordCount == 0)

            } else {
                // On failure only the gesture that matches the offset is ended and the server
                // message is shown; the adapter data is left unchanged.
                if (recordCount == 0) {
                    binding.smartRefreshLayout.finishRefresh()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
                ToastUtils.showShort(response.msg)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false)

        setTitleText(getString(R.string.wallet_record_title))
        initTitleBar()

        adapter = WalletDetailAdapter().setEmptyView(
            layoutInflater.inflate(R.layout.empty_no_list, null)
        ) as WalletDetailAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.smartRefreshLayout.setOnRefreshListener {
            refreshRecords()
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            refreshRecords(false)
        }
    }
}
