package app.cylatix.syveza.ui

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ViewerLogAdapter
import app.cylatix.binding.LookWornDialogBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.UserListVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import com.syveza.app.mvp.application.MyApplication

/** Who viewed my profile. For a non-VIP user the list is blurred under the VIP prompt and rows don't open. */
class VisitorsUI : TransparentStatusBar2UI<LookWornDialogBinding>() {
    private val viewModel by viewModels<UserListVM>()
    private val adapter = ViewerLogAdapter()

    override fun initViews() {
        bindViewModel(viewModel)
        val vip = MyApplication.getCurrentUser().isVip
        mViewBinding.tvSbLookMe.setText(R.string.visitors)
        mViewBinding.rbvDynamic.visibility = if (vip) View.GONE else View.VISIBLE
        mViewBinding.clSbLookWorn.visibility = if (vip) View.GONE else View.VISIBLE
        mViewBinding.btnConfirm.visibility = if (vip) View.GONE else View.VISIBLE
        mViewBinding.btnConfirm.setOnClickListener { CallLauncher.openVipPurchase(this, supportFragmentManager, "from=visitors") }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        if (vip) adapter.setOnItemClickListener { _, item, _, _ -> ActivityRouteUtils.openUserProfile(this, item.user?.id.toString()) }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { viewModel.loadVisitors(0) }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadVisitors(adapter.data.size) }
    }

    override fun initObservers() {
        viewModel.visitorsLiveData.observe(this) { page ->
            val refresh = !mViewBinding.smartRefreshLayout.isLoading
            mViewBinding.smartRefreshLayout.finishRefresh(page != null)
            mViewBinding.smartRefreshLayout.finishLoadMore(page != null)
            if (page == null) return@observe
            adapter.setData(page.list, refresh)
            mViewBinding.smartRefreshLayout.setEnableLoadMore(page.hasMore)
        }
        viewModel.loadVisitors(0)
    }
}
