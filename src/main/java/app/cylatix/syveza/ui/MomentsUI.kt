/*
 * Lists my posts through MomentsVM with offset paging, and offers two item actions: like, or
 * delete from a one-item dialog. A page that comes during load-more is appended, and any other
 * replaces the list. Like and delete answers come back as row positions, so only that row changes.
 */
package app.cylatix.syveza.ui

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.FeedAdapter
import app.cylatix.binding.ReleaseListBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.MomentsVM
import com.syveza.app.mvp.application.MyApplication

/** My posts (loaded each time the screen shows): publish one, like one, or delete one from its more button. */
class MomentsUI : TransparentStatusBar2UI<ReleaseListBinding>() {
    private val viewModel by viewModels<MomentsVM>()
    private val adapter = FeedAdapter()
    /**
     * The id is read again on each use, so it follows whoever is the current user.
     */
    private val userId get() = MyApplication.getCurrentUser().id.toString()

    override fun initViews() {
        bindViewModel(viewModel)
        mViewBinding.tvTitle.setText(R.string.my_moments)
        mViewBinding.btnRelease.setOnClickListener { startActivity(Intent(this, PublishDynamicUI::class.java)) }
        // Only btnRelease opens publishing here; ivRelease is hidden.
        mViewBinding.ivRelease.visibility = View.GONE
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { view, post, position, binding ->
            when (view) {
                binding.btnLike -> viewModel.toggleLike(post, position)
                // The dialog has a single item, so any choice deletes the post at this position.
                binding.ivMore -> AlertDialog.Builder(this).setItems(arrayOf(getString(R.string.delete))) { _, _ -> viewModel.deletePost(post.id, position) }.show()
            }
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { viewModel.loadPosts(userId, 0) }
        // The offset is the number of rows already shown.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadPosts(userId, adapter.data.size) }
    }

    override fun initObservers() {
        viewModel.postsLiveData.observe(this) { page ->
            val refresh = !mViewBinding.smartRefreshLayout.isLoading
            // refresh is read before the finishers run, so it still tells load-more from refresh.
            // A null page ends either action as failed and leaves the list unchanged.
            mViewBinding.smartRefreshLayout.finishRefresh(page != null)
            mViewBinding.smartRefreshLayout.finishLoadMore(page != null)
            if (page == null) return@observe
            adapter.setData(page.list, refresh)
            mViewBinding.smartRefreshLayout.setEnableLoadMore(page.hasMore)
        }
        // Redraws only the row whose position the like answer posted.
        viewModel.likedLiveData.observe(this) { adapter.notifyItemChanged(it) }
        viewModel.deletedLiveData.observe(this) { adapter.removeItem(it) }
    }

    override fun onShow() {
        // Each onShow loads from offset 0, so outside load-more the list is replaced rather than
        // appended.
        viewModel.loadPosts(userId, 0)
    }
}
