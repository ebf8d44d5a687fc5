package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import app.cylatix.binding.ConversationContainerBinding
import base.BaseBindingDialog

/** My one-to-one conversations over the room; the list comes with the IM stand-in (not yet in the build). */
class ChatroomConversationListDialog : BaseBindingDialog<ConversationContainerBinding>() {
    override fun getGravity() = Gravity.BOTTOM
}
