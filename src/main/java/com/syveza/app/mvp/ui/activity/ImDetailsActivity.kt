/*
 * Shows the other user's profile from the chat and the actions on it, and reports back to the chat
 * through setResult codes. The remark exists only in CacheUtils under a key built from the user
 * id. It is read into the page and the dialog, and written on confirm. Block state comes from
 * ChatVM: initObservers loads it and mirrors it into the switch, and a switch click sends the
 * switch's checked state. Once history is cleared, result 5002 stays even if blocking is toggled
 * later.
 */
package com.syveza.app.mvp.ui.activity

import android.app.Dialog
import androidx.activity.viewModels
import app.cylatix.binding.ChatDetailsBinding
import app.cylatix.binding.RemarksDialogBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.ChatVM
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.syveza.app.mvp.bean.UserBean
import image.ImageLoader
import utils.CacheUtils

/**
 * The chat's details (extra "otherUserBean"): the user and my remark for them (kept on the device), blocking them
 * (answers 5003: the chat reloads its prices), clearing the history (answers 5002: the chat empties) and reporting them.
 */
class ImDetailsActivity : TransparentStatusBar2UI<ChatDetailsBinding>() {
    private val viewModel: ChatVM by viewModels()
    private lateinit var user: UserBean
    /**
     * This is a getter, so it reads user only after initViews has set it. For example, id 42 gives
     * "remark_42".
     */
    private val remarkKey get() = "remark_${user.id}"
    /**
     * Keeps a later block toggle from overwriting the 5002 result with 5003.
     */
    private var historyCleared = false

    override fun initViews() {
        @Suppress("DEPRECATION")
        user = intent.getSerializableExtra("otherUserBean") as UserBean
        binding.viewTitleBar.tvTitle.text = user.nickname
        binding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        ImageLoader.loadAvatar(this, user.avatar, binding.rivIMDetails, R.mipmap.c3)
        binding.tvIMDetailsNickname.text = user.nickname
        binding.tvIMDetailsId.text = getString(R.string.a4_, user.id.toString())
        binding.tvIMDetailsRemarks.text = CacheUtils.getString(remarkKey)
        binding.rlIMDetailsSetNickname.setOnClickListener { showRemarks() }
        binding.sbIMDetails.setOnClickListener {
            viewModel.setBlocked(user.id, binding.sbIMDetails.isChecked)
            if (!historyCleared) setResult(5003)
        }
        // The whole row forwards to the switch, so both paths go through the same listener.
        binding.rlIMDetailsBlock.setOnClickListener { binding.sbIMDetails.performClick() }
        binding.rlIMDetailsClearMessage.setOnClickListener {
            NIMClient.getService(MsgService::class.java).clearChattingHistory(user.imUsername, SessionTypeEnum.P2P)
            historyCleared = true
            setResult(5002)
        }
        binding.rlIMDetailsReport.setOnClickListener { viewModel.report(user.id) }
    }

    override fun initObservers() {
        bindViewModel(viewModel)
        viewModel.blocked.observe(this) { binding.sbIMDetails.isChecked = it }
        // Loads only after the observer is attached, and relies on initViews having set user.
        viewModel.loadBlocked(user.id)
    }

    private fun showRemarks() {
        val remarks = RemarksDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.h1)
        dialog.setContentView(remarks.root)
        remarks.viewTitleBar.tvTitle.setText(R.string.im_remark)
        remarks.viewTitleBar.flTitleBack.setOnClickListener { dialog.dismiss() }
        remarks.editSetRemarks.setText(CacheUtils.getString(remarkKey))
        // Clears only the field; nothing is stored until confirm.
        remarks.iBtnSetRemarks.setOnClickListener { remarks.editSetRemarks.setText("") }
        remarks.btnConfirm.setOnClickListener {
            // Trimmed before saving, so an all-blank entry stores an empty remark.
            val remark = remarks.editSetRemarks.text.toString().trim()
            CacheUtils.putString(remarkKey, remark)
            binding.tvIMDetailsRemarks.text = remark
            dialog.dismiss()
        }
        dialog.show()
    }
}
