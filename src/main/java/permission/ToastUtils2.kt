/*
 * Request adds a RequestFragment that holds the permission list and callback. The fragment
 * launches the system prompt in onCreate and removes itself once answered. The result map is split
 * into granted and denied names, and each list is reported only when it is non-empty.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import compat.PermissionCompat

/** Runtime permissions: whether granted, asking for them (through a fragment without a view), and the app's settings page. */
object ToastUtils2 {
    fun isGranted(context: Context, permissions: List<String>) = PermissionCompat.hasPermissions(context, permissions)

    fun with(activity: FragmentActivity) = Request(activity)

    /** The system's settings page of this app, where the user grants [permissions]. */
    fun startPermissionActivity(activity: Activity, permissions: List<String> = emptyList()) =
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))

    class Request(private val activity: FragmentActivity) {
        private var permissions: List<String> = emptyList()

        fun permission(list: List<String>) = apply { permissions = list }

        fun unchecked() = this

        fun request(callback: OnPermissionCallback) {
            val fragment = RequestFragment().also { it.permissions = permissions; it.callback = callback }
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }

    class RequestFragment : Fragment() {
        var permissions: List<String> = emptyList()
        var callback: OnPermissionCallback? = null
        /**
         * Registration must happen before the fragment is created, which is why it sits in the
         * field initializer.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = result.filterValues { it }.keys.toList()
            val denied = result.keys.filter { it !in granted }
            // Asking for camera and microphone and getting only camera gives onGranted([camera],
            // false), followed by onDenied for the microphone.
            if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
            // never is true only when none of the denied permissions would show a rationale.
            if (denied.isNotEmpty()) callback?.onDenied(denied, denied.none { shouldShowRequestPermissionRationale(it) })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(permissions.toTypedArray())
        }
    }
}
