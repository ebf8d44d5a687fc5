// A plain stand-in for the app's Singular analytics wrapper: it keeps the events it was given.
package analytics

object SingularTracker {
    val events = ArrayList<String>()

    fun trackEvent(name: String) {
        events.add(name)
    }
}
