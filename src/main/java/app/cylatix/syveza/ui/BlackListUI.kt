/*
 * Shows my black list through UserListVM, with pull-to-refresh and load-more paging. A row is
 * removed once its delete icon is tapped and the server accepts the removal. The first page is
 * requested as soon as the observers are in place.
 */
package app.cylatix.syveza.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.DeletableUserAdapter
import app.cylatix.binding.ListPageBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.UserListVM

/** The users I blocked; the delete icon takes one off the list. */
class BlackListUI : TransparentStatusBar2UI<ListPageBinding>() {
    private val viewModel by viewModels<UserListVM>()
    private val adapter = DeletableUserAdapter()

    override fun initViews() {
        bindViewModel(viewModel)
        mViewBinding.tvTitle.setText(R.string.black_list)
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { view, user, position, binding ->
            if (view == binding.ivDelete) viewModel.removeFromBlackList(user.id.toString(), position)
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { viewModel.loadBlackList(0) }
        // The offset is the number of rows already shown: with 20 rows, the next request starts at
        // 20.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadBlackList(adapter.data.size) }
    }

    override fun initObservers() {
        viewModel.blackListLiveData.observe(this) { page ->
            val refresh = !mViewBinding.smartRefreshLayout.isLoading
            // refresh was read before these calls change the layout's state, so a page that came
            // during load-more is appended and any other page replaces the list. Both finishers
            // get the same flag, and a null page ends either action as failed.
            mViewBinding.smartRefreshLayout.finishRefresh(page != null)
            mViewBinding.smartRefreshLayout.finishLoadMore(page != null)
            if (page == null) return@observe
            adapter.setData(page.list, refresh)
            // hasMore decides whether load-more stays enabled.
            mViewBinding.smartRefreshLayout.setEnableLoadMore(page.hasMore)
        }
        // Removes the row at the position that was sent with the request.
        viewModel.removedLiveData.observe(this) { adapter.removeItem(it) }
        viewModel.loadBlackList(0)
    }
}
