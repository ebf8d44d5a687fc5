// A plain stand-in for the app's analytics event logger: it keeps the events it was given.
package helper

class EventTracker private constructor() {
    val events = ArrayList<String>()

    fun logEvent(name: String) {
        events.add(name)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
