package compat

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionCompat {
    fun checkSelfPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(context, permission)

    fun hasPermissions(context: Context, permissions: List<String>) =
        permissions.all { checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
