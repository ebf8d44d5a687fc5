/*
 * Lists a room's black-listed and kicked users in one list and removes one on tap. The room id
 * comes from the activity's shared ChatRoomVM. ChatRoomInfoVM loads the list and performs each
 * removal, and every removal answer triggers a reload, so the list follows each change.
 */
package app.cylatix.syveza.chatroom.fm

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.RefreshListPageBinding
import app.cylatix.binding.RemovableUserBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.roomId
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import base.BaseVbFragment
import com.blankj.utilcode.util.ToastUtils
import ext.click
import image.ImageLoader

/** The room's black list, then the users kicked out of it; removing one lets them back in. */
class ChatRoomBlackListAndKickListFm : BaseVbFragment<RefreshListPageBinding>() {
    /**
     * Activity-scoped, so the room id is the one the whole room screen shares; the info view model
     * below is scoped to this page only.
     */
    private val roomViewModel by activityViewModels<ChatRoomVM>()
    private val infoViewModel by viewModels<ChatRoomInfoVM>()
    /**
     * Each item's Boolean is true for a black-listed user and false for a kicked one; it picks
     * both the button label and which removal is called.
     */
    private val adapter = object : BaseBindingAdapter<RemovableUserBinding, Pair<Boolean, ChatRoomUserContainerEntity>>() {
        override fun onBindData(binding: RemovableUserBinding, data: Pair<Boolean, ChatRoomUserContainerEntity>, i: Int) {
            ImageLoader.load(context, data.second.user?.avatar, binding.ivAvatar, R.mipmap.c3, true)
            binding.tvNickName.text = data.second.user?.nickname
            binding.btnRemove.text = if (data.first) getString(R.string.black_list) else "kick"
        }

        // Only the remove button is wired, and it hands the row's pair to the listener set in
        // initView.
        override fun bindClickListeners(data: Pair<Boolean, ChatRoomUserContainerEntity>, i: Int, binding: RemovableUserBinding) =
            bindChildClick(binding.btnRemove, data, i, binding)
    }

    override fun initView(contentView: View) {
        binding.root.setBackgroundColor(-1)
        binding.tvTitle.setText(R.string.black_list)
        binding.ivBack.click { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemBindListener { _, data, _, _ ->
            val roomId = roomViewModel.roomId().toString()
            val userId = data.second.user?.id.toString()
            // The flag sends the removal to the matching list on the server.
            if (data.first) infoViewModel.removeBlack(roomId, userId) else infoViewModel.removeKick(roomId, userId)
        }
        // The spinner is closed at once; fresh rows arrive later through blackAndKickList.
        binding.smartRefreshLayout.setOnRefreshListener { it.finishRefresh(); load() }
        infoViewModel.blackAndKickList.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Any removal answer shows the server's message and reloads, so a removed user drops out
        // of the list.
        infoViewModel.removeResult.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it.msg)
            load()
        }
        load()
    }

    private fun load() = infoViewModel.loadBlackAndKickList(roomViewModel.roomId().toString())

    /**
     * Closes by removing itself from the parent manager rather than popping a back stack;
     * returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.beginTransaction().remove(this).commit()
        return true
    }
}
