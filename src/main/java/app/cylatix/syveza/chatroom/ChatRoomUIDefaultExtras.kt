/*
 * Supplies ViewModel creation extras when invoked: the given producer's result if one was passed,
 * otherwise the activity's default extras.
 */
package app.cylatix.syveza.chatroom

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ChatRoomUIDefaultExtras(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
