/*
 * Shows a bottom-anchored dialog with a chat room's cover, name, id, intro and a grid of members,
 * and lets a viewer who is not the owner toggle follow state and join or request to join. The
 * activity-scoped room model supplies room state, ownership and follow or refresh actions, while
 * the dialog-scoped info model loads members and sends join and quit requests. initView registers
 * every observer before calling refreshRoom, so later room, follow and request results repaint the
 * header, follow icon and submit button. The arrow clicks open further dialogs on
 * childFragmentManager.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomMemberAdapter
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.currentRoom
import app.cylatix.syveza.chatroom.vm.extend.followUser
import app.cylatix.syveza.chatroom.vm.extend.isOpenRoom
import app.cylatix.syveza.chatroom.vm.extend.isOwnRoom
import app.cylatix.syveza.chatroom.vm.extend.isRoomOwner
import app.cylatix.syveza.chatroom.vm.extend.openUserProfile
import app.cylatix.syveza.chatroom.vm.extend.refreshRoom
import app.cylatix.syveza.chatroom.vm.extend.roomId
import app.cylatix.syveza.chatroom.vm.extend.setLeaveStatus
import app.cylatix.syveza.chatroom.vm.extend.setRequestStatus
import app.cylatix.syveza.chatroom.vm.extend.unfollowUser
import app.cylatix.syveza.chatroom.vm.extend.updateIntro
import app.cylatix.syveza.chatroom.vm.extend.userStatus
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import base.BaseBindingDialog
import app.cylatix.binding.ChatRoomInfoDialogBinding
import app.cylatix.binding.ImageBinding as ChatRoomMemberItemBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import image.ImageLoader
import ext.setOnClick

class ChatRoomInfoDialog : BaseBindingDialog<ChatRoomInfoDialogBinding>() {

    companion object {
        /**
         * Used both as the number of placeholder items and as the grid's span count, so the
         * placeholders fill exactly one row.
         */
        private const val PLACEHOLDER_COUNT = 6
        /**
         * Members are always requested from offset 0 with this size, so only the first page is
         * loaded here.
         */
        private const val MEMBER_PAGE_SIZE = 6
    }

    /**
     * Shared with the hosting activity, so room state outlives this dialog, unlike infoViewModel
     * below.
     */
    private val roomViewModel: ChatRoomVM by activityViewModels()
    private val infoViewModel: ChatRoomInfoVM by viewModels()

    /**
     * Returned by isDialogCancelable; callers may set it to false.
     */
    var dialogCancelable = true

    /**
     * Assigned in initView before any observer that uses it is registered.
     */
    private lateinit var memberAdapter: ChatRoomMemberAdapter

    override fun initView() {
        super.initView()
        bindInfoViewModel()
        memberAdapter = ChatRoomMemberAdapter()
        memberAdapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<ChatRoomMemberItemBinding, Int> {
            override fun onItemBind(
                view: View,
                item: Int,
                position: Int,
                binding: ChatRoomMemberItemBinding
            ) {
                // Taps at or beyond the loaded list size are ignored, and a null list counts as
                // size 0; with 4 members, taps at positions 4 and 5 do nothing.
                if (position < (memberAdapter.data?.size ?: 0)) {
                    val member = memberAdapter.data!![position]
                    roomViewModel.openUserProfile(member.user?.id.toString())
                }
            }
        })
        memberAdapter.setPlaceholders((1..PLACEHOLDER_COUNT).toList())
        // One column per placeholder.
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), PLACEHOLDER_COUNT)
        mViewBinding.recyclerView.adapter = memberAdapter
        // Ownership is read once here; visibility and the follow handler keep this value even if
        // room state changes later.
        val isOwner = roomViewModel.isOwnRoom()
        mViewBinding.ivFollow.isVisible = !isOwner
        mViewBinding.btnSubmit.isVisible = !isOwner
        mViewBinding.btnSubmit.setOnClick({ onSubmitClick(it) })
        mViewBinding.ivFollow.setOnClick({ onFollowClick(isOwner, it) })
        mViewBinding.tvRoomId.setOnClick({ onRoomIdClick(it) })
        mViewBinding.ivRoomIntroArrow.setOnClick({ onIntroArrowClick(it) })
        mViewBinding.ivMemberArrow.setOnClick({ onMemberArrowClick(it) })
        // Observers are registered before refreshRoom so its results are not missed.
        bindRoomViewModel()
        registerRoomLive()
        roomViewModel.refreshRoom()
    }

    private fun bindInfoViewModel() {
        // Any status other than 1 marks the user as not joined.
        infoViewModel.requestStatusLive().observe(this) { status ->
            if (status != 1) {
                roomViewModel.markNotJoined()
            } else {
                roomViewModel.markJoined()
            }
        }
    }

    private fun bindRoomViewModel() {
        // Only true emissions change the icon; false values leave it as it is.
        roomViewModel.followedLive().observe(this) {
            if (it) {
                setFollowIcon(true)
            }
        }
        roomViewModel.unfollowedLive().observe(this) {
            if (it) {
                setFollowIcon(false)
            }
        }
        roomViewModel.roomInfoLive().observe(this) {
            bindRoomInfo(it)
        }
        roomViewModel.roomLive().observe(this) {
            // The double-bang throws if the room carries no roomUser status.
            val roomUserStatus = it.roomUser?.roomUserStatus!!
            when (roomUserStatus.role) {
                // Only these roles take the icon from followStatus; for other roles the icon keeps
                // its previous state.
                1, 10, 50 -> {
                    val follow = roomUserStatus.followStatus
                    setFollowIcon(follow)
                }
            }
            // The button is redrawn on every room update, whatever the role.
            updateSubmitButton()
        }
    }

    private fun registerRoomLive() {
        infoViewModel.memberListLive().observe(this) { response ->
            memberAdapter.setList(response.data?.list?.toMutableList())
            // setList replaces the data, then the whole grid is redrawn.
            memberAdapter.notifyDataSetChanged()
        }
        infoViewModel.joinRequestLive().observe(this) { response ->
            if (response.isSuccess()) {
                // On success the status is set locally and the button re-reads userStatus; on
                // failure the response message is toasted.
                roomViewModel.setRequestStatus(1)
                updateSubmitButton()
            } else ToastUtils.showShort(response.msg)
        }
        infoViewModel.quitRequestLive().observe(this) { response ->
            if (response.isSuccess()) {
                roomViewModel.setLeaveStatus(1)
                updateSubmitButton()
            } else ToastUtils.showShort(response.msg)
        }
        // If loading has not finished, members load at once; the observer below loads them again
        // when the flag becomes true, so a first open can trigger two loads.
        if (roomViewModel.loadedLive().value != true) {
            infoViewModel.loadMembers(roomViewModel.roomId().toString(), 0, MEMBER_PAGE_SIZE)
        }
        roomViewModel.loadedLive().observe(this) {
            if (it == true) {
                infoViewModel.loadMembers(roomViewModel.roomId().toString(), 0, MEMBER_PAGE_SIZE)
            }
        }
    }

    private fun onFollowClick(isOwner: Boolean, view: View) {
        // Repeats the owner check, since the icon is already hidden for owners.
        if (!isOwner) {
            // Toggles from the current state; a missing status leads to followUser.
            if (roomViewModel.userStatus()?.followStatus == true) roomViewModel.unfollowUser()
            else roomViewModel.followUser()
        }
    }

    private fun onRoomIdClick(view: View) {
        // Copies the room's cuteId under the clip label "RoomId".
        ClipboardUtils.copyText("RoomId", roomViewModel.currentRoom().cuteId)
        ToastUtils.showShort(getString(R.string.l))
    }

    private fun onIntroArrowClick(view: View) {
        // Owners edit the intro in a dialog pre-filled with the current text and saved through
        // updateIntro; other users get a read-only intro dialog.
        if (roomViewModel.isRoomOwner()) {
            val remarkEditDialog = RemarkEditDialog()
            remarkEditDialog.onConfirm = {
                roomViewModel.updateIntro(it)
            }
            remarkEditDialog.withContent(roomViewModel.currentRoom().intro)
            remarkEditDialog.showDialog(childFragmentManager)
        } else {
            val introduceDialog = ChatRoomIntroduceDialog()
            introduceDialog.showDialog(childFragmentManager)
        }
    }

    private fun onMemberArrowClick(view: View) {
        val listDialog = ChatRoomMemberListDialog()
        listDialog.showDialog(childFragmentManager)
    }

    private fun onSubmitClick(view: View) {
        // When the request status is already 1, the click does nothing.
        val isRequested = roomViewModel.userStatus()?.memberRequestStatus == 1
        if (!isRequested) {
            // Open rooms are joined directly; other rooms get a join request.
            if (roomViewModel.isOpenRoom()) infoViewModel.joinRoom(roomViewModel.roomId().toString())
            else infoViewModel.requestJoinRoom(roomViewModel.roomId().toString())
        }
    }

    private fun updateSubmitButton() {
        // Picks one of three label and background pairs: already requested, open room, or request
        // needed.
        val isRequested = roomViewModel.userStatus()?.memberRequestStatus == 1
        if (isRequested) {
            mViewBinding.btnSubmit.text = getString(R.string.d)
            mViewBinding.btnSubmit.setBackgroundResource(R.drawable.ul)
        } else {
            if (roomViewModel.isOpenRoom()) {
                mViewBinding.btnSubmit.text = getString(R.string.am)
                mViewBinding.btnSubmit.setBackgroundResource(R.drawable.tl)
            } else {
                mViewBinding.btnSubmit.text = getString(R.string.z)
                mViewBinding.btnSubmit.setBackgroundResource(R.drawable.uw)
            }
        }
    }

    private fun bindRoomInfo(room: RoomInfoEntity) {
        ImageLoader.loadImage(requireContext(), room.icon, mViewBinding.ivCover, 0, 10)
        mViewBinding.tvRoomName.text = room.name
        // cuteId is converted to text for display.
        mViewBinding.tvRoomId.text = room.cuteId.toString()
        mViewBinding.tvRoomIntro.text = room.intro
    }

    private fun setFollowIcon(follow: Boolean) {
        if (follow) mViewBinding.ivFollow.setImageResource(R.mipmap.dz)
        else mViewBinding.ivFollow.setImageResource(R.mipmap.dy)
    }

    /**
     * The dialog sits at the bottom of the screen with its height wrapping its content.
     */
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun isDialogCancelable(): Boolean {
        return dialogCancelable
    }
}
