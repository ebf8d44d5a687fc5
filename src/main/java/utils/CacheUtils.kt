package utils

import android.content.Context
import com.syveza.app.mvp.application.MyApplication

/** Strings kept on the device between runs, by key. */
object CacheUtils {
    private val prefs get() = MyApplication.getInstance().getSharedPreferences("cache", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun getString(key: String): String? = prefs.getString(key, null)
    fun put(key: String, value: String?) = putString(key, value)
    fun get(key: String) = getString(key)
}
