/*
 * Runs a voice chat room screen: it reads a ChatRoomEntity from the launching intent, hands it to
 * ChatRoomVM, and then redraws the mic seats, message list, rank view, PK countdown and several
 * dialogs as the view model's LiveData streams emit. User input flows the other way, through one
 * onClick that dispatches on view identity and through the mic-seat and message-item listeners,
 * into view-model calls or dialog displays. Taking a seat or accepting a mic invite needs
 * RECORD_AUDIO; when it is missing, the seat index or invite txId is stored in a pending field and
 * replayed from onPermissionGranted. chatRoomAdapter is created in initView, and the message
 * observers assume it already exists. The app-wide pushEnabled and soundEnabled flags are switched
 * off in initView and back on in finish.
 */
package app.cylatix.syveza.chatroom

import android.Manifest.permission.RECORD_AUDIO
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.adapter.ChatRoomMessageAdapter
import app.cylatix.syveza.chatroom.dialog.ChatRoomAlertDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomGiftDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomInfoDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomIntroduceDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomManagerMenuDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomMenuDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomMicMenuDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomOnlineUserListDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomPkResultDialog
import app.cylatix.syveza.chatroom.dialog.ChatRoomUserInfoDialog
import app.cylatix.syveza.chatroom.dialog.ChatroomConversationListDialog
import app.cylatix.syveza.chatroom.dialog.LeaveRoomDialog
import app.cylatix.syveza.chatroom.dialog.CloseOnlyDialog
import app.cylatix.syveza.chatroom.dialog.RemarkEditDialog
import app.cylatix.syveza.chatroom.dialog.WebViewDialog
import app.cylatix.syveza.chatroom.dialog.ChatroomScoreDialog
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomInviteMicEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.fm.ChatRoomSettingFm
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.*
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.entity.ChatRoomAlertStyleEntity
import app.cylatix.sugar.R

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.application.MyApplication
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import base.BaseBindingAdapter
import binding.BaseBinding
import compat.PermissionCompat
import app.cylatix.binding.ChatRoomBinding
import app.cylatix.binding.MicSoundBinding as ItemMicBinding
import helper.MicQueueHelper
import image.ImageLoader
import util.SpaceItemDecoration
import ext.setSingleClickListener

/**
 * Activity hosting the room; it also serves as the click listener for the bottom bar, the input
 * send button and the header views.
 */
class ChatRoomUI : TransparentStatusBar2UI<ChatRoomBinding>(), View.OnClickListener {
    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    val viewModel: ChatRoomVM by viewModels()

    private lateinit var chatRoomAdapter: ChatRoomMessageAdapter

    /**
     * Request code for applying to an empty seat; it is paired with pendingMicIndex.
     */
    private val micIndexRequestCode = 1
    /**
     * Both of this screen's request codes get the same toast on denial. Any other code is left to
     * the base class alone.
     */
    override fun onPermissionDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionDenied(requestCode, permissions)
        if (requestCode == micIndexRequestCode || requestCode == userSpeakRequestCode) {
            ToastUtils.showShort(getString(R.string.acl))
        }
    }

    /**
     * Request code for accepting a mic invite; it is paired with pendingSpeakUserId.
     */
    private val userSpeakRequestCode = 2

    /**
     * Seat index saved just before asking for RECORD_AUDIO, so that onPermissionGranted can apply
     * to the same seat.
     */
    private var pendingMicIndex: Int = 0

    /**
     * Holds the invite's txId, not a user id, so that a late permission grant can still answer
     * that invite.
     */
    private var pendingSpeakUserId: String? = null

    /**
     * At most one PK timer is kept. startCountDown cancels the previous one before creating
     * another, and onDestroy cancels whatever is left.
     */
    private var pkCountDownTimer: CountDownTimer? = null

    /**
     * Replays the action that was deferred for the permission request, using the value stored
     * before requestPermission was called.
     */
    override fun onPermissionGranted(requestCode: Int, permissions: Array<String>) {
        super.onPermissionGranted(requestCode, permissions)
        if (requestCode == micIndexRequestCode) {
            viewModel.applyMic(pendingMicIndex)
        } else if (requestCode == userSpeakRequestCode && pendingSpeakUserId != null) {
            viewModel.replyMicInvite(true, pendingSpeakUserId!!)
        }
    }

    /**
     * Wires the bottom bar and the input box to this activity and seeds the unread-message badge.
     */
    private fun initBottomView() {
        mViewBinding.bottomView.bindClickListeners(this)
        // Forwards each soft keyboard height change so the input view can reposition itself above
        // the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight ->
            mViewBinding.inputView.onKeyboardHeightChanged(keyboardHeight)
        }
        mViewBinding.inputView.setBtnSendOnClickListener(this)
        // Reads the bus's current value once, falling back to 0 when nothing has been posted yet.
        // Later changes arrive through the observer registered in initObservers.
        val totalUnreadCount = LiveDataBus.with("TotalUnreadMessageCount", Int::class.java).value ?: 0
        mViewBinding.bottomView.setMessageCount(totalUnreadCount)
    }

    /**
     * Decides what a tap on a mic seat does, based on whether the seat is occupied, whether it is
     * the user's own seat, and the user's manager status.
     */
    private fun initMicView() {
        mViewBinding.micView.setOnItemClickListener(object : BaseBindingAdapter.OnItemBindListener<ItemMicBinding, Int> {
            override fun onClick(view: View, data: Int, position: Int, binding: ItemMicBinding) {
                // data is the seat index. Both lookups must succeed for the seat to count as
                // occupied.
                val queueEntity = viewModel.getMicQueue(data)
                val user = viewModel.getMicUser(data)
                if (queueEntity != null && user != null) {
                    // A seat counts as the user's own when its user id equals the logged-in user's
                    // id.
                    val isSelf = user.user?.id == MyApplication.getCurrentUser().id
                    if (isSelf) {
                        // Tapping your own seat only asks for confirmation. Confirming is handled
                        // by ChatRoomUIInitMicViewOnClick.
                        TwoButtonDialog.TwoButtonDialogBuilder()
                            .setTitle(getString(R.string.a8y))
                            .setContent(getString(R.string.aca))
                            .setLeftButton(getString(R.string.a2v))
                            .setRightButton(getString(R.string.a37), ChatRoomUIInitMicViewOnClick(this@ChatRoomUI))
                            .build()
                            .showDialog(supportFragmentManager)
                    } else {
                        // On a seat held by someone else, managers get the seat menu and everyone
                        // else gets that user's profile.
                        if (viewModel.isManager()) {
                            ChatRoomMicMenuDialog().withMicIndex(data)
                                .showDialog(supportFragmentManager)
                        } else {
                            ChatRoomUserInfoDialog().withUserId(user.user?.id.toString())
                                .showDialog(supportFragmentManager)
                        }
                    }
                } else {
                    // An empty seat opens the seat menu for managers even when the seat is not
                    // available to apply for.
                    if (viewModel.isManager()) {
                        ChatRoomMicMenuDialog().withMicIndex(data)
                            .showDialog(supportFragmentManager)
                    } else {
                        // Non-managers can apply only when MicQueueHelper reports the seat as
                        // available; otherwise the tap does nothing.
                        if (MicQueueHelper.isAvailable(queueEntity)) {
                            val cd = PermissionCompat.checkSelfPermission(this@ChatRoomUI, RECORD_AUDIO)
                            if (cd == PackageManager.PERMISSION_GRANTED) {
                                viewModel.applyMic(data)
                            } else {
                                // The index must be stored before the request, because the result
                                // is handled asynchronously in onPermissionGranted.
                                pendingMicIndex = data
                                this@ChatRoomUI.requestPermission(micIndexRequestCode, arrayOf(RECORD_AUDIO))
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Dispatches on view identity. Bottom bar and input buttons are wired in initBottomView;
     * header views are wired in initView. A view that matches no branch is ignored.
     */
    override fun onClick(v: View) {
        if (v == mViewBinding.ivFollow) {
            // The room owner cannot follow their own room. The action also waits until the user
            // status has been loaded.
            if (!viewModel.isRoomOwner() && viewModel.getUserStatus() != null) {
                val userStatus = viewModel.getUserStatus()!!
                if (userStatus.followStatus) {
                    viewModel.unfollowRoom()
                } else {
                    viewModel.followRoom()
                }
            }
        } else if (v == mViewBinding.btnNewMessageTip) {
            // Hides the new-message tip first, then jumps to the newest message.
            mViewBinding.btnNewMessageTip.visibility = View.GONE

            scrollToLatestMessage()
        } else if (v == mViewBinding.ivSetting) {
            showFragment(ChatRoomSettingFm())
        } else if (v == mViewBinding.itemRoomInfo) {
            viewModel.showRoomInfoDialog()
        } else if (v == mViewBinding.ivIntroduce) {
            if (viewModel.isManager()) {
                RemarkEditDialog().also {
                    it.onConfirm = { value ->
                        viewModel.updateIntro(value)
                    }
                    it.withContent(viewModel.getRoomInfo().intro)
                }.showDialog(supportFragmentManager)
            } else {
                ChatRoomIntroduceDialog().showDialog(supportFragmentManager)
            }
        } else if (v == mViewBinding.chatRoomRankView) {
            ChatroomScoreDialog().showDialog(supportFragmentManager)
        } else if (v == mViewBinding.ivOnlineUserList) {
            viewModel.showOnlineUserListDialog()
        } else if (v == mViewBinding.bottomView.getBtnMessageView()) {
            ChatroomConversationListDialog().showDialog(supportFragmentManager)
        } else if (v == mViewBinding.bottomView.getBtnMicView()) {
            // Flips the current mic state and pushes it to the view model. The bottom bar is then
            // told the user is seated, since the mic button acts on their own seat.
            val isOpen = !viewModel.isMicEnabled()
            viewModel.setMicEnabled(isOpen)
            mViewBinding.bottomView.setMicState(true, isOpen)
        } else if (v == mViewBinding.ivExit) {
            LeaveRoomDialog().showDialog(supportFragmentManager)
        } else if (v == mViewBinding.bottomView.getBtnSendView()) {
            // When the view model refuses, a toast is shown instead of opening the input box.
            if (viewModel.canSendMessage()) {
                mViewBinding.inputView.showInput()
            } else {
                ToastUtils.showShort(getString(R.string.ace))
            }
        } else if (v == mViewBinding.bottomView.getGiftView()) {
            ChatRoomGiftDialog().showDialog(supportFragmentManager)
        } else if (v == mViewBinding.inputView.getBtnSendView()) {
            viewModel.sendTextMessage(mViewBinding.inputView.getContent())
        } else if (v == mViewBinding.pkCountDownTimerContainer) {
            CloseOnlyDialog().showDialog(supportFragmentManager)
        } else if (v == mViewBinding.bottomView.getBtnMenuView()) {
            viewModel.showMenuDialog()
        }
    }

    /**
     * Cancelling the PK timer stops ticks from reaching a destroyed screen. The keyboard listener
     * and the animation player are released here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDown()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        mViewBinding.animPlayerView.release()
    }

    /**
     * Gift effects and the running animation are stopped while the screen is not in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        mViewBinding.chatRoomGiftEffects.clearEffects()
        mViewBinding.animPlayerView.stopPlay()
    }

    /**
     * Decodes the bundled PK animation each time a PK starts and plays it once decoding completes.
     * On a decode error, pkSvga is left unchanged.
     */
    private fun playPkSvga() {
        SVGAParser(this).decodeFromAssets("pk.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mViewBinding.pkSvga.setImageDrawable(SVGADrawable(videoItem))
                mViewBinding.pkSvga.startAnimation()
            }

            override fun onError() {}
        })
    }

    /**
     * Registers every LiveData observer with this activity as the lifecycle owner. Callbacks only
     * run while the screen is at least started.
     */
    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        observeViewModel(viewModel)

        // The game icon appears only when the game has a non-empty URL. This observer never hides
        // it again.
        viewModel.observeGame(this) { game ->
            if (!game?.url.isNullOrEmpty()) {
                ImageLoader.load(this, game!!.icon, mViewBinding.ivGame)
                mViewBinding.ivGame.visibility = View.VISIBLE
            }
        }

        viewModel.rankListLiveData.observe(this) { resp ->
            mViewBinding.chatRoomRankView.setRankList(resp)
        }

        // Only a true value closes the screen; a false value is ignored.
        viewModel.finishLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        viewModel.followLiveData.observe(this) {
            if (it) {
                updateFollowButton(true)
            }
        }

        viewModel.unfollowLiveData.observe(this) {
            if (it) {
                updateFollowButton(false)
            }
        }

        // Stores the room in the view model and adjusts the header by role. Roles 1 and 10 show
        // the follow button, which also hides settings. Role 50 shows settings, and role 100 hides
        // follow and shows settings. Any other role leaves the header unchanged.
        viewModel.chatRoomLiveData.observe(this) { roomUserContainer ->
            roomUserContainer.room?.let { room ->
                viewModel.setRoomInfo(room)
            }

            val user = roomUserContainer.roomUser?.user
            val status = roomUserContainer.roomUser?.roomUserStatus
            when (status!!.role) {
                1 -> {
                    updateFollowButton(status.followStatus)
                }

                10 -> {
                    updateFollowButton(status.followStatus)
                }

                50 -> {
                    mViewBinding.ivSetting.visibility = View.VISIBLE
                }

                100 -> {
                    mViewBinding.ivFollow.visibility = View.GONE
                    mViewBinding.ivSetting.visibility = View.VISIBLE
                }
            }
        }

        viewModel.roomInfoLiveData.observe(this) { room ->
            bindRoomInfo(room)
        }

        // After each queue refresh, the bottom bar is recomputed from two facts: whether the
        // current user holds a seat, and whether their mic is enabled.
        viewModel.micQueueLiveData.observe(this) { queue ->
            mViewBinding.micView.setMicQueue(queue)
            mViewBinding.bottomView.setMicState(viewModel.findMicByUserId(MyApplication.getCurrentUser().id.toString()) != null, viewModel.isMicEnabled())
        }

        viewModel.observeMicChange(this) {
            mViewBinding.micView.updateMic(it)
            mViewBinding.bottomView.setMicState(viewModel.findMicByUserId(MyApplication.getCurrentUser().id.toString()) != null, viewModel.isMicEnabled())
        }

        viewModel.micIndexListLiveData.observe(this) {
            mViewBinding.micView.refreshMics(it)
            mViewBinding.bottomView.setMicState(viewModel.findMicByUserId(MyApplication.getCurrentUser().id.toString()) != null, viewModel.isMicEnabled())
        }

        // Appends the message and notifies an insert at the old size. With 5 messages already
        // listed, the insert is reported at position 5, which the AutoScrollObserver sees.
        viewModel.newMessageLiveData.observe(this) { msgEnt ->
            val start = chatRoomAdapter.getMessages().size
            chatRoomAdapter.getMessages().add(msgEnt)
            chatRoomAdapter.notifyItemInserted(start)
        }

        // Every gift message with a container shows the gift banner effect; only displayType 1
        // also plays the full-screen animation.
        viewModel.giftMessageLiveData.observe(this) { msgEntity ->
            val container = msgEntity.giftContainerEntity
            if (container != null) {
                mViewBinding.chatRoomGiftEffects.showGiftEffect(msgEntity)

                if (container.displayType == 1) {
                    mViewBinding.animPlayerView.play(container)
                }
            }
        }

        viewModel.rankScoreLiveData.observe(this) {
            mViewBinding.chatRoomRankView.setScore(it)
        }

        viewModel.hideInputLiveData.observe(this) {
            if (it) {
                mViewBinding.inputView.hideInput()
            }
        }

        viewModel.micVolumeLiveData.observe(this) {
            mViewBinding.micView.updateVolumes(it)
        }

        viewModel.pkStartLiveData.observe(this) {
            if (it != null) {
                playPkSvga()
            }
        }

        // Shows the countdown area; the timer starts only when the PK info carries an end time.
        viewModel.pkInfoLiveData.observe(this) {
            if (it != null) {
                mViewBinding.pkCountDownTimerContainer.visibility = View.VISIBLE
                if (it.endTime != null) {
                    startCountDown(it.endTime!!)
                }
            }
        }

        // Ends the PK on the seats, hides the countdown area and shows the result dialog. The
        // timer object itself is not cancelled here.
        viewModel.pkResultLiveData.observe(this) {
            mViewBinding.micView.onPkEnd()
            mViewBinding.pkCountDownTimerContainer.visibility = View.GONE
            ChatRoomPkResultDialog().showDialog(supportFragmentManager)
        }

        // Only a ChatRoomInviteMicEntity with a non-empty txId produces a prompt. The style is
        // stored in the view model before the dialog is shown, rather than being passed to the
        // dialog.
        viewModel.inviteMicLiveData.observe(this) {
            val data = it.obj
            if (data is ChatRoomInviteMicEntity) {
                val txId = data.txId
                if (!txId.isNullOrEmpty()) {
                    val style = ChatRoomAlertStyleEntity()
                    style.title = getString(R.string.a8y)
                    style.content = getString(R.string.acb)
                    style.cancelText = getString(R.string.`as`)
                    style.confirmText = getString(R.string.e)
                    style.cancelListener = View.OnClickListener {
                        viewModel.replyMicInvite(false, txId)
                    }
                    // Accepting needs RECORD_AUDIO. Without it, the txId is stored and the reply
                    // is sent from onPermissionGranted.
                    style.confirmListener = View.OnClickListener {
                        if (PermissionCompat.checkSelfPermission(this@ChatRoomUI, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            viewModel.replyMicInvite(true, txId)
                        } else {
                            pendingSpeakUserId = txId
                            requestPermission(userSpeakRequestCode, arrayOf(RECORD_AUDIO))
                        }
                    }
                    viewModel.setAlertStyle(style)
                    ChatRoomAlertDialog().showDialog(supportFragmentManager)
                }
            }
        }

        // A missing nickname becomes empty, and names longer than 20 characters are cut to their
        // first 20: a 25-character name shows only its first 20.
        viewModel.userApplyLiveData.observe(this) {
            val nickname = it.roomUser?.user?.nickname ?: ""
            val userId = it.roomUser?.user?.id

            val name = if (nickname.length > 20) {
                nickname.substring(0, 20)
            } else {
                nickname
            }
            val style = ChatRoomAlertStyleEntity()
            style.title = getString(R.string.a8y)
            style.content = getString(R.string.acc, name)
            style.cancelText = getString(R.string.`as`)
            style.confirmText = getString(R.string.e)
            style.cancelListener = View.OnClickListener {
                viewModel.refuseUserApply(userId.toString())
            }
            style.confirmListener = View.OnClickListener {
                viewModel.agreeUserApply(userId.toString())
            }
            viewModel.setAlertStyle(style)
            ChatRoomAlertDialog().showDialog(supportFragmentManager)
        }

        viewModel.observeRoomAlert(this) {
            showUserAlert(it)
        }

        viewModel.observeAtUser(this) {
            onInputUserSelected(it)
        }

        viewModel.clearMessageLiveData.observe(this) {
            chatRoomAdapter.getMessages().clear()
            chatRoomAdapter.notifyDataSetChanged()
        }

        LiveDataBus.with("TotalUnreadMessageCount", Int::class.java).observe(this) { count ->
            mViewBinding.bottomView.setMessageCount(count)
        }

        initDialogObservers()
    }

    /**
     * Builds the alert for a room alert message. Only a confirm listener is set, and confirming
     * calls acceptRoomAlert on the view model.
     */
    private fun showUserAlert(message: ChatRoomMessageEntity) {
        val nickname = message.roomUser?.user?.nickname ?: ""
        if (nickname.length > 20) {
            nickname.substring(0, 20)
        }
        val style = ChatRoomAlertStyleEntity()
        style.title = getString(R.string.a8y)
        style.content = getString(R.string.acd)
        style.cancelText = getString(R.string.`as`)
        style.confirmText = getString(R.string.e)
        style.confirmListener = View.OnClickListener {
            viewModel.acceptRoomAlert()
        }
        viewModel.setAlertStyle(style)
        ChatRoomAlertDialog().showDialog(supportFragmentManager)
    }

    /**
     * Public entry point so other components can move the list to its newest message.
     */
    fun scrollToBottom() = scrollToLatestMessage()

    /**
     * Scrolls in two steps. It jumps to the last item at once, then after 200 ms repeats with that
     * item's measured height as the offset, once the item has been laid out.
     */
    private fun scrollToLatestMessage() {
        val layoutManager = mViewBinding.chatMsgRecyclerView.layoutManager as LinearLayoutManager
        val index = chatRoomAdapter.itemCount - 1
        layoutManager.scrollToPositionWithOffset(index, 0)
        mViewBinding.chatMsgRecyclerView.postDelayed({
            scrollToPosition(layoutManager, index)
        }, 200)
    }

    /**
     * Puts the selected user into the input box, then opens the input 200 ms later.
     */
    private fun onInputUserSelected(data: ChatRoomUserContainerEntity) {
        mViewBinding.inputView.setUser(data)
        mViewBinding.inputView.postDelayed({
            focusInputView()
        }, 200)
    }

    /**
     * Does nothing when the item at that position is not laid out, leaving the first jump in
     * scrollToLatestMessage as the only scroll.
     */
    private fun scrollToPosition(layoutManager: LinearLayoutManager, position: Int) {
        val view = layoutManager.findViewByPosition(position)
        if (view != null) {
            layoutManager.scrollToPositionWithOffset(position, view.measuredHeight)
        }
    }

    /**
     * An empty background URL keeps whatever background is already shown. Seat type, cover, name
     * and the "ID: " label are always rebound.
     */
    private fun bindRoomInfo(data: RoomInfoEntity) {
        if (!data.bgImage.isNullOrEmpty()) {
            ImageLoader.loadWithPlaceholder(this, data.bgImage, mViewBinding.ivBg, R.mipmap.b0)
        }
        mViewBinding.micView.setMicType(data.micType)
        ImageLoader.loadRoundCorner(this, data.icon, mViewBinding.ivCover, 0, 5)
        mViewBinding.tvRoomName.text = data.name
        mViewBinding.tvRoomId.text = "ID: " + data.cuteId
    }

    /**
     * Computes the remaining time against server time, using the local clock plus the server
     * offset. With endTime 1,000,060,000 and a corrected now of 1,000,000,000, the timer runs
     * 60,000 ms. An end time already in the past starts nothing and leaves any existing timer
     * running.
     */
    private fun startCountDown(endTime: Long) {
        val now = System.currentTimeMillis() + PlaybackManager.getInstance().serverTimeOffset()
        val overplusMs = endTime - now
        if (now <= endTime) {
            cancelCountDown()
            pkCountDownTimer = PkCountDownTimer(overplusMs, this).apply {
                start()
            }
        }
    }

    /**
     * Safe to call repeatedly. The field is nulled so that a later start creates a fresh timer.
     */
    private fun cancelCountDown() {
        pkCountDownTimer?.cancel()
        pkCountDownTimer = null
    }

    private fun focusInputView() {
        mViewBinding.inputView.showInput()
    }

    /**
     * Always shows the follow button and makes settings INVISIBLE, so settings keeps its layout
     * space. The icon reflects the follow state.
     */
    private fun updateFollowButton(isFollowed: Boolean) {
        mViewBinding.ivFollow.visibility = View.VISIBLE
        mViewBinding.ivSetting.visibility = View.INVISIBLE
        if (isFollowed) {
            mViewBinding.ivFollow.setImageResource(R.mipmap.dz)
        } else {
            mViewBinding.ivFollow.setImageResource(R.mipmap.dy)
        }
    }

    /**
     * Turns back on the push and sound flags that initView switched off.
     */
    override fun finish() {
        super.finish()
        MyApplication.getInstance().soundEnabled = true
        MyApplication.getInstance().pushEnabled = true
    }

    /**
     * Sets up the window, reads the room from the intent, builds the message list, makes the game
     * icon draggable, starts loading the room and wires the click handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        // Keeps the screen awake for as long as this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false

        BarUtils.setStatusBarLightMode(this, false)

        // Places the room info block 10 dp below the status bar, because the status bar is
        // transparent.
        val layoutParams = mViewBinding.itemRoomInfo.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f)

        // On Android 13 and later the typed getter is used; older versions read an untyped
        // Parcelable and keep it only if it is a ChatRoomEntity.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("key_data", ChatRoomEntity::class.java)
        } else {
            val any = intent.getParcelableExtra<Parcelable>("key_data")
            if (any is ChatRoomEntity) any else null
        }
        // The intent must carry a ChatRoomEntity under "key_data"; otherwise the !! throws and the
        // screen never opens.
        viewModel.initRoom(data!!, getString(R.string.ac2))

        // Back presses go to the view model instead of closing the screen. Closing happens through
        // finishLiveData.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleBackPressed()
            }
        })

        // The list starts with the messages cached by PlaybackManager, so earlier room messages
        // appear when the screen opens.
        chatRoomAdapter = ChatRoomMessageAdapter()
        chatRoomAdapter.getMessages().addAll(PlaybackManager.getInstance().cachedMessages())
        chatRoomAdapter.setOnUserClickListener(object : ChatRoomMessageAdapter.OnMessageClickListener {
            override fun onItemClick(binding: BaseBinding, view: View, position: Int, entity: ChatRoomMessageEntity) {
                val type = entity.type
                // Only message types 2 and 1102 open the sender's profile, and only when the
                // message carries a user id.
                if (type == 2 || type == 1102) {
                    val user = entity.roomUser
                    if (user != null) {
                        val userId = user.user?.id
                        if (userId != null) {
                            ChatRoomUserInfoDialog().withUserId((userId.toString()))
                                .showDialog(supportFragmentManager)
                        }
                    }
                }
            }
        })

        val layoutManager = LinearLayoutManager(this)
        // Stacking from the end keeps a short list aligned to the bottom, beside the input.
        layoutManager.stackFromEnd = true
        // Registered before the adapter is attached, so the observer sees every later insert,
        // including those from newMessageLiveData.
        chatRoomAdapter.registerAdapterDataObserver(AutoScrollObserver(layoutManager, this))

        mViewBinding.chatMsgRecyclerView.layoutManager = layoutManager
        mViewBinding.chatMsgRecyclerView.adapter = chatRoomAdapter
        mViewBinding.chatMsgRecyclerView.addItemDecoration(SpaceItemDecoration().setSpacing(8f))

        // Hides the new-message tip once the list can no longer scroll down, meaning the user has
        // reached the bottom on their own.
        mViewBinding.chatMsgRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (mViewBinding.btnNewMessageTip.visibility == View.VISIBLE &&
                    !mViewBinding.chatMsgRecyclerView.canScrollVertically(1)
                ) {
                    mViewBinding.btnNewMessageTip.visibility = View.GONE
                }
            }
        })

        // The floating game icon can be dragged but stays between the status bar and the navigation bar
        val gameView = mViewBinding.ivGame
        // Drag bounds for the game icon. x runs from rightMargin to the screen width, and y runs
        // from the status bar height to the screen height minus the navigation bar.
        val wn = ScreenUtils.getScreenWidth()
        val rightMargin = 0
        val hn = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()
        val topMargin = BarUtils.getStatusBarHeight()
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {

            // Returning true claims the gesture, so the detector keeps receiving the following
            // move and up events.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // A tap opens the game's web page with its token, but only when the current game has a
            // non-empty URL.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val game = viewModel.currentGame
                if (game != null) {
                    if (!game.url.isNullOrEmpty()) {
                        WebViewDialog().withUrl(game.url)
                            .withToken(game.token)
                            .showDialog(supportFragmentManager)
                    }
                }
                return false
            }

            // Moves the icon by the finger's offset from the down point and clamps each axis. With
            // x at 100, width 80 and a screen 1080 wide, moving from 20 to 50 gives 130. A result
            // past 1000 is pinned to 1000.
            override fun onScroll(
                downEvent: MotionEvent?,
                moveEvent: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                if (moveEvent.x > 0) {
                    val newPosition = gameView.x + (moveEvent.x - downEvent!!.x)
                    if (newPosition < rightMargin) {
                        gameView.x = (rightMargin * 1f)
                    } else if ((newPosition + gameView.width) > wn) {
                        gameView.x = (wn - gameView.width).toFloat()
                    } else {
                        gameView.x = (gameView.x + (moveEvent.x - downEvent.x))
                    }
                } else {
                    val newPosition = gameView.x + moveEvent.x
                    if (newPosition < rightMargin) {
                        gameView.x = (rightMargin * 1f)
                    } else if ((newPosition + gameView.width) > wn) {
                        gameView.x = (wn - gameView.width).toFloat()
                    } else {
                        gameView.x = (gameView.x + moveEvent.x)
                    }
                }
                // The vertical axis follows the same rule, clamped between the status bar and the
                // top of the navigation bar.
                if (moveEvent.y > 0) {
                    val newPosition = gameView.y + (moveEvent.y - downEvent!!.y)
                    if (newPosition < topMargin) {
                        gameView.y = (topMargin * 1f)
                    } else if ((newPosition + gameView.height) > hn) {
                        gameView.y = (hn - gameView.height).toFloat()
                    } else {
                        gameView.y = (gameView.y + (moveEvent.y - downEvent.y))
                    }
                } else {
                    val newPosition = gameView.y + moveEvent.y
                    if (newPosition < topMargin) {
                        gameView.y = (topMargin * 1f)
                    } else if ((newPosition + gameView.height) > hn) {
                        gameView.y = (hn - gameView.height).toFloat()
                    } else {
                        gameView.y = (gameView.y + moveEvent.y)
                    }
                }
                return false
            }
        })
        // The detector's result is returned as the touch result, so onDown's true keeps the drag
        // sequence going.
        gameView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Starts loading the room; the results reach the screen through the observers registered
        // in initObservers.
        viewModel.loadRoomData()

        // These header and overlay views all route into onClick.
        mViewBinding.ivFollow.setSingleClickListener(this)
        mViewBinding.ivExit.setSingleClickListener(this)
        mViewBinding.ivSetting.setSingleClickListener(this)
        mViewBinding.btnNewMessageTip.setSingleClickListener(this)
        mViewBinding.ivIntroduce.setSingleClickListener(this)
        mViewBinding.chatRoomRankView.setSingleClickListener(this)
        mViewBinding.pkCountDownTimerContainer.setSingleClickListener(this)
        mViewBinding.itemRoomInfo.setSingleClickListener(this)
        mViewBinding.ivOnlineUserList.setSingleClickListener(this)

        // Mic seats and the bottom bar are wired after the room load has been started.
        initMicView()

        initBottomView()
    }

    /**
     * Each view-model signal either shows its dialog or dismisses the instance that is already
     * showing.
     */
    private fun initDialogObservers() {
        viewModel.observeMenuDialog(this) { show ->
            toggleMenuDialog(show)
        }

        viewModel.observeUserInfoDialog(this) { userId ->
            showUserInfoDialog(userId)
        }

        viewModel.observeManagerMenuDialog(this) { user ->
            showManagerMenu(user)
        }

        viewModel.observeRoomInfoDialog(this) { show ->
            toggleRoomInfoDialog(show)
        }

        viewModel.observeOnlineUserListDialog(this) { show ->
            toggleOnlineUserList(show)
        }
    }

    /**
     * Dismissal looks the dialog up by its class's simple name as the tag. If no such fragment is
     * found, nothing happens.
     */
    private fun toggleOnlineUserList(show: Boolean) {
        if (show) {
            ChatRoomOnlineUserListDialog().showDialog(supportFragmentManager)
        } else {
            val manager = supportFragmentManager
            val tag = ChatRoomOnlineUserListDialog::class.simpleName
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ChatRoomOnlineUserListDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun toggleMenuDialog(show: Boolean) {
        if (show) {
            ChatRoomMenuDialog().showDialog(supportFragmentManager)
        } else {
            val manager = supportFragmentManager
            val tag = ChatRoomMenuDialog::class.simpleName
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ChatRoomMenuDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A non-empty id opens that user's profile; a null or empty id dismisses the open profile
     * dialog.
     */
    private fun showUserInfoDialog(userId: String?) {
        if (!userId.isNullOrEmpty()) {
            ChatRoomUserInfoDialog().withUserId(userId).showDialog(supportFragmentManager)
        } else {
            val manager = supportFragmentManager
            val tag = ChatRoomUserInfoDialog::class.simpleName
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ChatRoomUserInfoDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A user opens the manager menu for that user; null dismisses the open menu.
     */
    private fun showManagerMenu(user: ChatRoomUserContainerEntity?) {
        if (user != null) {
            ChatRoomManagerMenuDialog().withUserContainer(user).showDialog(supportFragmentManager)
        } else {
            val manager = supportFragmentManager
            val tag = ChatRoomManagerMenuDialog::class.simpleName
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ChatRoomManagerMenuDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the room info dialog or dismisses the one found under its class name tag.
     */
    private fun toggleRoomInfoDialog(show: Boolean) {
        if (show) {
            ChatRoomInfoDialog().showDialog(supportFragmentManager)
        } else {
            val manager = supportFragmentManager
            val tag = ChatRoomInfoDialog::class.simpleName
            val fragment = manager.findFragmentByTag(tag)
            if (fragment is ChatRoomInfoDialog) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
