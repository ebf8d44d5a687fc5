package logging

import android.util.Log

/** A debug line tagged with the caller's class. */
fun Any.logcat(message: String) = Log.d(javaClass.simpleName, message)
