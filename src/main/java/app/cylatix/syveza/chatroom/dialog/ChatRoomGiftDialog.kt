/*
 * Bottom-anchored chat room dialog for sending gifts. It shows a ViewPager2 of three gift
 * fragments with custom tab headers, a horizontal strip of mic seats for picking recipients, the
 * wallet balance and a send/combo control. Recipients come either from a user id that
 * withTargetUserId puts in the arguments, which hides the seat strip, or from the seats selected
 * in micAdapter, widened by the more menu's all-mic (selectMode 1) and all-room (selectMode 2)
 * modes. Seat and wallet data arrive as LiveData from the activity-scoped ChatRoomVM, while the
 * gift request and its result go through the dialog-scoped ChatRoomInfoVM. sendGift builds a
 * GiveGiftParams, and onGiveGiftResult updates the balance, passes any lucky-gift result back to
 * ChatRoomVM and shows the combo view.
 */
package app.cylatix.syveza.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.MicType
import app.cylatix.syveza.chatroom.adapter.ChatRoomMicAdapter
import app.cylatix.syveza.chatroom.entity.GiveGiftParams
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse
import app.cylatix.syveza.chatroom.fm.ChatRoomGiftFm
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.getRoomId
import app.cylatix.syveza.chatroom.vm.extend.refresh
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.syveza.util.IdGenerator
import app.cylatix.sugar.R
import androidx.core.widget.PopupWindowCompat
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.view.dialog.RechargeDialogUI
import app.cylatix.binding.AvatarNumBinding
import app.cylatix.binding.GiftPanelBinding
import app.cylatix.binding.MicRoomSwitchBinding
import adapter.ChatroomPagerAdapter
import util.SpaceItemDecoration
import ext.ViewClickUtils

class ChatRoomGiftDialog : BaseBindingDialog<GiftPanelBinding>() {

    /**
     * Scoped to the activity, so seat, wallet, selected-gift and lucky-gift state is shared with
     * the host screen, while ChatRoomInfoVM below exists per dialog instance.
     */
    private val chatRoomVM: ChatRoomVM by activityViewModels()
    private val chatRoomInfoVM: ChatRoomInfoVM by viewModels()
    /**
     * Never reassigned in this class, so isTouchOutsideCancelable always returns true.
     */
    private var cancelable = true
    private var targetUserId: String? = null
    private val micAdapter = ChatRoomMicAdapter()
    /**
     * Recipient mode: 0 for hand-picked seats, 1 for all occupied seats, 2 for the whole room.
     * Tapping a seat resets it to 0, and sendGift maps only 2 to sendType 2.
     */
    private var selectMode: Int = 0
    /**
     * selectTab uses this to un-highlight the old tab before it stores the new position.
     */
    private var currentTab: Int = 0 // 记录当前选中的 tab
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isTouchOutsideCancelable(): Boolean {
        return cancelable
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun initView() {
        super.initView()
        // A switch state of 1 turns the room switch on in ChatRoomVM, and any other value turns it
        // off.
        chatRoomInfoVM.getSwitchState().observe(this) {
            if (it == 1) {
                chatRoomVM.onSwitchOn()
            } else {
                chatRoomVM.onSwitchOff()
            }
        }
        //目标用户id
        targetUserId = arguments?.getString(ARG_ID)
        //是否显示麦位
        if (targetUserId.isNullOrEmpty()) {
            mViewBinding.micView.visibility = View.VISIBLE
            mViewBinding.ivMore.visibility = View.VISIBLE
        } else {
            mViewBinding.micView.visibility = View.GONE
            mViewBinding.ivMore.visibility = View.GONE
        }
        // The shared ViewModel outlives the dialog, so clearing the last lucky-gift result keeps
        // the observer below, which skips null, from replaying an old animation when the dialog
        // reopens.
        chatRoomVM.getLuckGiftResult().value = null
        ViewClickUtils.setOnDebounceClick(mViewBinding.tvCoin, ::onCoinClick)
        ViewClickUtils.setOnDebounceClick(mViewBinding.ivMore, ::onMoreClick)


        //麦位点击事件
        micAdapter.setOnItemClickListener { _, data, position, binding ->
            onItemBind(data, position, binding)
        }
        mViewBinding.micView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mViewBinding.micView.adapter = micAdapter
        //这里添加一个item间距
        mViewBinding.micView.addItemDecoration(SpaceItemDecoration().setSpace(12f))


        // 设置页面适配器
        val fragments = listOf(
            ChatRoomGiftFm().withType(11), // 普通礼物
            ChatRoomGiftFm().withType(12), // 幸运礼物
            ChatRoomGiftFm().withType(13)// VIP礼物
        )
        // Pager positions 0, 1 and 2 hold the fragments of type 11, 12 and 13 and match the
        // tabGift, tabLucky and tabVip headers.
        val adapter = ChatroomPagerAdapter(this, fragments)
        mViewBinding.giftViewPager.adapter = adapter

        // 同步 ViewPager2 和 tab 的联动
        mViewBinding.giftViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swipes and tab clicks both end here, because the tab handlers only change the
                // pager's current item.
                selectTab(position, currentTab)
            }
        })

        // 设置点击事件
        ViewClickUtils.setOnDebounceClick(mViewBinding.tabGift, ::onGiftTabClick)
        ViewClickUtils.setOnDebounceClick(mViewBinding.tabLucky, ::onLuckyTabClick)
        ViewClickUtils.setOnDebounceClick(mViewBinding.tabVip, ::onVipTabClick)


        // A tap outside the content dismisses only while luckyGiftAnimContainer is invisible,
        // which selectTab arranges on every tab except position 1.
        ViewClickUtils.setOnDebounceClick(mViewBinding.root, ::onRootClick)

        // 当giftComboView显示时，让sendView消失，隐藏的时候，让sendView显示出来
        mViewBinding.giftComboView.onVisibilityListener = { visibility ->
            mViewBinding.sendView.visibility = if (visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
        // A combo tap resends with the current gift, seat selection and send count, just like the
        // send button.
        mViewBinding.giftComboView.onClick = View.OnClickListener { view -> onComboClick(view) }
        // 防止点击content区域时关闭弹框
        ViewClickUtils.setOnDebounceClick(mViewBinding.content, ::onContentClick)

        mViewBinding.sendView.setSendListener { view -> onSendClick(view) }

        chatRoomVM.getChatRoom().observe(this) {
            val micIndices = ArrayList<Int>()
            // The strip has 10 seats for Number10, 12 for Number12 and 8 otherwise, including a
            // null room. Items are 1-based seat numbers, so seat 1 sits at adapter position 0.
            if (it.room?.micType == MicType.Number10.value) {
                //10人
                for (i in 1..10) {
                    micIndices.add(i)
                }
            } else if (it.room?.micType == MicType.Number12.value) {
                for (i in 1..12) {
                    micIndices.add(i)
                }
            } else {
                for (i in 1..8) {
                    micIndices.add(i)
                }
            }
            micAdapter.setItems(micIndices)
            micAdapter.notifyDataSetChanged()
        }

        // 监听 giveGift 请求结果
        chatRoomInfoVM.observeGiveGift(this) { dataResponse ->
            onGiveGiftResult(dataResponse)
        }
        chatRoomVM.getWalletData().observe(this) {
            mViewBinding.tvCoin.text = it.wallet?.gold.toString()
        }
        chatRoomVM.loadWallet()
        // The balance loads on open and reloads on each payment-success event posted on the
        // LiveDataBus channel.
        LiveDataBus.with("ws/payment/success", Long::class.java).observe(this) { chatRoomVM.loadWallet() }
        // 监听麦位数据变化
        chatRoomVM.getMicQueue().observe(this) { queueMap ->
            micAdapter.setMicMap(HashMap(queueMap)) // 传递 Map 数据
            // 如果麦位为空，清空选中的麦位索引
            if (queueMap.isEmpty()) {
                micAdapter.getSelectedIndices().clear()
            } else {
                // 过滤掉空麦位的索引
                val validIndices = micAdapter.getSelectedIndices().filter { index ->
                    val mic = queueMap[index]
                    mic?.roomUser != null
                }
                // Seats whose occupant left are dropped from the selection, so selected [2, 5]
                // with a user on seat 2 and none on seat 5 leaves [2].
                micAdapter.setSelectedIndices(validIndices.toMutableList())
            }
            micAdapter.notifyDataSetChanged()
        }
        //添加默认选中
        val map = chatRoomVM.getMicQueue().value
        if (!map.isNullOrEmpty()) {
            for (entry in map.entries) {
                if (entry.value.roomUser != null) {
                    if (!micAdapter.getSelectedIndices().contains(entry.key)) {
                        micAdapter.getSelectedIndices().add(entry.key)
                        micAdapter.notifyDataSetChanged()
                        break
                    }
                }

            }
        }
        // 监听麦位下麦
        chatRoomVM.getRemovedMicIndices().observe(this) { indices ->

            for (index in indices) {
                //先查找麦位
                val indexOf = micAdapter.getItems()?.indexOf(index)
                // indexOf turns the seat number into its adapter position, and seats not in the
                // strip (-1) are skipped. The seat leaves the adapter's map here but stays
                // selected until the next mic-queue update prunes it.
                if (indexOf != null && indexOf != -1) {
                    micAdapter.getMicMap()?.remove(index)
                    micAdapter.notifyItemChanged(indexOf)
                }
            }
        }
        chatRoomVM.getLuckGiftResult().observe(this) { chatRoomGiftAnimMessage ->
            if (chatRoomGiftAnimMessage != null) {
                // Only non-null results reach the animation container, which is visible only on
                // the lucky tab.
                mViewBinding.luckyGiftAnimContainer.setData(chatRoomGiftAnimMessage)
            }
        }


        // 默认选中第一个 tab
        mViewBinding.giftViewPager.setCurrentItem(0)
    }

    private fun onItemBind(data: Any, position: Int, binding: AvatarNumBinding) {
        // data is the seat number stored in the adapter items, not the row position, which is used
        // only to refresh that row.
        val index = (data as Number).toInt()
        // 根据麦位索引获取麦位对象
        val mic = micAdapter.getMicMap()?.get(index)

        //再看麦位是否有人
        if (mic?.roomUser == null) {
            // Empty seats ignore taps. An occupied seat toggles in the selected list and switches
            // the mode back to 0, ending any all-mic or all-room mode.
            return
        }
        //如果麦位上有人,则可以选中
        selectMode = 0
        // 选中或取消选中麦位
        if (micAdapter.getSelectedIndices().contains(index)) {
            // 取消选中
            micAdapter.getSelectedIndices().remove(index)
        } else {
            // 选中
            micAdapter.getSelectedIndices().add(index)
        }
        // 刷新当前项
        micAdapter.notifyItemChanged(position)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shared room state each time the dialog resumes.
        chatRoomVM.refresh()
    }

    /**
     * 重置指定 tab 的颜色和指示器
     */
    private fun resetTabColors(tab: Int) {
        // Gives one tab its unselected look, a white label and a hidden indicator; positions
        // outside 0..2 change nothing.
        when (tab) {
            0 -> {
                mViewBinding.tvGift.setTextColor(Color.WHITE)
                mViewBinding.giftIndicator.visibility = View.INVISIBLE
            }

            1 -> {
                mViewBinding.tvLuckyGift.setTextColor(Color.WHITE)
                mViewBinding.luckyGiftIndicator.visibility = View.INVISIBLE
            }

            2 -> {
                mViewBinding.tvVipGift.setTextColor(Color.WHITE)
                mViewBinding.vipGiftIndicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 根据 position 切换 tab
     */
    private fun selectTab(position: Int, previousTab: Int) {
        // 先重置上一个 tab 的颜色
        resetTabColors(previousTab)
        // 更新当前 tab 的颜色和指示器
        when (position) {
            // The selected tab gets the accent label and its indicator. luckyGiftAnimContainer is
            // shown only for position 1, which also decides whether a root tap may dismiss.
            0 -> {
                mViewBinding.tvGift.setTextColor(Color.parseColor("#EB6300"))
                mViewBinding.giftIndicator.visibility = View.VISIBLE
                mViewBinding.luckyGiftAnimContainer.visibility = View.INVISIBLE
            }

            1 -> {
                mViewBinding.tvLuckyGift.setTextColor(Color.parseColor("#EB6300"))
                mViewBinding.luckyGiftIndicator.visibility = View.VISIBLE
                mViewBinding.luckyGiftAnimContainer.visibility = View.VISIBLE
            }

            2 -> {
                mViewBinding.tvVipGift.setTextColor(Color.parseColor("#EB6300"))
                mViewBinding.vipGiftIndicator.visibility = View.VISIBLE
                mViewBinding.luckyGiftAnimContainer.visibility = View.INVISIBLE
            }
        }

        // 更新当前 tab
        currentTab = position
    }

    /**
     * ARG_ID is the argument key that withTargetUserId writes and initView reads.
     */
    companion object {

        //目标用户id参数
        private const val ARG_ID = "key_id"
    }


    /**
     * 设置ID参数用于送礼物时候使用
     */

    fun withTargetUserId(id: String?): ChatRoomGiftDialog {
        // Writes into the existing arguments bundle when one is present, otherwise attaches a new
        // one. This must run before initView reads ARG_ID, and it returns this for chaining. A
        // null or empty id means seat mode.
        if (arguments != null) {
            requireArguments().putString(ARG_ID, id)
        } else {
            val bundle = Bundle()
            bundle.putString(ARG_ID, id)
            this.arguments = bundle
        }
        return this
    }

    /**
     * 显示更多菜单
     */
    private fun showMoreMenu() {
        // 创建PopupWindow来显示更多菜单
        val popupWindow = MicRoomSwitchBinding.inflate(layoutInflater)
        val popupView = popupWindow.root
        // The menu is inflated anew on every open, sized 140 by 70 dp, so its checkboxes are
        // rebuilt from selectMode each time.
        val window = PopupWindow(
            popupView,
            SizeUtils.dp2px(140f),
            SizeUtils.dp2px(70f)
        )
        ViewClickUtils.setOnDebounceClick(popupWindow.allMic) {
            onAllMicClick(popupWindow, it)
        }
        ViewClickUtils.setOnDebounceClick(popupWindow.allRoom) {
            onAllRoomClick(popupWindow, it)
        }
        // Mode 1 sets pw on the mic box, mode 2 sets pw on the room box, and mode 0 sets pv on
        // both.
        val selectTypes = selectMode
        if (selectTypes == 1) {
            popupWindow.micCheckbox.setImageResource(R.drawable.pw)
        } else if (selectTypes == 2) {
            popupWindow.roomCheckbox.setImageResource(R.drawable.pw)
        } else {
            popupWindow.micCheckbox.setImageResource(R.drawable.pv)
            popupWindow.roomCheckbox.setImageResource(R.drawable.pv)
        }
        // The popup closes on a tap outside it. It is dropped below ivMore, end-aligned and offset
        // 10 dp down.
        window.isOutsideTouchable = true
        window.isFocusable = true
        // 显示PopupWindow
        PopupWindowCompat.showAsDropDown(
            window,
            mViewBinding.ivMore,
            0,
            SizeUtils.dp2px(10f),
            Gravity.END
        )
    }


    fun onCoinClick(view: View?) {
        val activity = requireContext()
        // Passes the child fragment manager and the tag "ChatRoomGiftDialog" to CallLauncher.
        CallLauncher.launch(activity, childFragmentManager, "ChatRoomGiftDialog")
    }

    fun onMoreClick(view: View?) {
        showMoreMenu()
    }

    fun onGiftTabClick(view: View) {
        // Jumps without smooth scrolling. The page callback repaints the tabs, so this handler
        // does not call selectTab itself.
        if (mViewBinding.giftViewPager.currentItem != 0) {
            mViewBinding.giftViewPager.setCurrentItem(0, false)
        }

    }

    fun onLuckyTabClick(view: View) {
        if (mViewBinding.giftViewPager.currentItem != 1) {
            mViewBinding.giftViewPager.setCurrentItem(1, false)
        }
    }

    fun onVipTabClick(view: View) {
        if (mViewBinding.giftViewPager.currentItem != 2) {
            mViewBinding.giftViewPager.setCurrentItem(2, false)
        }
    }

    fun onRootClick(view: View) {
        if (mViewBinding.luckyGiftAnimContainer.visibility==View.INVISIBLE){
            dismiss()
        }
    }

    fun onComboClick(view: View?) {
        sendGift()
    }

    fun onContentClick(view: View) {
        // 阻止事件向上传递到rootLayout
    }

    fun onSendClick(view: View) {
        sendGift()
    }

    /**
     * 送礼物
     */
    private fun sendGift() {
        // The selected gift is read from the shared ChatRoomVM; without one, a toast shows and
        // nothing is sent.
        val room = chatRoomVM.getSelectedGift()
        if (room == null) {
            ToastUtils.showShort(getString(R.string.aa4))
            return
        }
        // With no target user, modes 0 and 1 need at least one selected seat, while mode 2 may
        // send with an empty seat list.
        val targetId = targetUserId
        // 检查目标用户ID和多选麦位状态
        if ((targetId == null || targetId.isEmpty()) &&
            (selectMode == 0 || selectMode == 1) &&
            micAdapter.getSelectedIndices().size == 0
        ) {
            ToastUtils.showShort(getString(R.string.aa5))
            return
        }

        //生成一个送礼物的uuid
        var uuid: String
        // The request id comes from IdGenerator(1, 1). If that throws, the current time in
        // milliseconds is used instead.
        try {
            val seqGen = IdGenerator(1, 1)
            uuid = (seqGen.nextId()).toString() + ""
        } catch (e: Exception) {
            uuid = System.currentTimeMillis().toString() + ""
        }
        // Hand-picked and all-mic sends both use type 0 and differ only in the seats listed.
        val sendType = if (selectMode == 2) {
            2
        } else {
            0
        }
        // In seat mode each selected seat is looked up in the adapter's map and its user's id is
        // added, skipping empty seats. For example, seats [1, 3] selected with only seat 1
        // occupied gives one id.
        val targetUserIds = ArrayList<Long>()
        // 处理目标用户ID
        if (targetId.isNullOrEmpty()) {
            //需要获取麦位用户对象
            if (!micAdapter.getMicMap().isNullOrEmpty()) {
                val selectMicIndices = micAdapter.getSelectedIndices()
                for (selectedIndex in selectMicIndices) {
                    val targetMicQueueEntity = micAdapter.getMicMap()!![selectedIndex]
                    if (targetMicQueueEntity?.roomUser != null) {
                        targetUserIds.add(targetMicQueueEntity.roomUser!!.user!!.id)
                    }
                }
            }
        } else {
            // A given target id replaces the seat list, giving a single-element list.
            targetUserIds.add(targetId.toLong())
        }

        // The gift is read again from ChatRoomVM, with id 0 used if it is now null, and the count
        // comes from sendView.
        val giftParams = GiveGiftParams(
            chatRoomVM.getRoomId(),
            chatRoomVM.getSelectedGift()?.id ?: 0,
            mViewBinding.sendView.getSendNumber(),
            uuid,
            sendType,
            targetUserIds
        )
        // The reply arrives asynchronously through observeGiveGift and is handled by
        // onGiveGiftResult.
        chatRoomInfoVM.giveGift(giftParams)
    }

    /**
     * 处理送礼物结果
     */
    private fun onGiveGiftResult(dataResponse: DataResponse<GiveGiftResponse>) {

        // On success the coin label takes the returned balance, or 0 when absent. Showing
        // giftComboView hides sendView through its visibility listener.
        if (dataResponse.isSuccess) {
            // 更新金币显示
            mViewBinding.tvCoin.text = (dataResponse.data?.userCoin?.amount ?: 0L).toString()
            dataResponse.data?.luckyGift?.let { chatRoomVM.getLuckGiftResult().value = it }
            // 显示连击视图
            mViewBinding.giftComboView.visibility = View.VISIBLE
        } else if (dataResponse.code == 4001) {
            // Code 4001 calls ActivityRouteUtils.jump only when RechargeDialogUI is not already in
            // the activity stack, so repeated failures do not stack it; other failures show the
            // server message.
            if (!ActivityUtils.isActivityExistsInStack(RechargeDialogUI::class.java)) {
                val activity = requireContext()
                ActivityRouteUtils.jump(activity, 1, "Chatroom-Gift")
            }
        } else {
            // 显示错误提示
            ToastUtils.showShort(dataResponse.msg)
        }
    }

    /**
     * 全麦选择点击事件
     */
    fun onAllMicClick(popupWindow: MicRoomSwitchBinding, view: View) {
        // Choosing all-mic always clears the room box. Toggling it off clears every selected seat,
        // and toggling it on adds every occupied seat from ChatRoomVM's queue.
        popupWindow.roomCheckbox.setImageResource(R.drawable.pv)
        if (selectMode == 1) {
            selectMode = 0
            popupWindow.micCheckbox.setImageResource(R.drawable.pv)
            micAdapter.getSelectedIndices().clear()
        } else {
            val micMap = chatRoomVM.getMicQueue().value
            if (!micMap.isNullOrEmpty()) {
                for (entry in micMap) {
                    if (entry.value.roomUser != null) {
                        micAdapter.getSelectedIndices().add(entry.key)
                    }
                }
            }
            //选中了全麦
            selectMode = 1
            popupWindow.micCheckbox.setImageResource(R.drawable.pw)
        }

        // One full refresh redraws every seat's selected state after the change.
        micAdapter.notifyDataSetChanged()

    }

    /**
     * 全房间选择点击事件
     */
    fun onAllRoomClick(popupWindow: MicRoomSwitchBinding, view: View) {
        // Choosing all-room clears the mic box. Turning it on empties the seat selection, and
        // turning it off returns to mode 0 with no seats selected.
        popupWindow.micCheckbox.setImageResource(R.drawable.pv)
        if (selectMode == 2) {
            selectMode = 0
            //取消全房间选择
            popupWindow.roomCheckbox.setImageResource(R.drawable.pv)
        } else {
            //选中全房间的时候，要把麦位的选中状态取消
            micAdapter.getSelectedIndices().clear()
            micAdapter.notifyDataSetChanged()

            //选中了全房间
            selectMode = 2
            popupWindow.roomCheckbox.setImageResource(R.drawable.pw)
        }
    }

}
