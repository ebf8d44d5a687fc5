/*
 * Home list: a horizontal area strip sits as the header of the user-card list, and the selected
 * area id filters HomeVM's recommend list. Areas load first; their observer picks the first area
 * when none is chosen yet and then loads page 0. Each later page goes to the card list as a
 * refresh or an append. A tap on a card's call button starts a video call with the user converted
 * to a UserBean, and any other tap opens the profile.
 */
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
import app.cylatix.sugar.R
import base.BaseVbFragment
import com.syveza.app.mvp.bean.UserBean
import com.syveza.app.mvp.ui.activity.VideoCallActivity
import utils.JsonUtils

/** Home tab: region tabs above the user cards of the chosen region; a card opens that user's profile, its call button calls them. */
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
            // autoRefresh fires the refresh listener, which reloads offset 0 for the newly chosen
            // area.
            binding.srl.autoRefresh()
        }
        adapter.setHeaderView(areas)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemBindListener { view, user, _, _ ->
            if (view.id == R.id.btnCall) VideoCallActivity.start(requireActivity(), user.userId, user.toUserBean(), 1)
            else ActivityRouteUtils.openUserProfile(requireContext(), user.userId.toString())
        }
        binding.srl.setOnRefreshListener { load(0) }
        binding.srl.setOnLoadMoreListener { load(adapter.data.size) }
    }

    /**
     * The area filter is read at call time, so a load-more after switching areas pages through the
     * new area.
     */
    private fun load(offset: Int) = viewModel.getRecommendList(offset, false, areaAdapter.selectedPosition)

    override fun initObservers(view: View) {
        viewModel.areaListLiveData.observe(viewLifecycleOwner) {
            val list = it.data?.list ?: return@observe
            // Keeps an earlier choice across area reloads; e.g. with areas [5, 7] and none chosen,
            // area 5 is selected.
            if (areaAdapter.selectedPosition == -1) areaAdapter.selectedPosition = list.firstOrNull()?.areaId ?: -1
            areaAdapter.setData(list)
            load(0)
        }
        viewModel.recommendListLiveData.observe(viewLifecycleOwner) {
            // A page counts as an append only while load-more is running; otherwise it replaces
            // the cards.
            val refresh = !binding.srl.isLoading
            binding.srl.finishRefresh(it.isSuccess)
            binding.srl.finishLoadMore(it.isSuccess)
            // A reply without data still ends the indicators, with the success flag, but leaves
            // the cards as they are.
            val page = it.data ?: return@observe
            adapter.setData(page.list, refresh)
            binding.srl.setEnableLoadMore(page.hasMore)
        }
        viewModel.getAreaList()
    }
}

/** The card's user as the call screen takes it. */
private fun app.cylatix.syveza.entity.LiveStreamUserEntity.toUserBean(): UserBean = JsonUtils.fromJson(
    JsonUtils.toJson(mapOf("id" to userId, "nickname" to nickname, "avatar" to avatar, "country" to region)), UserBean::class.java)
