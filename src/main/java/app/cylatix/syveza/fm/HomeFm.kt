package app.cylatix.syveza.fm

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AreaAdapter
import adapter.CallListAdapter
import app.cylatix.binding.RecyclerRefreshBinding
import app.cylatix.syveza.mvvm.vm.HomeVM
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseVbFragment

/** Home tab: region tabs above the user cards of the chosen region; a card opens that user's profile. */
class HomeFm : BaseVbFragment<RecyclerRefreshBinding>() {
    private val viewModel by viewModels<HomeVM>()
    private val areaAdapter = AreaAdapter()
    private val adapter = CallListAdapter()

    override fun initViews(view: View) {
        val areas = RecyclerView(requireContext())
        areas.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        areas.adapter = areaAdapter
        areaAdapter.setOnItemBindListener { _, area, _, _ ->
            areaAdapter.selectedPosition = area.areaId
            areaAdapter.notifyDataSetChanged()
            binding.srl.autoRefresh()
        }
        adapter.setHeaderView(areas)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemBindListener { _, user, _, _ -> ActivityRouteUtils.openUserProfile(requireContext(), user.userId.toString()) }
        binding.srl.setOnRefreshListener { load(0) }
        binding.srl.setOnLoadMoreListener { load(adapter.data.size) }
    }

    private fun load(offset: Int) = viewModel.getRecommendList(offset, false, areaAdapter.selectedPosition)

    override fun initObservers(view: View) {
        viewModel.areaListLiveData.observe(viewLifecycleOwner) {
            val list = it.data?.list ?: return@observe
            if (areaAdapter.selectedPosition == -1) areaAdapter.selectedPosition = list.firstOrNull()?.areaId ?: -1
            areaAdapter.setData(list)
            load(0)
        }
        viewModel.recommendListLiveData.observe(viewLifecycleOwner) {
            val refresh = !binding.srl.isLoading
            binding.srl.finishRefresh(it.isSuccess)
            binding.srl.finishLoadMore(it.isSuccess)
            val page = it.data ?: return@observe
            adapter.setData(page.list, refresh)
            binding.srl.setEnableLoadMore(page.hasMore)
        }
        viewModel.getAreaList()
    }
}
