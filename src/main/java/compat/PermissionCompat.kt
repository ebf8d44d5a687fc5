package compat

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionCompat {
    fun checkSelfPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)

    fun hasPermissions(context: Context, permissions: List<String>) =
        permissions.all { checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** False once the user has been asked for [permission] and said "don't ask again": only the settings can grant it then. */
    fun canRequestPermission(activity: Activity, permission: String): Boolean {
        val asked = activity.getSharedPreferences("permissions", 0)
        val first = !asked.getBoolean(permission, false)
        asked.edit().putBoolean(permission, true).apply()
        return first || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }
}
