/*
 * Shows a bottom-anchored, content-height dialog that lets the user stop a room PK after a
 * confirmation prompt. The close button appears only when the activity-scoped room view model's PK
 * config has status 1. Tapping it opens a two-button confirmation whose right button dismisses it
 * and asks the dialog-scoped PK view model to stop the PK for the current room id. A successful
 * stop result closes this dialog, and a failed one shows its message as a short toast.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cylatix.syveza.chatroom.vm.ChatRoomPkVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.currentRoomId
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.sugar.R
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import app.cylatix.binding.ChatRoomPkStopBinding
import ext.ViewClickUtils

class ChatRoomPkStopDialog : BaseBindingDialog<ChatRoomPkStopBinding>() {

    private var cancelable = true

    private val chatRoomViewModel by activityViewModels<ChatRoomVM>()

    /**
     * Scoped to this dialog, so the stop request and its result live only as long as the dialog.
     */
    private val pkViewModel by viewModels<ChatRoomPkVM>()

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    override fun initView() {
        super.initView()


        // Read once when the view is built, so later config changes do not update the button, and
        // a null config hides it.
        val pkConfigEntity = chatRoomViewModel.pkConfigData().value
        mViewBinding.btnClose.run {
            this.isVisible = pkConfigEntity?.status == 1
            ViewClickUtils.setThrottledClickListener(this, {
                TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.ab1))
                    .setLeftButton(getString(R.string.a2v))
                    .setRightButton(getString(R.string.a37)) {
                        it.dismiss()

                        pkViewModel.stopPk(chatRoomViewModel.currentRoomId().toString())

                    }.build().apply {
                        // Shown on the child fragment manager, so the confirmation belongs to this
                        // dialog.
                        showDialog(this@ChatRoomPkStopDialog.childFragmentManager)
                    }
            })
        }

        pkViewModel.stopPkResult().observe(this) {
            if (it.isSuccess) {
                dismiss()
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }
}
