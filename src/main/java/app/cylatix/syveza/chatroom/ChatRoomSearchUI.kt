/*
 * Shows a search screen whose single list holds users followed by rooms, fed by ChatRoomListVM. A
 * search button tap sends the typed text to the view model, whose user and room lists fill the two
 * adapters; tapping a room asks the view model to open it, and the room it then publishes starts
 * the chat room screen.
 */
package app.cylatix.syveza.chatroom

import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.UserAdapter
import app.cylatix.binding.SearchBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.adapter.ChatRoomCardAdapter
import app.cylatix.syveza.chatroom.vm.ChatRoomListVM
import app.cylatix.syveza.util.ActivityRouteUtils
import ext.setOnSingleClickListener

/** Searches users and rooms by name or id: the users found, then the rooms; a room opens on a tap. */
class ChatRoomSearchUI : BaseTitle2UI<SearchBinding>() {
    private val viewModel by viewModels<ChatRoomListVM>()
    private val userAdapter = UserAdapter()
    private val roomAdapter = ChatRoomCardAdapter()

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.search))
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // ConcatAdapter chains the two adapters, so all users come before all rooms in one scroll.
        mViewBinding.recyclerView.adapter = ConcatAdapter(userAdapter, roomAdapter)
        // Does not start the room itself; the roomData observer does once the view model publishes
        // a room.
        roomAdapter.setOnItemClickListener { _, data, _, _ -> viewModel.openRoom(data) }
        mViewBinding.btnSearch.setOnSingleClickListener { viewModel.search(mViewBinding.etSearch.text.toString()) }
    }

    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        viewModel.userListData().observe(this) { userAdapter.setData(it) }
        viewModel.roomListData().observe(this) { roomAdapter.setData(it) }
        viewModel.roomData().observe(this) { ActivityRouteUtils.startChatRoom(this, it) }
    }
}
