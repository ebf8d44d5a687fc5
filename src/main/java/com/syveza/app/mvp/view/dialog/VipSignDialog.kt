/*
 * Bottom sheet that runs a caller-supplied action when its confirm view is tapped, then closes
 * itself. createView inflates the binding, bindListeners makes this dialog the click listener of
 * three views, and onClick tells them apart by view id.
 */
package com.syveza.app.mvp.view.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import bottomdialog.BaseBottomDialog
import app.cylatix.binding.PlusContentBinding as VipSignDialogBinding

/**
 * block defaults to a no-op, so without an action, confirming only closes the sheet.
 */
class VipSignDialog(private val block: () -> Unit = {}) : BaseBottomDialog(), View.OnClickListener {
    private lateinit var mViewBinding: VipSignDialogBinding

    override fun createView(): View {
        mViewBinding = VipSignDialogBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun bindListeners() {
        mViewBinding.root.setOnClickListener(this)
        // With its own listener, the content container takes taps, so touches inside it do not
        // reach the root and close the sheet.
        mViewBinding.clPlusContent.setOnClickListener(this)
        mViewBinding.tvConfig.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setCancelOnTouchOutside(true)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onClick(v: View) {
        when (v.id) {
            mViewBinding.root.id -> {
                dismissAllowingStateLoss()
            }

            mViewBinding.clPlusContent.id -> {
                // 不发生处理
            }

            mViewBinding.tvConfig.id -> {
                // The action runs before the dismiss. dismissAllowingStateLoss lets the close go
                // through even after the host has saved its state.
                block.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun theme(): Int {
        return -1
    }

    override fun onAttachDialog() {
    }

    override fun onDetachDialog() {
    }

    companion object {
        fun show(fragmentManger: FragmentManager, block: () -> Unit) {
            VipSignDialog(block).show(fragmentManger)
        }
    }
}
