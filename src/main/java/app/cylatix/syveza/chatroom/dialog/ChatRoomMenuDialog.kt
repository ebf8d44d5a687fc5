/*
 * Shows a bottom-anchored chat room menu dialog whose entries are built from the shared chat room
 * model's state when the view is set up. The activity-scoped ChatRoomVM supplies the room id, PK
 * visibility and mute state, and it receives clear-screen, mute and PK config changes, so these
 * reach the host screen. The dialog-scoped ChatRoomPkVM fetches the PK config when the PK button
 * is tapped, and its observer stores the result and opens either a start or a stop dialog. Grid
 * items are told apart by numeric ids 1 to 3, which the click handler switches on.
 */
package app.cylatix.syveza.chatroom.dialog

import android.Manifest
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.syveza.chatroom.adapter.ChatRoomMenuAdapter
import app.cylatix.syveza.chatroom.entity.ChatRoomMenuEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomPkVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.*
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import app.cylatix.binding.ChatRoomMenuBinding
import app.cylatix.binding.ImageTextBinding as ChatRoomMenuItemBinding
import ext.click
import compat.PermissionCompat

class ChatRoomMenuDialog : BaseBindingDialog<ChatRoomMenuBinding>(){

    /**
     * Activity-scoped, so mute, clear-screen and PK config writes are seen by the hosting chat
     * room screen, not just this dialog.
     */
    private val chatRoomVm: ChatRoomVM by activityViewModels()
    /**
     * Scoped to this dialog, so its config request and LiveData last only as long as the dialog.
     */
    private val pkVm by viewModels<ChatRoomPkVM>()

    private lateinit var menuAdapter: ChatRoomMenuAdapter
    /**
     * Nothing here changes this, so the dialog stays cancelable.
     */
    private var cancelable = true

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        super.initView()

        mViewBinding.btnPK.click {
            pkVm.requestPkConfig("${chatRoomVm.getRoomId()}")
        }

        // On success the config is stored in the chat room model before a follow-up dialog is
        // chosen; on failure only the message is shown as a toast.
        pkVm.getPkConfigLiveData().observe(this) {
            if (it.isSuccess){
                chatRoomVm.setPkConfig(it.data!!)
                //pk 还没开始
                if (it.data?.pkStatus?.userId.isNullOrEmpty()){
                    ChatRoomPkStartDialog().showDialog(childFragmentManager)
                }else{
                    //pk 进行中
                    ChatRoomPkStopDialog().showDialog(childFragmentManager) //中途取消
                }
            }else{
                ToastUtils.showShort(it.msg)
            }
        }

        // Read once at setup, this flag hides or shows the PK button, the game title and the
        // clear-screen entry together.
        var showPK = chatRoomVm.isShowPk()

        mViewBinding.btnPK.visibility = if (showPK) View.VISIBLE else View.GONE
        mViewBinding.tvGameTitle.visibility = if (showPK) View.VISIBLE else View.GONE

        // Ids must match the click handler's cases: 1 clear screen (added only when PK is shown),
        // 2 mute toggle, 3 music. With PK hidden the list has two items.
        val menuList = ArrayList<ChatRoomMenuEntity>()

        if (showPK) {
            val endGame = getString(R.string.ui_chatroom_menu_clear_screen)
            menuList.add(ChatRoomMenuEntity(1, R.mipmap.ic_chatroom_menu_clear_screen, endGame))
        }
        // The entry shows the action available now, so a muted room gets the Unmute label and
        // icon.
        if (chatRoomVm.isMuted()){
            val showText = getString(R.string.Unmute)
            menuList.add(ChatRoomMenuEntity(2, R.mipmap.ic_chatroom_menu_unmute, showText))
        }else{
            val showText = getString(R.string.Mute)
            menuList.add(ChatRoomMenuEntity(2, R.mipmap.ic_chatroom_menu_mute, showText))
        }
        val music = getString(R.string.Music)
        menuList.add(ChatRoomMenuEntity(3, R.mipmap.ic_chatroom_menu_music, music))

        menuAdapter = ChatRoomMenuAdapter().apply {
            setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<ChatRoomMenuItemBinding, ChatRoomMenuEntity> {
                override fun onItemClick(view: View,
                    data: ChatRoomMenuEntity,
                    position: Int,
                    binding: ChatRoomMenuItemBinding) {
                    when (data.id) {
                        1 -> {
                            chatRoomVm.clearScreen()
                            ToastUtils.showShort(getString(R.string.ui_chatroom_menu_clear_screen_tip))
                        }
                        2 -> {
                            // The entity is changed in place and the model is flipped. Redrawing
                            // only this position then shows the new label; without it the cell
                            // would keep the old text.
                            if (chatRoomVm.isMuted()) {
                                data.icon = R.mipmap.ic_chatroom_menu_mute
                                data.name = getString(R.string.Mute)
                                chatRoomVm.setMuted(false)
                                ToastUtils.showShort(getString(R.string.ui_chatroom_unmute_tip))
                            } else {
                                data.icon = R.mipmap.ic_chatroom_menu_unmute
                                data.name = getString(R.string.Unmute)
                                chatRoomVm.setMuted(true)
                                ToastUtils.showShort(getString(R.string.ui_chatroom_mute_tip))
                            }

                            menuAdapter.notifyItemChanged(position)

                        }
                        3 -> {
                            //点歌
                            var permissions: ArrayList<String> = arrayListOf()
                            // On API 33 (Android 13) and above READ_MEDIA_AUDIO is checked; below
                            // it, READ_EXTERNAL_STORAGE.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // 13以上（含13）使用新的api获取
                                permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                            } else {
                                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                            // If the permission is already held, the music screen opens directly;
                            // otherwise the request is routed through the activity.
                            if (PermissionCompat.hasPermissions(requireContext(),permissions)) {
                                ActivityRouteUtils.startMusicActivity(requireActivity())
                            }else{
                                ActivityRouteUtils.requestMusicPermission(requireActivity())
                            }
                        }
                    }
                }
            })
        }
        menuAdapter.setData(menuList)


        // Four columns hold at most three entries, so the menu fills a single row.
        mViewBinding.menuRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mViewBinding.menuRecyclerView.adapter = menuAdapter

    }
}
