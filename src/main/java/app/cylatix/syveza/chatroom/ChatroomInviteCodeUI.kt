/*
 * Lets the user type an invite code, sends it to ChatroomVerifyVM for checking, and reacts to the
 * result by opening the chatroom or showing a toast. Push and sound are turned off on the
 * application singleton in initViews and turned back on in onDestroy. Every touch-down hides the
 * soft keyboard before the touch is dispatched.
 */
package app.cylatix.syveza.chatroom

import android.text.TextUtils
import android.view.MotionEvent
import androidx.activity.viewModels
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.vm.ChatroomVerifyVM
import app.cylatix.syveza.util.ActivityRouteUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syveza.app.mvp.application.MyApplication
import app.cylatix.binding.InviteCodeBinding
import ext.singleClick
import y2.ToastHelper

class ChatroomInviteCodeUI : BaseTitle2UI<InviteCodeBinding>() {
    
    /**
     * viewModels() ties this view model to the lifetime of this activity.
     */
    private val viewModel: ChatroomVerifyVM by viewModels()
    
    fun getVerifyVM(): ChatroomVerifyVM = viewModel

    override fun initObservers() {
        super.initObservers()
        bindViewModel(getVerifyVM())
        observeViewModel(getVerifyVM())
        
        // The chatroom is opened with the "invitationCode" value from the verify result, not with
        // the text the user typed.
        getVerifyVM().getVerifyResult().observe(this) { map ->
            var code = ""
            // If the key is missing or its value is not a String, the cast throws and code stays
            // empty, so that case gets the same toast as an empty code.
            try {
                code = map["invitationCode"] as String
            } catch (e: Exception) {
            }
            
            if (TextUtils.isEmpty(code)) {
                ToastHelper.show(this, app.cylatix.sugar.R.string.afr)
            } else {
                ActivityRouteUtils.toChatroomByInviteCode(this, code)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().pushEnabled = true
        MyApplication.getInstance().soundEnabled = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action === MotionEvent.ACTION_DOWN) {
            //设置软键盘隐藏
            hideKeyboard()
            //调用父类（Activity）的分发，不能屏蔽子的接收
            return super.dispatchTouchEvent(ev)
        }
        // Every event other than touch-down goes straight to the window, bypassing
        // super.dispatchTouchEvent, and falls back to onTouchEvent if the window does not handle
        // it.
        if (window != null && window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    override fun initViews() {
        super.initViews()
        setTitleText(getString(app.cylatix.sugar.R.string.afw))
        
        mViewBinding.tvNext.singleClick {
            val inviteCode = mViewBinding.etInviteCode.text.toString()
            // Empty input is rejected here with a toast, and no verify request is made.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastHelper.show(this, app.cylatix.sugar.R.string.afr)
                return@singleClick
            }
            getVerifyVM().verifyInviteCode(inviteCode)
        }
        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false
    }
}
