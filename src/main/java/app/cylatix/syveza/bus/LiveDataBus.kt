package app.cylatix.syveza.bus

import androidx.lifecycle.MutableLiveData

/**
 * App-wide events by key. Each key holds one MutableLiveData, so an observer that comes later still
 * gets the last value posted (sticky), and `value` reads it.
 */
object LiveDataBus {
    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)
}
