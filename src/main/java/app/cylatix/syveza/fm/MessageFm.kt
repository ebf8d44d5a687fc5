/*
 * Builds the message tab as one RecyclerView over a ConcatAdapter of six sections: the visitors
 * row, the interaction row, online avatars, live avatars, AI conversations and IM conversations. A
 * five-span grid gives each online avatar one span and every other row the full width. A refresh
 * reloads online users, the live list and the IM recent contacts, while AI conversations reload on
 * each resume from AiChatRepository. Recent contacts are kept in a local list that is merged by
 * contact id on every IM change; its observer is registered in initView and unregistered in
 * onDestroyView.
 */
package app.cylatix.syveza.fm

import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.RecyclerRefreshBinding
import app.cylatix.binding.ViewedItemBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.adapter.message.AvatarHeadAdapter
import app.cylatix.syveza.adapter.message.ConversationAdapter
import app.cylatix.syveza.adapter.message.MultiAvatarAdapter
import app.cylatix.syveza.adapter.message.ViewedAdapter
import app.api2.LiveApi
import app.cylatix.syveza.mvvm.repository.AiChatRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.vm.ChatVM
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseBindingAdapter
import base.BaseVbFragment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.launch
import utils.NumberUtils

/** The message tab of home: who viewed me, my interaction messages, who is online (a row of avatars), who is live (up to four avatars and their count), then my AI characters' chats (a tap opens the chat, the avatar the character), then my conversations from the IM, newest first (a tap opens the chat, its avatar the profile). */
class MessageFm : BaseVbFragment<RecyclerRefreshBinding>() {

    private val viewModel: ChatVM by viewModels()
    private val viewedAdapter = ViewedAdapter()
    /** The row that opens my interaction messages, on the visitors row's layout. */
    private val interactionAdapter = object : BaseBindingAdapter<ViewedItemBinding, Any>() {
        // The item itself is ignored; a single Unit item gives a single row.
        override fun onBind(binding: ViewedItemBinding, data: Any, position: Int) {
            binding.root.findViewById<TextView>(R.id.tvViewed).setText(R.string.interactive_messages)
            binding.ivUser.visibility = View.GONE
        }
    }
    private val activeAdapter = AvatarHeadAdapter()
    private val liveAdapter = MultiAvatarAdapter()
    private val aiAdapter = aichat.ConversationAdapter()
    private val conversationAdapter = ConversationAdapter()
    /**
     * Merge target for IM changes; the adapter receives a copy made with toList, so later edits
     * here do not alter the list it is showing.
     */
    private val recentContacts = mutableListOf<RecentContact>()
    private val recentObserver = Observer<List<RecentContact>> { changed ->
        recentContacts.removeAll { old -> changed.any { it.contactId == old.contactId } }
        recentContacts.addAll(changed)
        recentContacts.sortByDescending { it.time }
        conversationAdapter.setData(recentContacts.toList())
    }

    override fun initView(contentView: View) {
        // Each of these two sections shows one fixed row, so its list is a single placeholder
        // item.
        viewedAdapter.setData(listOf(Unit))
        interactionAdapter.setData(listOf(Unit))
        binding.recyclerView.layoutManager = GridLayoutManager(context, AVATARS_PER_ROW).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Adapter positions 0 and 1 are the visitors and interaction rows, so position - 2
                // indexes the online avatars; e.g. with 7 active users, positions 2 to 8 take one
                // span each, five to a line, and position 9 onward is full width.
                override fun getSpanSize(position: Int) = if (position - 2 in 0 until activeAdapter.itemCount) 1 else AVATARS_PER_ROW
            }
        }
        binding.recyclerView.adapter = ConcatAdapter(viewedAdapter, interactionAdapter, activeAdapter, liveAdapter, aiAdapter, conversationAdapter)
        activeAdapter.setOnItemClickListener { _, data, _, _ -> ActivityRouteUtils.openChat(requireContext(), data.user?.imUsername) }
        viewedAdapter.setOnItemClickListener { _, _, _, _ -> ActivityRouteUtils.openVisitors(requireContext()) }
        interactionAdapter.setOnItemClickListener { _, _, _, _ -> ActivityRouteUtils.openInteractiveMessages(requireContext()) }
        conversationAdapter.setOnItemClickListener { view, data, _, binding ->
            if (view == binding.civAvatar) ActivityRouteUtils.openUserProfile(requireContext(), NumberUtils.getOnlyNumberToString(data.contactId))
            else ActivityRouteUtils.openChat(requireContext(), data.contactId)
        }
        aiAdapter.setOnItemClickListener { view, data, _, binding ->
            val id = data.aiDetailEntity.character!!.id
            // The same character id keys both screens: the avatar opens the character's detail,
            // and the rest of the row opens the chat.
            if (view == binding.civAvatar) ActivityRouteUtils.startAiDetail(requireContext(), id) else ActivityRouteUtils.startAiChat(requireContext(), id)
        }
        binding.srl.setEnableLoadMore(false)
        binding.srl.setOnRefreshListener {
            load()
            // The spinner stops at once rather than when the loads return, because the loads run
            // asynchronously and report nothing back here.
            it.finishRefresh()
        }
        viewModel.activeUsers.observe(viewLifecycleOwner) { activeAdapter.setData(it) }
        // Passing true registers the observer; onDestroyView passes the same field with false, so
        // the observer must stay this one instance to be removed.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        load()
    }

    private fun load() {
        viewModel.loadActiveUsers()
        lifecycleScope.launch {
            val live = RetrofitRepository.request { RetrofitRepository.createService(LiveApi::class.java).getLiveList(4) }.data
            // The live section is either empty or a single row holding the whole live reply, with
            // up to 4 users requested.
            liveAdapter.setData(if (live?.list.isNullOrEmpty()) emptyList() else listOf(live!!))
        }
        NIMClient.getService(MsgService::class.java).queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(result: List<RecentContact>) {
                    // Clearing first makes the query result replace the list rather than merge
                    // into older contacts; the result then goes through the same merge and sort as
                    // live changes.
                    recentContacts.clear()
                    recentObserver.onEvent(result)
                }
                // On failure the conversation list stays as it was.
                override fun onFailed(code: Int) {}
                override fun onException(exception: Throwable?) {}
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so last messages and unread counts reflect chats read or
        // written on other screens.
        lifecycleScope.launch { aiAdapter.setData(AiChatRepository.getInstance().getConversations()) }
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        super.onDestroyView()
    }

    private companion object {
        const val AVATARS_PER_ROW = 5
    }
}
