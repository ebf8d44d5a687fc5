package app.cylatix.syveza.chatroom

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollObserver(private val manager: LinearLayoutManager, private val ui: ChatRoomUI) : RecyclerView.AdapterDataObserver() {
    // Follow new messages when the list is near the bottom, otherwise show the new-message tip
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val last = manager.itemCount - itemCount - 1
        if (manager.findLastVisibleItemPosition() >= last - 2) {
            ui.scrollToBottom()
        } else {
            ui.mViewBinding.btnNewMessageTip.visibility = View.VISIBLE
        }
    }
}
