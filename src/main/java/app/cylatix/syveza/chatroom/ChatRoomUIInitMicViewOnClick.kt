package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.vm.extend.confirmMicAction
import app.cylatix.syveza.dialog.TwoButtonDialog

/**
 * Confirm handler for a two-button dialog that first runs the view model's mic action and then
 * dismisses the dialog, allowing state loss.
 */
class ChatRoomUIInitMicViewOnClick(private val ui: ChatRoomUI) : ((TwoButtonDialog) -> Unit) {
    override fun invoke(it: TwoButtonDialog) {
        ui.viewModel.confirmMicAction()
        it.dismissAllowingStateLoss()
    }
}
