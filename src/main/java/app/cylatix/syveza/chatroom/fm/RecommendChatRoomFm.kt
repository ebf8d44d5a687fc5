/*
 * A two-column, paged grid of room cards loaded by ChatRoomListVM. Each load records its offset,
 * which decides whether the answer replaces or extends the list. Tapping a card asks for the room,
 * and that answer opens the room screen.
 */
package app.cylatix.syveza.chatroom.fm

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.RefreshListBinding
import app.cylatix.syveza.chatroom.adapter.ChatRoomCardAdapter
import app.cylatix.syveza.chatroom.vm.ChatRoomListVM
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseVbFragment
import util.SpaceItemDecoration

/** A page of room cards: recommended by default, or my followed / history / joined rooms by [withType]. */
class RecommendChatRoomFm : BaseVbFragment<RefreshListBinding>() {
    private val viewModel by viewModels<ChatRoomListVM>()
    private val adapter = ChatRoomCardAdapter()
    /**
     * Offset of the last request; the list observer reads it to tell a fresh page (0, replacing
     * the list) from a further one (appended).
     */
    private var offset = 0

    fun withType(type: Int) = apply { arguments = bundleOf("type" to type) }

    override fun initViews(view: View) {
        super.initViews(view)
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(SpaceItemDecoration().create(8f))
        adapter.setOnItemClickListener { _, data, _, _ -> viewModel.openRoom(data) }
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            it.finishRefresh()
            load(0)
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore()
            // The next page starts after the cards already held: with 20 shown, it asks from
            // offset 20.
            load(adapter.data.size)
        }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        getBaseUI()?.bindViewModel(viewModel)
        viewModel.roomListData().observe(viewLifecycleOwner) { adapter.setData(it, offset == 0) }
        // Opening goes through the view model first; only its room answer starts the chat room
        // screen.
        viewModel.roomData().observe(viewLifecycleOwner) { ActivityRouteUtils.startChatRoom(requireContext(), it) }
    }

    /** Reloads on every show, so rooms made or entered meanwhile are listed. */
    override fun onResume() {
        super.onResume()
        load(0)
    }

    private fun load(offset: Int) {
        this.offset = offset
        // With no arguments, or no "type" in them, the type is 0.
        viewModel.loadRooms(arguments?.getInt("type") ?: 0, offset)
    }
}
