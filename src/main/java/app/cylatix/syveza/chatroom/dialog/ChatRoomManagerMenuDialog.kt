/*
 * A bottom-anchored dialog of management actions that a room manager can take on one room user:
 * kick out, blacklist, invite to mic, invite or remove membership, set or cancel manager, ban or
 * allow chat, and mute or unmute voice. The caller passes the user in through withUserContainer
 * before the dialog is shown, and initView reads it back from the arguments. initView then labels
 * the buttons from the user's role and flags, and wires each click to a ChatRoomManagerMenuVM
 * request; kick out, blacklist, member removal and manager removal first ask for confirmation.
 * Each result observer then calls a dismiss helper that asks the activity-scoped ChatRoomVM to
 * refresh room data before closing.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomManagerMenuVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.canSetManager
import app.cylatix.syveza.chatroom.vm.extend.refreshMembers
import app.cylatix.syveza.chatroom.vm.extend.refreshSeats
import app.cylatix.syveza.chatroom.vm.extend.refreshUserStatus
import app.cylatix.syveza.chatroom.vm.extend.roomId
import app.cylatix.syveza.entity.ChatRoomAlertStyleEntity
import app.cylatix.sugar.R
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import app.cylatix.binding.ChatRoomManagerMenuBinding
import ext.singleClick
import role.RoomRoleChecker

class ChatRoomManagerMenuDialog : BaseBindingDialog<ChatRoomManagerMenuBinding>() {

    /**
     * Scoped to the activity, so loading, alert style and refreshes go to the room screen's shared
     * state and outlive this dialog.
     */
    private val chatRoomVmLazy = activityViewModels<ChatRoomVM>()
    /**
     * Scoped to this dialog, so its pending requests and observers end when the dialog is
     * destroyed.
     */
    private val managerVmLazy = viewModels<ChatRoomManagerMenuVM>()
    /**
     * Stays null until initView reads the arguments, and remains null if withUserContainer was
     * never called.
     */
    private var userContainer: ChatRoomUserContainerEntity? = null

    /**
     * Stores the user under "key_user" in the fragment arguments so that it survives recreation.
     * It reuses an existing Bundle or creates one, and returns this for chaining. It must run
     * before the view is initialized, because initView reads the key only once.
     */
    fun withUserContainer(userContainer: ChatRoomUserContainerEntity): ChatRoomManagerMenuDialog {
        arguments?.apply {
            putParcelable("key_user", userContainer)
        } ?: kotlin.run {
            arguments = Bundle().apply {
                putParcelable("key_user", userContainer)
            }
        }
        return this
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Resolves the lazy delegate on first access, which is only valid after the fragment is
     * attached.
     */
    val managerVM: ChatRoomManagerMenuVM
        get() {
            return managerVmLazy.value
        }

    val chatRoomVM: ChatRoomVM
        get() {
            return chatRoomVmLazy.value
        }

    override fun initView() {
        super.initView()
        // A loading state of 1 shows the room's loading indicator, and any other value, including
        // null, hides it.
        managerVM.loadingState().observe(this){ state ->
            if (state == null || state != 1){
                chatRoomVM.hideLoading()
            }else{
                chatRoomVM.showLoading()
            }
        }

        // The typed getParcelable overload exists only from API 33; older devices fall back to the
        // deprecated untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            userContainer = arguments?.getParcelable("key_user", ChatRoomUserContainerEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            userContainer = arguments?.getParcelable("key_user")
        }
        val user = userContainer?.user
        // Computed once and captured by every click handler below; if the user or its id is null,
        // this becomes the text "null".
        val customerId = user?.id.toString()

        // The kick-out request runs only from the confirm listener. The alert style is placed on
        // ChatRoomVM just before ChatRoomAlertDialog is shown as a child dialog.
        singleClick(mViewBinding.btnKickOut) {
            val alertStyle = ChatRoomAlertStyleEntity()
            alertStyle.title = getString(R.string.a8y)
            alertStyle.content = getString(R.string.ack)
            alertStyle.cancelText = getString(R.string.a2v)
            alertStyle.confirmText = getString(R.string.a37)
            alertStyle.confirmListener = View.OnClickListener {
                managerVM.kickOut(chatRoomVM.roomId().toString(), customerId)
            }
            chatRoomVM.setAlertStyle(alertStyle)
            val alertDialog = ChatRoomAlertDialog()
            alertDialog.showDialog(childFragmentManager)
        }

        singleClick(mViewBinding.btnCancel) {
            dismiss()
        }

        val userStatus = userContainer?.roomUserStatus
        // Membership decides the labels of both the manager button and the invite button.
        // Manager-button visibility is set only in the member branch, so for non-members it keeps
        // whatever the layout defines.
        val hasAuth = RoomRoleChecker.isMember(userStatus?.role)

        if (hasAuth) {
            if (RoomRoleChecker.isManager(userStatus?.role)) {
                mViewBinding.btnSetManager.text = getString(R.string.aaa)
            } else {
                mViewBinding.btnSetManager.text = getString(R.string.aa_)
            }
            mViewBinding.btnInviteMember.text = getString(R.string.aac)

            // Hides the set-manager button whenever chatRoomVM.canSetManager() returns false, even
            // for members.
            val canSetManager = chatRoomVM.canSetManager()
            mViewBinding.btnSetManager.visibility = if (canSetManager) View.VISIBLE else View.GONE
        } else {
            mViewBinding.btnInviteMember.text = getString(R.string.aab)
        }

        // Comparing with false treats a missing status or null allowMsg as allowed. For example,
        // allowMsg = null gives hasChatVoice = true, so the button shows the ban label and a click
        // sends banChat.
        val hasChatVoice = userContainer?.roomUserStatus?.allowMsg != false
        if (hasChatVoice) {
            mViewBinding.btnEnableChat.text = getString(R.string.aad)
        } else {
            mViewBinding.btnEnableChat.text = getString(R.string.aae)
        }
        // Uses the same null-as-allowed rule for allowVoice, which selects between muteVoice and
        // unmuteVoice.
        val hasChatAudio = userContainer?.roomUserStatus?.allowVoice != false
        if (hasChatAudio) {
            mViewBinding.btnMute.text = getString(R.string.ac)
        } else {
            mViewBinding.btnMute.text = getString(R.string.b5)
        }

        singleClick(mViewBinding.btnAddBlackList) {
            val alertStyle = ChatRoomAlertStyleEntity()
            alertStyle.title = getString(R.string.a8y)
            alertStyle.content = getString(R.string.acg)
            alertStyle.cancelText = getString(R.string.a2v)
            alertStyle.confirmText = getString(R.string.a37)
            alertStyle.confirmListener = View.OnClickListener {
                managerVM.addBlackList(chatRoomVM.roomId().toString(), customerId)
            }
            chatRoomVM.setAlertStyle(alertStyle)
            val alertDialog = ChatRoomAlertDialog()
            alertDialog.showDialog(childFragmentManager)
        }
        singleClick(mViewBinding.btnInviteMic) {
            // Sends the mic invitation at once, without a confirmation step.
            managerVM.inviteMic(chatRoomVM.roomId().toString(), customerId)
        }
        singleClick(mViewBinding.btnInviteMember) {
            // Reuses the role captured at init, not a fresh one. Members are removed only after
            // confirmation, while non-members are invited directly.
            if (RoomRoleChecker.isMember(userStatus?.role)) {
                val alertStyle = ChatRoomAlertStyleEntity()
                alertStyle.title = getString(R.string.a8y)
                alertStyle.content = getString(R.string.ach)
                alertStyle.cancelText = getString(R.string.a2v)
                alertStyle.confirmText = getString(R.string.a37)
                alertStyle.confirmListener = View.OnClickListener {
                    managerVM.removeMember(chatRoomVM.roomId().toString(), customerId)
                }
                chatRoomVM.setAlertStyle(alertStyle)
                val alertDialog = ChatRoomAlertDialog()
                alertDialog.showDialog(childFragmentManager)
            } else {
                managerVM.inviteMember(chatRoomVM.roomId().toString(), customerId)
            }
        }
        singleClick(mViewBinding.btnSetManager) {
            // Removing a manager needs confirmation, but granting manager is sent directly.
            if (RoomRoleChecker.isManager(userStatus?.role)) {
                val alertStyle = ChatRoomAlertStyleEntity()
                alertStyle.title = getString(R.string.a8y)
                alertStyle.content = getString(R.string.acj)
                alertStyle.cancelText = getString(R.string.a2v)
                alertStyle.confirmText = getString(R.string.a37)
                alertStyle.confirmListener = View.OnClickListener {
                    managerVM.cancelManager(chatRoomVM.roomId().toString(), customerId)
                }
                chatRoomVM.setAlertStyle(alertStyle)
                val alertDialog = ChatRoomAlertDialog()
                alertDialog.showDialog(childFragmentManager)
            } else {
                managerVM.setManager(chatRoomVM.roomId().toString(), customerId)
            }
        }
        singleClick(mViewBinding.btnEnableChat) {
            // The flag is read from the init-time status and is never updated after a request. The
            // dialog closes on success, so a stale label is never shown.
            if (hasChatVoice) {
                managerVM.banChat(chatRoomVM.roomId().toString(), customerId)
            } else {
                managerVM.allowChat(chatRoomVM.roomId().toString(), customerId)
            }
        }
        singleClick(mViewBinding.btnMute) {
            if (hasChatAudio) {
                managerVM.muteVoice(chatRoomVM.roomId().toString(), customerId)
            } else {
                managerVM.unmuteVoice(chatRoomVM.roomId().toString(), customerId)
            }
        }
        // Every observer here except observeEnableChat toasts the server message on both outcomes
        // and closes only on success.
        managerVM.observeKickOut(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterKickOut()
            }
        }
        managerVM.observeRoomUpdate(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissWithRoomUpdate()
            }
        }
        // Success closes silently, and only a failure shows the message.
        managerVM.observeEnableChat(this) { response ->
            if (response.isSuccess) {
                dismissAfterEnableChat()
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
        managerVM.observeUnmute(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterUnmute()
            }
        }
        managerVM.observeInviteMic(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterInviteMic()
            }
        }
        managerVM.observeSetManager(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterSetManager()
            }

        }
        managerVM.observeInviteMember(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterInviteMember()
            }
        }
        managerVM.observeBlackList(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterBlackList()
            }

        }
        managerVM.observeSetNonManager(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterSetNonManager()
            }
        }
        managerVM.observeDisableManager(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissAfterDisableManager()
            }
        }
        managerVM.observeUpdate(this) { response ->
            ToastUtils.showShort(response.msg)
            if (response.isSuccess) {
                dismissWithUpdate()
            }
        }
    }

    /**
     * Each helper asks ChatRoomVM for the refreshes that match its action and then dismisses. The
     * refreshes run on the activity-scoped model, so they continue after this dialog is gone. Kick
     * out refreshes status and members but not seats.
     */
    fun dismissAfterKickOut() {
        chatRoomVM.refreshUserStatus()
        chatRoomVM.refreshMembers()
        dismiss()
    }

    /**
     * Manager changes refresh user status, seats and members, which is the widest refresh set,
     * shared with mic invitation and room updates.
     */
    fun dismissAfterSetManager() {
        chatRoomVM.refreshUserStatus()
        chatRoomVM.refreshSeats()
        chatRoomVM.refreshMembers()
        dismiss()
    }

    /**
     * Blacklisting, manager removal, generic updates, chat toggles and unmuting all refresh only
     * the user status before closing.
     */
    fun dismissAfterBlackList() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissAfterSetNonManager() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissAfterDisableManager() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissWithUpdate() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissAfterEnableChat() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissAfterUnmute() {
        chatRoomVM.refreshUserStatus()
        dismiss()
    }

    fun dismissAfterInviteMic() {
        chatRoomVM.refreshUserStatus()
        chatRoomVM.refreshSeats()
        chatRoomVM.refreshMembers()
        dismiss()
    }

    /**
     * A member invitation refreshes status and seats but leaves the member list unchanged.
     */
    fun dismissAfterInviteMember() {
        chatRoomVM.refreshUserStatus()
        chatRoomVM.refreshSeats()
        dismiss()
    }

    /**
     * Used by the room-update observer and refreshes status, seats and members before closing.
     */
    fun dismissWithRoomUpdate() {
        chatRoomVM.refreshUserStatus()
        chatRoomVM.refreshSeats()
        chatRoomVM.refreshMembers()
        dismiss()
    }

}
