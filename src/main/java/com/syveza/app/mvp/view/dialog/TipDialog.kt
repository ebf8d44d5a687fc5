package com.syveza.app.mvp.view.dialog

import android.content.Context
import android.view.Gravity
import app.cylatix.binding.ContentOnlyBinding
import dialog.BaseDialog

/** A centred text tip, such as the server's reason for refusing an action; [type] -1 is the plain tip. */
class TipDialog(context: Context, val type: Int, private val msg: String?) : BaseDialog<ContentOnlyBinding>(context) {

    override fun getGravity() = Gravity.CENTER

    override fun onContentReady() {
        mViewBinding.root.setBackgroundColor(0xFFFFFFFF.toInt())
        mViewBinding.root.setPadding(48, 48, 48, 48)
        mViewBinding.tvContent.text = msg
    }
}
