/*
 * Shows a reward dialog. Chained setters store the title, the award text and the award type, and
 * setupViews copies them into the bound views. Confirming only calls dismiss, and the work happens
 * there: before closing, it replaces any notification permission dialog already open with a new
 * one when notifications are off.
 */
package com.syveza.app.mvp.view.dialog

import android.view.View
import androidx.fragment.app.Fragment
import app.cylatix.syveza.dialog.NotificationPermissionDialog
import app.cylatix.sugar.R
import base.BaseBindingDialog
import ext.ViewClickUtils
import com.blankj.utilcode.util.NotificationUtils
import app.cylatix.binding.AwardDialogBinding

class AwardDialog : BaseBindingDialog<AwardDialogBinding>() {
    private var title: String? = null
    private var awardText: String? = null
    private var awardType = 0
    override fun setupViews() {
        super.setupViews()
        ViewClickUtils.setOnClickListener(mViewBinding.btnConfirm, this::onConfirmClick)
        mViewBinding.tvTitle.text = title
        // Only an awardType of exactly 1 picks the first image; the default 0 and every other
        // value pick the second.
        mViewBinding.ivAward.setImageResource(if (awardType == 1) R.mipmap.nd else R.mipmap.ne)
        mViewBinding.tvAward.text = awardText
    }

    private fun onConfirmClick(v: View) {
        dismiss()
    }

    override fun dismiss() {
        // Any dialog already in the activity under the permission dialog's simple class name is
        // closed first, so the check below never adds a second one on top of an open one.
        val notificationDialog: Fragment? = requireActivity().supportFragmentManager
            .findFragmentByTag(NotificationPermissionDialog::class.java.simpleName)
        if (notificationDialog is NotificationPermissionDialog) {
            notificationDialog.dismiss()
        }
        // A new NotificationPermissionDialog is shown only while NotificationUtils.areNotificationsEnabled() returns false.
        if (!NotificationUtils.areNotificationsEnabled()) {
            NotificationPermissionDialog().show(requireActivity().supportFragmentManager)
        }
        super.dismiss()
    }

    /**
     * The setters only store values, so they must be called before setupViews runs for the text
     * and image to show.
     */
    fun setAwardText(awardText: String?): AwardDialog {
        this.awardText = awardText
        return this
    }

    fun setTitle(title: String?): AwardDialog {
        this.title = title
        return this
    }

    fun setAwardType(awardType: Int): AwardDialog {
        this.awardType = awardType
        return this
    }
}
