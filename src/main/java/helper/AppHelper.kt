package helper

import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.base.common.base.BaseApplication

/** The device's identity for reports, and app-wide saved strings and done-flags. */
class AppHelper private constructor() {

    class AppEntity(
        val brand: String,
        val model: String,
        val userAgent: String,
        val oaid: String,
        val imei: String,
        val androidId: String,
        val macAddress: String
    )

    private val app get() = BaseApplication.getInstance()
    private val prefs get() = app.getSharedPreferences("app_helper", 0)

    /** Identifiers the system no longer gives apps (oaid, imei, mac) are sent empty. */
    fun getAppEntity() = AppEntity(
        Build.BRAND, Build.MODEL, WebSettings.getDefaultUserAgent(app), "", "",
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "", ""
    )

    fun getString(key: String): String? = prefs.getString(key, null)

    fun markDone(key: String) = prefs.edit().putBoolean(key, true).apply()

    companion object {
        private val INSTANCE by lazy { AppHelper() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
