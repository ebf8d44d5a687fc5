/*
 * Shows a centered, content-height dialog with one chat-room participant's profile, gifts and
 * actions. withUserId must be called before showing, because it stores the id in the arguments
 * that initView reads. initView registers the observers first and then asks ChatRoomUserVM to load
 * the user. Each successful result fills the views, sets which buttons are visible and attaches
 * the click handlers. ChatRoomVM is shared with the host activity and supplies the room id, follow
 * results, permissions and menu actions, while ChatRoomUserVM belongs to this dialog alone.
 */
package app.cylatix.syveza.chatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cylatix.syveza.chatroom.vm.ChatRoomUserVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.canManageUser
import app.cylatix.syveza.chatroom.vm.extend.followUser
import app.cylatix.syveza.chatroom.vm.extend.getRoomId
import app.cylatix.syveza.chatroom.vm.extend.hasRemindPermission
import app.cylatix.syveza.chatroom.vm.extend.showUserMenu
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.syveza.app.mvp.application.MyApplication
import app.cylatix.binding.UserProfileBinding
import ext.setThrottledClick
import image.ImageLoader
import java.util.Locale

/**
 * 用户信息弹窗
 *
 */
class ChatRoomUserInfoDialog : BaseBindingDialog<UserProfileBinding>() {
    /**
     * Filled from the "key_id" argument in initView and compared as a string against the current
     * user's id in isSelf.
     */
    private var userId: String? = null

    /**
     * Scoped to the activity, so follow, remind and menu calls reach the same room state the
     * screen uses.
     */
    private val chatRoomVm by activityViewModels<ChatRoomVM>()
    /**
     * Scoped to this dialog, so each new dialog instance loads its own profile.
     */
    private val chatRoomUserVm by viewModels<ChatRoomUserVM>()

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView() {
        super.initView()
        // Must be read before the loadUserInfo call at the end of initView, which uses it with a
        // non-null assertion.
        userId = arguments?.getString("key_id")
        mViewBinding.giftContainerView.setThrottledClick({
            // Reads whatever value is loaded at click time, so a click before the first result
            // arrives does nothing.
            chatRoomUserVm.userInfoLiveData.value?.data?.let { user ->
                ActivityRouteUtils.openUserDetail(requireContext(), user)
            }
        })
        //加载用户信息
        chatRoomUserVm.userInfoLiveData.observe(this) {
            if (it.isSuccess()) {
                val data = it.data
                val user = it.data?.user
                //头像
                ImageLoader.loadImage(requireContext(), user?.icon, mViewBinding.ivAvatar)
                //用户昵称
                mViewBinding.tvNickName.text = user?.nickname
                //年龄
                mViewBinding.tvAge.text = user?.age.toString()
                //性别
                if (user?.gender == "F") {
                    // Only the exact value "F" selects the fd image; any other value, including a
                    // null user or gender, selects fe.
                    mViewBinding.tvGender.setImageResource(R.mipmap.fd)
                } else {
                    mViewBinding.tvGender.setImageResource(R.mipmap.fe)
                }
                //用户Id
                mViewBinding.tvUserId.text = user?.cuteId.toString()
                //用户归属地
                context?.resources?.let { rs ->
                    val resId = rs.getIdentifier(
                        "icon_counties_square_${user?.country?.lowercase(Locale.ROOT)}",
                        "drawable",
                        context?.packageName
                    )
                    // If no drawable matches, getIdentifier returns 0, and that 0 is passed on as
                    // the resource. A null country still builds a name, because the template turns
                    // null into the text "null".
                    ImageLoader.loadImageRes(requireContext(), resId, mViewBinding.ivCity, 0, false)
                }

                // An empty or missing intro hides the description view entirely, so it takes up no
                // space.
                if (user?.intro.isNullOrEmpty()) {
                    mViewBinding.tvDesc.visibility = View.GONE
                } else {
                    mViewBinding.tvDesc.text = user?.intro
                    mViewBinding.tvDesc.visibility = View.VISIBLE
                }

                // Follow is hidden when relationStatus is 1 or the profile is your own. Chat,
                // gift, remind and report are hidden only for your own profile.
                mViewBinding.btnFollow.visibility =
                    if (it.data?.relationStatus == 1 || isSelf()) View.GONE else View.VISIBLE
                mViewBinding.btnChat.visibility = if (isSelf()) View.GONE else View.VISIBLE
                mViewBinding.btnGift.visibility = if (isSelf()) View.GONE else View.VISIBLE
                mViewBinding.btnRemind.visibility = if (isSelf()) View.GONE else View.VISIBLE
                mViewBinding.ivReport.visibility = if (isSelf()) View.GONE else View.VISIBLE
                // The menu appears only for other users, and only when canManageUser allows it for
                // that user's room role.
                mViewBinding.ivMenu.visibility =
                    if (!isSelf() && canManageUser(
                            chatRoomVm,
                            userId,
                            data?.roomUserStatus?.role
                        )
                    ) View.VISIBLE else View.GONE

                //礼物数
                mViewBinding.tvGiftNum.text = "(${it.data?.activateCard?.giftAchieve?.total})"
                // Gift slots are filled in order, up to five. For example, a list of three fills
                // ivGift1 to ivGift3 and leaves slots 4 and 5 untouched. Any items after the fifth
                // are ignored.
                val giftList = it.data?.activateCard?.giftAchieve?.list
                if (!giftList.isNullOrEmpty()) {
                    ImageLoader.loadGiftImage(requireContext(), giftList[0], mViewBinding.ivGift1, 0, 0, false)
                    if (giftList.size >= 2) {
                        ImageLoader.loadGiftImage(requireContext(), giftList[1], mViewBinding.ivGift2, 0, 0, false)
                    }
                    if (giftList.size >= 3) {
                        ImageLoader.loadGiftImage(requireContext(), giftList[2], mViewBinding.ivGift3, 0, 0, false)
                    }
                    if (giftList.size >= 4) {
                        ImageLoader.loadGiftImage(requireContext(), giftList[3], mViewBinding.ivGift4, 0, 0, false)
                    }
                    if (giftList.size >= 5) {
                        ImageLoader.loadGiftImage(requireContext(), giftList[4], mViewBinding.ivGift5, 0, 0, false)
                    }
                }

                // These handlers are set again on every successful result, replacing the previous
                // ones, so they always use the latest data and user.
                mViewBinding.tvUserId.setThrottledClick({
                    ClipboardUtils.copyText("syveza_id", user?.cuteId.toString())
                    ToastUtils.showShort(getString(R.string.l))
                })
                mViewBinding.btnChat.setThrottledClick({
                    ActivityRouteUtils.openChat(requireContext(), "eve$userId")
                })
                mViewBinding.btnFollow.setThrottledClick({
                    // The outcome arrives through followResultLiveData, which is observed below.
                    chatRoomVm.followUser(userId!!)
                })
                mViewBinding.btnGift.setThrottledClick({
                    ChatRoomGiftDialog().withTargetUserId(userId).show(childFragmentManager)
                })
                mViewBinding.btnRemind.setThrottledClick({
                    // Without remind permission, only a toast is shown and nothing is sent.
                    if (chatRoomVm.hasRemindPermission()) {
                        chatRoomVm.remindUser(data = data!!)
                    } else {
                        ToastUtils.showShort(getString(R.string.ace))
                    }
                })
                mViewBinding.ivReport.setThrottledClick({
                    ActivityRouteUtils.openReport(
                        requireContext(),
                        userId!!.toLong()
                    )
                })
                mViewBinding.ivMenu.setThrottledClick({
                    chatRoomVm.showUserMenu(data)
                })
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        // A successful follow hides the button straight away, without reloading the profile.
        chatRoomVm.followResultLiveData.observe(this) {
            if (it.isSuccess()) {
                mViewBinding.btnFollow.visibility = View.GONE
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
        // Runs after both observers are registered, so the result of this load is handled by the
        // observer above.
        chatRoomUserVm.loadUserInfo(
            roomId = chatRoomVm.getRoomId().toString(),
            userId = userId!!
        )
    }

    /**
     * 判断是不是自己
     */
    private fun isSelf(): Boolean {
        // Converts the current user's id to a string so it can be compared with the id taken from
        // the arguments.
        return userId == MyApplication.getCurrentUser().id.toString()
    }

    /**
     * Returns this so it can be chained before show. If the dialog already has arguments, that
     * Bundle is reused, so other entries in it are kept.
     */
    fun withUserId(userId: String?): ChatRoomUserInfoDialog {
        if (arguments == null) {
            val arguments = Bundle()
            arguments.putString("key_id", userId)
            setArguments(arguments)
        } else {
            requireArguments().putString("key_id", userId)
        }
        return this
    }

}
