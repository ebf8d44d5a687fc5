/*
 * A bottom sheet listing my recent NIM conversations. It subscribes to recent-contact changes and
 * also queries the current list once, sending both into one observer, which merges entries by
 * contact id and sorts them newest first. The observer is registered in initView and unregistered
 * in onDestroyView, and a tap opens the chat with that contact.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import com.netease.nimlib.sdk.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ConversationContainerBinding
import app.cylatix.syveza.adapter.message.ConversationAdapter
import app.cylatix.syveza.util.ActivityRouteUtils
import base.BaseBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact

/** My one-to-one conversations over the room, newest first; a tap opens the chat. */
class ChatroomConversationListDialog : BaseBindingDialog<ConversationContainerBinding>() {
    private val adapter = ConversationAdapter()
    /**
     * The merged list; the adapter receives a copy after each change.
     */
    private val contacts = mutableListOf<RecentContact>()
    private val recentObserver = Observer<List<RecentContact>> { changed ->
        changed.forEach { c -> contacts.removeAll { it.contactId == c.contactId } }
        contacts.addAll(changed)
        contacts.sortByDescending { it.time }
        // Passes a copy, so later merges do not change the list the adapter holds.
        adapter.setData(contacts.toList())
    }

    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogHeight() = SizeUtils.dp2px(480f)

    override fun initView() {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        mViewBinding.flConversation.addView(list)
        // -1 is opaque white.
        mViewBinding.root.setBackgroundColor(-1)
        adapter.setOnItemClickListener { _, data, _, _ -> ActivityRouteUtils.openChat(requireContext(), data.contactId) }
        // Registered before the initial query, so changes that arrive meanwhile still go through
        // the same merge.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(result: List<RecentContact>) = recentObserver.onEvent(result)
            override fun onFailed(code: Int) {}
            override fun onException(exception: Throwable?) {}
        })
    }

    override fun onDestroyView() {
        // Passing false unregisters the observer added in initView, so updates stop reaching the
        // adapter once the view is destroyed.
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        super.onDestroyView()
    }
}
