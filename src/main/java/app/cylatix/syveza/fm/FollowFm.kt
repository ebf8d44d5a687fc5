/*
 * Shows a user list from the activity-scoped FollowVM, with pull-to-refresh and load-more.
 * Subclasses swap the LiveData and the load call, as FansFm does. Each resume reloads from offset
 * 0, and every page lands in one observer that decides whether to replace the list or append to
 * it.
 */
package app.cylatix.syveza.fm

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.UserAdapter
import app.cylatix.binding.RecyclerRefreshBinding
import app.cylatix.syveza.mvvm.vm.FollowVM
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseVbFragment
import com.syveza.app.mvp.bean.MyLikeBean

/** The users I follow; a row opens that user's profile. Pull to refresh, load more at the end. */
open class FollowFm : BaseVbFragment<RecyclerRefreshBinding>() {
    protected val viewModel by activityViewModels<FollowVM>()
    private val adapter = UserAdapter()
    protected open val listLiveData: MutableLiveData<MyLikeBean.DataBean?> get() = viewModel.followLiveData

    protected open fun load(offset: Int) = viewModel.loadFollowList(offset)

    override fun initViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, user, _, _ -> ActivityRouteUtils.openUserProfile(requireContext(), user.id.toString()) }
        binding.srl.setOnRefreshListener { load(0) }
        // The offset is the number of rows already shown, e.g. with 20 rows loaded the next
        // request asks for offset 20.
        binding.srl.setOnLoadMoreListener { load(adapter.data.size) }
    }

    override fun initObservers(view: View) {
        listLiveData.observe(viewLifecycleOwner) { page ->
            val refresh = !binding.srl.isLoading
            // A null page ends both indicators as failed and keeps the rows already shown.
            binding.srl.finishRefresh(page != null)
            binding.srl.finishLoadMore(page != null)
            if (page == null) return@observe
            adapter.setData(page.list, refresh)
            binding.srl.setEnableLoadMore(page.hasMore)
        }
    }

    override fun onResume() {
        super.onResume()
        load(0)
    }
}
