/*
 * Receivers are kept in a LinkedHashSet, so each one is held once, in registration order. post
 * defers delivery to the main looper.
 */
package eventbus

import android.os.Handler
import android.os.Looper
import com.base.common.util.event.Event

/** Hands each posted [Event] to every registered receiver, on the main thread. */
object EventBusUtil {

    fun interface Receiver {
        fun receiverEvent(event: Event<*>)
    }

    private val receivers = LinkedHashSet<Receiver>()
    private val main = Handler(Looper.getMainLooper())

    fun register(receiver: Receiver) {
        receivers.add(receiver)
    }

    fun unregister(receiver: Receiver) {
        receivers.remove(receiver)
    }

    @JvmStatic
    fun post(event: Event<*>) {
        // Delivery loops over a snapshot, so a receiver can unregister itself without breaking the
        // loop.
        main.post { receivers.toList().forEach { it.receiverEvent(event) } }
    }
}
