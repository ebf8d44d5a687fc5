package app.cylatix.syveza.chatroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's ViewModelStore when invoked, so the store is read at call time, not at
 * construction.
 */
class ChatRoomUIDefaultStore(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
