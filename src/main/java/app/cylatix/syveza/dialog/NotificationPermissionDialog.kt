/*
 * Asks the user to turn on notifications from a centered popup. On the OK tap it picks a route by
 * Android version and permission state, and dismisses itself in every branch.
 */
package app.cylatix.syveza.dialog

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import base.BaseBindingDialog
import app.cylatix.binding.ConfirmDialogBinding3 as DialogNotificationPermissionBinding
import compat.PermissionCompat
import ext.click
import utils.openNotificationSettings

class NotificationPermissionDialog : BaseBindingDialog<DialogNotificationPermissionBinding>() {

    override fun getGravity()= Gravity.CENTER

    override fun getWindowWidth() = WindowManager.LayoutParams.WRAP_CONTENT

    private fun onConfirmClick(view: View) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) onward, so
        // older versions go straight to the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If canRequestPermission returns false, the settings screen opens in place of the
            // prompt; otherwise a request with code 1 is made.
            if (!PermissionCompat.canRequestPermission(
                    requireActivity(),
                    android.Manifest.permission.POST_NOTIFICATIONS
                    )) {
                        openNotificationSettings(requireContext())

                    } else {
                        requestPermission(1, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS))
                    }
        } else {
            openNotificationSettings(requireContext())
        }
        dismiss()
    }

    override fun onBindView() {
        super.onBindView()
        binding.btnOk.click(::onConfirmClick)
    }
}
