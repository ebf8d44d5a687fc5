package app.cylatix.syveza.entity

import android.view.View

/** What the room's alert dialog shows and does. */
class ChatRoomAlertStyleEntity {
    var title: String? = null
    var content: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    var cancelListener: View.OnClickListener? = null
    var confirmListener: View.OnClickListener? = null
}
