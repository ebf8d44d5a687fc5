package utils

import android.util.Log

object Logger {
    private const val TAG = "Logger"

    fun d(tag: String, msg: String) = Log.d(tag, msg)
    fun d(msg: String) = Log.d(TAG, msg)
    fun i(msg: String) = Log.i(TAG, msg)
}
