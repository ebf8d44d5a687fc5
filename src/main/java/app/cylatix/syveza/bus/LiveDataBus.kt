package app.cylatix.syveza.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide events by key. Each key holds one MutableLiveData, so an observer that comes later still
 * gets the last value posted (sticky), and `value` reads it. Server pushes ("ws/...") are events:
 * their observers get only the pushes that come after they started observing.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { if (key.startsWith("ws/")) PushLiveData() else MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    private class PushLiveData : MutableLiveData<Any>() {
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            val start = version
            super.observe(owner) { if (version > start) observer.onChanged(it) }
        }
    }
}
