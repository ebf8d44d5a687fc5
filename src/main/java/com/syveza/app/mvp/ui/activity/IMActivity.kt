/*
 * Runs a one-to-one chat screen on top of the NIM SDK: message history is loaded backwards in
 * pages of 50 through the presenter and shown in a RecyclerView adapter, which SDK observers then
 * keep in step for incoming messages, send-status changes, revokes and read receipts. Outgoing
 * text, voice and image messages go either to sendMessage or to saveToLocal, chosen by the
 * imStatus of the user card that the presenter loads. Price data can block a send or a video call.
 * Presenter callbacks such as onHistoryLoaded, onUserCardLoaded and translateResponse write their
 * results back into the adapter and views. Message observers are registered in initView and
 * removed in onDestroy, while receipt observation is switched on in onResume and off in onStop.
 */
package com.syveza.app.mvp.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.IMUserCardEntity
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.mvvm.vm.ChatVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import appmanager.ActivityStack
import callback.SimpleRequestCallback
import com.base.common.base.BaseActivity
import com.base.common.util.event.Event
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syveza.app.im.custom.GiftAttachment
import com.syveza.app.im.push.ImWebsocketEventHandler
import com.syveza.app.im.widget.RecordButton
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.AlbumBean
import com.syveza.app.mvp.bean.BaseBean
import com.syveza.app.mvp.bean.GiftListBean
import com.syveza.app.mvp.bean.GiftSendBackBean
import com.syveza.app.mvp.bean.ImagesBean
import com.syveza.app.mvp.bean.IntimacyBean
import com.syveza.app.mvp.bean.IntimacyUpdateBean
import com.syveza.app.mvp.bean.MyWalletBean
import com.syveza.app.mvp.bean.PriceBean
import com.syveza.app.mvp.bean.TranslateBean
import com.syveza.app.mvp.presenter.IMPresenter
import com.syveza.app.mvp.ui.adapter.IMAdapter
import com.syveza.app.mvp.view.dialog.TipDialog
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.media.player.AudioPlayer
import com.netease.nimlib.sdk.media.player.OnPlayListener
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.NIMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.session.IMMessageImpl
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import contract.IMView
import app.cylatix.binding.ActivityImBinding
import helper.CacheKeys
import helper.GiftAnimPlayer
import helper.IncomeToast
import helper.PushPayloadUtil
import helper.VibrateUtil
import image.ImageLoader
import java.io.File
import java.util.Collections
import org.json.JSONObject
import panel.InputPanelHelper
import picture.PictureSelectorHelper
import utils.CacheUtils
import utils.JsonUtils
import utils.KeyboardUtil
import utils.Logger
import utils.NumberUtils
import util.ResourceUtil
import util.StringUtils
import y2.ToastHelper

/**
 * Acts as the presenter's view and also as the editor-action, finished-recording and click
 * listener, so input from the keyboard, the record button and every bound view comes back into
 * this one activity.
 */
class IMActivity : BaseActivity<IMPresenter>(), IMView,
    TextView.OnEditorActionListener,
    RecordButton.OnFinishedRecordListener, View.OnClickListener {

    /**
     * Price and permission data: sendMessage checks data.pm.allowed and the video-call child click
     * checks data.videoCall.allowed; while this is null both checks are skipped and the action
     * goes ahead.
     */
    var prices: PriceBean? = null
    /**
     * The data part of imUserCard, set in onUserCardLoaded; while it is null, the profile click
     * and onHistoryLoaded ask the presenter for the card again instead of using it.
     */
    var userCard: IMUserCardEntity.Data? = null
    /**
     * Filled only when onUserCardLoaded receives a non-blank albumParam, cut down to at most four
     * images there, and attached to the card message that addGiftPrompt inserts.
     */
    var album: AlbumBean? = null
    /**
     * The parsed user-card response; its data.imStatus picks the send path everywhere: 1 sends
     * through the SDK, 2 only stores the message locally, 3 shows data.imPrompt as a toast, and
     * any other value, including null before the card loads, does nothing.
     */
    var imUserCard: IMUserCardEntity? = null
    /**
     * Created lazily by the viewModels delegate, returned by getChatVM and bound once in initView.
     */
    val chatViewModel by viewModels<ChatVM>()

    /**
     * The peer account taken from the "imUsername" intent extra; every observer filters messages
     * by it, and its numeric form from NumberUtils.getOnlyNumberToString is the user id sent to
     * the presenter.
     */
    private var sessionId = ""
    /**
     * A history page that comes back with fewer than 50 messages is treated as the end of history:
     * pull-to-refresh is turned off and the profile card prompt is added.
     */
    private val pageSize = 50
    /**
     * The single list of shown messages; adapter positions equal the data index plus
     * headerLayoutCount, which is why every notifyItemChanged call adds that count.
     */
    private val messageAdapter: IMAdapter = IMAdapter()
    private val sessionType = SessionTypeEnum.P2P
    /**
     * History is read backwards from the anchor message, so each refresh returns older messages
     * that are put in front of the list.
     */
    private val queryDirection = QueryDirectionEnum.QUERY_OLD

    private var keyboardHelper: InputPanelHelper? = null
    private var giftAnimator: GiftAnimPlayer? = null
    /**
     * True between onStop and the next onResume; while it is true, incoming messages are still
     * shown but no read receipt is sent for them.
     */
    private var paused = false
    /**
     * The "ws/im/intimacy" event updates data.intimacy only when this is already non-null.
     */
    var intimacy: IntimacyBean? = null
    /**
     * Time of the last accepted resend tap; a second tap within 500 ms is ignored.
     */
    private var lastClickTime: Long = 0
    /**
     * Keeps at most one tip dialog open: every new dialog dismisses the previous one first, and
     * onDestroy dismisses the last.
     */
    private var priceDialog: TipDialog? = null

    /**
     * Request code 5001, used when ImDetailsActivity is opened from the profile click.
     */
    private val requestCodeDetails = 5000 + 1
    /**
     * Result code 5002 from the details screen; onActivityResult clears the message list when it
     * arrives.
     */
    private val requestCodeRefresh = 5000 + 2
    /**
     * Result code 5003 from the details screen; onActivityResult reloads prices when it arrives.
     */
    private val resultDeleteChat = 5000 + 3

    /**
     * Handles SDK status changes for messages of this session that are already in the list and
     * carry a callbackExtension. The extension is parsed as BaseBean: a code of 200 only scrolls
     * to the bottom; any other code opens a recharge dialog when BaseBean.isNoGold accepts it, or
     * a tip dialog with bean.msg otherwise, then marks the message failed, stores that status and
     * vibrates for 100 ms. In both cases the row is redrawn.
     */
    private val statusObserver = Observer<IMMessage> { message ->
        if (message.sessionId == sessionId && messageAdapter.data.contains(message)) {
            if (StringUtils.isNotEmpty(message.callbackExtension)) {
                val index = messageAdapter.data.indexOf(message)
                try {
                    // A parse error lands in the catch below and is only logged, so the row keeps
                    // its previous status and is not redrawn.
                    val bean = JsonUtils.fromJson(message.callbackExtension, BaseBean::class.java)
                    if (bean.code != 200) {
                        if (BaseBean.isNoGold(bean.code)) {
                            // 未能成功扣费
                            if (MyApplication.getCurrentUser().vipLevel > 0) {
                                CallLauncher.showRechargeDialog(
                                    this,
                                    supportFragmentManager,
                                    1,
                                    "from=im&toUserId=" + userCard!!.user!!.id + "&position=videoCallButton"
                                )
                            } else {
                                CallLauncher.showRechargeDialog(
                                    this,
                                    supportFragmentManager,
                                    1,
                                    "from=im&toUserId=" + userCard!!.user!!.id + "&position=videoCallButton"
                                )
                            }
                        } else {
                            priceDialog?.dismiss()
                            priceDialog =
                                TipDialog(this.context, -1, bean.msg).apply {
                                    show()
                                }
                        }
                        // The failed status is written to the adapter item and then passed to
                        // updateIMMessageStatus, so the stored message and the shown row agree.
                        messageAdapter.data[index].status = MsgStatusEnum.fail
                        NIMClient.getService(MsgService::class.java)
                            .updateIMMessageStatus(messageAdapter.data[index])
                        VibrateUtil.vibrate(activity, 100)
                    } else {
                        scrollToBottom()
                    }
                    // Adds the header count to turn the data index into an adapter position; for
                    // example data index 3 with one header redraws item 4.
                    messageAdapter.notifyItemChanged(index + messageAdapter.headerLayoutCount)
                } catch (e: Exception) {
                    Log.e("IMActivity", "registerObserver", e)
                }
            }
        }
    }
    /**
     * Removes the first list item whose uuid equals the revoked message's uuid; when no item
     * matches, index stays -1 and the list is left as it is.
     */
    private val revokeObserver = Observer<RevokeMsgNotification?> { revokeMsgNotification ->
        var index = -1
        for (i in messageAdapter.data.indices) {
            if (revokeMsgNotification?.message?.uuid == messageAdapter.data[i].uuid) {
                index = i
                break
            }
        }
        if (index != -1) {
            messageAdapter.remove(index)
        }
    }
    /**
     * A receipt changes only how rows render, so the whole list is redrawn; this observer is
     * active only between onResume and onStop.
     */
    private val receiptObserver = Observer<List<MessageReceipt>> {
        messageAdapter.notifyDataSetChanged()
    }
    /**
     * For each incoming message of this session, appends it, plays a gift animation when the
     * custom attachment is of type 1 with animateType 1 and a non-empty animateResource, scrolls
     * to the bottom and, unless the screen is stopped, sends a read receipt; messages of other
     * sessions are skipped.
     */
    private val receiveObserver =
        Observer<List<IMMessage>> { messages -> // 收到的消息
            for (message in messages) {
                // 是否是当前陪聊
                if (message.sessionId == sessionId) {
                    messageAdapter.addData(message)
                    if (message.msgType == MsgTypeEnum.custom && message.attachment != null) {
                        val att = message.attachment
                        val giftAtt = att as GiftAttachment
                        if (giftAtt.type == 1 && giftAtt.data.gift != null
                            && giftAtt.data.gift.animateType == 1 && StringUtils.isNotEmpty(giftAtt.data.gift.animateResource)
                        ) {
                            giftAnimator!!.play(giftAtt.data.gift.animateResource)
                        }
                    }
                    scrollToBottom()
                    if (!paused) {
                        // The receipt is sent for the last list item, which right after addData is
                        // the message just added.
                        NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                            sessionId, messageAdapter.data[messageAdapter.data.size - 1]
                        )
                    }
                }
            }
        }

    private lateinit var binding: ActivityImBinding

    /**
     * The presenter receives this activity as its IMView, and its results come back through the
     * override methods below.
     */
    override fun createPresenter(): IMPresenter {
        return IMPresenter(this)
    }

    /**
     * binding is lateinit and assigned only here; every other method reads views through it.
     */
    override fun createView(): View {
        binding = ActivityImBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reads the session id, starts the history, user-card and price requests, then finishes
     * another open chat screen for the same session if one is found and returns early; otherwise
     * it goes on to start the call-button animation.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The non-null assertion throws when the extra is missing; start() returns early for a
        // null or empty name, so launches made through it always carry one.
        sessionId = intent.getStringExtra("imUsername")!!

        // The list is still empty here, so getAnchorMessage returns an empty message with time 0
        // as the starting point of the first query.
        presenter.queryHistory(getAnchorMessage(), queryDirection, pageSize, true)
        presenter.requestUserCard(NumberUtils.getOnlyNumberToString(sessionId), false)
        presenter.requestPrice(NumberUtils.getOnlyNumberToString(sessionId), false)

        // 同一会话已打开时关闭旧页面
        if (ActivityStack.isActivityExist(IMActivity::class.java)) {
            // Walks the entries of ActivityStack.getActivities(), compares only IMActivity entries
            // by session id, finishes the first match and skips the SVGA setup below.
            val iMActivityList = ActivityStack.getActivities()
            for ((key, value) in iMActivityList.entries) {
                if (key == IMActivity::class.java) {
                    if ((value as IMActivity).getSessionId() == sessionId) {
                        ActivityStack.finishActivity(value)
                        return
                    }
                }
            }
        }

        // Decodes call.svga from assets and, when decoding succeeds, binds it to the call view and
        // starts it; onError is empty, so on failure the view stays blank.
        val svga = SVGAParser(this)
        svga.decodeFromAssets("call.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {}
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.svga.setImageDrawable(drawable)
                binding.svga.startAnimation()
            }
        })
    }

    /**
     * First trims stacked chat screens: when more than three activities are open and more than two
     * of them are IMActivity, every IMActivity except the first and last in that list is finished.
     * For example, with chat screens A, B, C and D, B and C finish. Any exception during this step
     * is swallowed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            val activityList = com.blankj.utilcode.util.ActivityUtils.getActivityList()
            if (activityList.size > 3) {
                val iMActivityList = java.util.ArrayList<Activity>()
                for (activity in activityList) {
                    if (activity is IMActivity) {
                        iMActivityList.add(activity)
                    }
                }
                if (iMActivityList.size > 2) {
                    for (activity in iMActivityList) {
                        if (iMActivityList.indexOf(activity) != 0 && iMActivityList.indexOf(activity) != iMActivityList.size - 1) {
                            activity.finish()
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // Hands the edit text, bottom panel, send row, voice switch, voice button, gift panel (321
        // dp high) and gift button to InputPanelHelper, which switches between keyboard and
        // panels.
        keyboardHelper = InputPanelHelper.with(this)
        keyboardHelper!!
            .bindEditText(binding.editIMSend)
            .bindBottomLayout(binding.rlIMBottomLayout)
            .bindSendLayout(binding.llIMSend)
            .bindVoiceSwitch(binding.btnImVoiceSwitch)
            .bindVoiceButton(binding.rbtnImVoice)
            .bindGiftLayout(binding.llGiftLayout.root, SizeUtils.dp2px(321F))
            .bindGiftButton(binding.btnIMGift)
        val layoutManager = LinearLayoutManager(context)
        binding.rvIM.layoutManager = layoutManager
        binding.rvIM.adapter = messageAdapter
        messageAdapter.bindToRecyclerView(binding.rvIM)
        // Only pull-down refresh is used, and it loads older history through onRefresh; load-more
        // at the bottom stays off.
        binding.srlIM.setEnableLoadMore(false)
        (binding.rvIM.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.srlIM.setOnRefreshListener { onRefresh() }
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
        registerEvent(true)
        // One player over svgaIM is used for received gifts; looping is off, so each gift plays
        // once.
        giftAnimator = GiftAnimPlayer(context, binding.svgaIM)
        giftAnimator!!.setLoop(false)
        // Registers the receive, status and revoke observers; onDestroy calls
        // registerObservers(false) to remove the same three.
        registerObservers(true)
        binding.editIMSend.setHint(R.string.a4v)

        bindViewModel(getChatVM())

        // Recharge dialog results are observed for as long as this activity's lifecycle lasts and
        // passed to CallLauncher.handleRechargeResult.
        LiveDataBus
            .with("recharge_dialog_result", RechargeDialogResultEntity::class.java)
            .observe(this) {
                CallLauncher.handleRechargeResult(it, supportFragmentManager)
            }
    }

    /**
     * Sends every bound click to onClick, the editor action to onEditorAction, layout changes of
     * the refresh layout to onLayoutChanged, and finished recordings to onAudioRecorded.
     */
    override fun setListeners() {
        binding.flTitleBack.setOnClickListener(this)
        binding.editIMSend.setOnEditorActionListener(this)
        binding.flMore.setOnClickListener(this)
        binding.svga.setOnClickListener(this)
        binding.btnPicture.setOnClickListener(this)
        binding.btnAlbum.setOnClickListener(this)
        binding.llGiftLayout.btnSendGift.setOnClickListener(this)
        binding.llGiftLayout.llGiftRecharge.setOnClickListener(this)
        binding.iBtnSendMessage.setOnClickListener(this)
        // When the keyboard opens, the refresh layout's bottom moves up; onLayoutChanged sees the
        // smaller bottom and scrolls the list to the newest message.
        binding.srlIM.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
        binding.rbtnImVoice.setOnFinishedRecordListener(this)
    }

    /**
     * White status bar with dark icons; keyboardEnable lets ImmersionBar resize the window for the
     * keyboard.
     */
    override fun initStatusBar() {
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .statusBarColor(android.R.color.white)
            .navigationBarColor(R.color.x0)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .init()
    }

    /**
     * Marks the screen as visible, tells ImWebsocketEventHandler which account is being chatted
     * with, turns on receipt observation and sends a read receipt for the last shown message, if
     * any.
     */
    override fun onResume() {
        super.onResume()
        binding.svga.startAnimation()
        paused = false
        ImWebsocketEventHandler.setChattingAccount(getSessionId(), sessionType)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(receiptObserver, true)
        if (messageAdapter.data.size != 0) {
            NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                getSessionId(),
                messageAdapter.data[messageAdapter.data.size - 1]
            )
        }
    }


    override fun onPause() {
        super.onPause()
        binding.svga.pauseAnimation()
    }

    /**
     * Undoes what onResume set: receipts are no longer sent for incoming messages, the chatting
     * account is cleared to MSG_CHATTING_ACCOUNT_NONE, receipt observation stops and any playing
     * voice message is stopped.
     */
    override fun onStop() {
        super.onStop()
        paused = true
        ImWebsocketEventHandler.setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE, sessionType
        )
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(receiptObserver, false)
        if (audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                audioPlayer!!.stop()
            }
        }
    }

    /**
     * Releases resources before super.onDestroy: the open dialog, the three message observers, the
     * animator, and either the gift player or, when none was created, the SVGA view it would have
     * used.
     */
    override fun onDestroy() {
        priceDialog?.dismiss()
        registerObservers(false)
        animator?.cancel()
        if (giftAnimator != null) {
            giftAnimator!!.release()
        } else {
            binding.svgaIM.stopAnimation()
            binding.svgaIM.clearAnimation()
        }
        super.onDestroy()
    }

    /**
     * With the bottom panel open, the first back press only closes it and resets the input panel;
     * the next one leaves the screen.
     */
    override fun onBackPressed() {
        if (binding.rlIMBottomLayout.isShown) {
            binding.rlIMBottomLayout.visibility = View.GONE
            keyboardHelper?.resetPanel()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles the return from ImDetailsActivity: result 5002 empties the message list through
     * setNewData(null), and result 5003 requests prices again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeDetails) {
            if (resultCode == requestCodeRefresh) {
                messageAdapter.setNewData(null)
            } else if (resultCode == resultDeleteChat) {
                presenter.requestPrice(NumberUtils.getOnlyNumberToString(getSessionId()), false)
            }
        }
    }

    /**
     * On ACTION_DOWN, when KeyboardUtil says the touch should hide the keyboard and it falls
     * outside the send button, the gift button and the bottom panel, the panel is closed and the
     * keyboard hidden before normal dispatch. Other actions follow the default Activity path: the
     * window first, then onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isShouldHideKeyboard(binding.editIMSend, ev)) {
                if (isOutsideView(binding.iBtnSendMessage, ev)) {
                    if (isOutsideView(binding.btnIMGift, ev)) {
                        if (isOutsideView(binding.rlIMBottomLayout, ev)) {
                            val currentFocused = currentFocus
                            if (binding.rlIMBottomLayout.visibility == View.VISIBLE) {
                                binding.rlIMBottomLayout.visibility = View.GONE
                                keyboardHelper?.resetPanel()
                            }
                            // The keyboard is hidden only when the focused view itself also
                            // reports that the touch lies outside it.
                            if (currentFocused is View) {
                                if (KeyboardUtil.isShouldHideKeyboard(currentFocused, ev)) {
                                    hideKeyboard()
                                }
                            }
                        }
                    }
                }
            }
            super.dispatchTouchEvent(ev)
        } else {
            if (window != null && window.superDispatchTouchEvent(ev)) {
                true
            } else {
                onTouchEvent(ev)
            }
        }
    }

    /**
     * Compares the event's x and y with the view's rectangle on screen; the edges count as inside.
     * For example, a view at left 100 with width 50 contains x = 150 but not x = 151.
     */
    fun isOutsideView(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return event.x < left || event.x > right || event.y < top || event.y > bottom
    }

    /**
     * Returns false for empty text so the input method handles the action itself. For a session
     * that passes isImAccount, the text is sent or stored by imStatus and the field is cleared;
     * the method returns true for every non-empty text, whatever the status.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (StringUtils.isEmpty(v.text.toString())) return false
        if (isImAccount()) {
            if (imUserCard?.data?.imStatus == 1) {
                val textMessage = MessageBuilder.createTextMessage(
                    sessionId,
                    sessionType,
                    v.text.toString()
                )
                binding.editIMSend.setText("")
                sendMessage(textMessage, false)
            } else if (imUserCard?.data?.imStatus == 2) {
                val textMessage = MessageBuilder.createTextMessage(
                    sessionId,
                    sessionType,
                    v.text.toString()
                )
                binding.editIMSend.setText("")
                saveToLocal(textMessage)
            } else if (imUserCard?.data?.imStatus == 3) {
                ToastUtils.showShort(imUserCard?.data?.imPrompt)
            }
        }
        return true
    }

    /**
     * Handles clicks by view id; the profile, camera, gallery and gift paths first require
     * isImAccount to be true.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.oj -> finish()
            R.id.og -> {
                // 个人资料
                if (!isImAccount()) {
                    return
                }
                // With the card loaded, opens the details screen under request code 5001;
                // otherwise it only requests the card, so a second tap is needed after it arrives.
                if (userCard != null) {
                    val intent = Intent(activity, ImDetailsActivity::class.java)
                    intent.putExtra("otherUserBean", userCard?.user)
                    startActivityForResult(intent, requestCodeDetails)
                } else {
                    presenter.requestUserCard(NumberUtils.getOnlyNumberToString(getSessionId()), false)
                }
            }

            R.id.a9j -> {
                // 音视频通话
                val otherUser = userCard?.user
                if (otherUser != null) {
                    // Uses 0 as the id when the card has none.
                    VideoCallActivity.start(activity, userCard?.user?.id ?: 0L, otherUser, 1)
                }
            }

            R.id.fm -> {
                // 拍照
                if (isImAccount()) {
                    // Opens the camera for one image; a non-null result goes through
                    // sendMediaList, and cancelling does nothing.
                    PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorHelper.getCompressEngine())
                        .setLanguage(2)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                if (result != null) sendMediaList(result)
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }

            R.id.dx -> {
                // 相册
                if (isImAccount()) {
                    // Opens the gallery for up to 9 images with a compress engine built with 500;
                    // the chosen list goes through sendMediaList.
                    PictureSelectorHelper.openGallery(this, 9, false, 2)
                        .setCompressEngine(PictureSelectorHelper.createCompressEngine(500))
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                                sendMediaList(result)
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }

            R.id.y8 -> {
                // 充值
                if (userCard != null) {
                    // The query string carries the peer's id and the giftDialog position into the
                    // recharge dialog.
                    CallLauncher.showGiftRecharge(
                        this, supportFragmentManager,
                        "from=im&toUserId=" + userCard!!.user!!.id + "&position=giftDialog"
                    )
                }
            }

            R.id.ft -> {
                // 送礼
                if (!isImAccount()) {
                    return
                }
                // -1 means no gift is selected and only shows a toast.
                if (binding.llGiftLayout.gvIM.selectGiftId != -1) {
                    // The checked radio button sets the count: 1, 11, 33 or 77; when none is
                    // checked it stays 1.
                    var duration = 1
                    if (binding.llGiftLayout.rbtnGift1.isChecked) {
                        duration = 1
                    } else if (binding.llGiftLayout.rbtnGift11.isChecked) {
                        duration = 11
                    } else if (binding.llGiftLayout.rbtnGift33.isChecked) {
                        duration = 33
                    } else if (binding.llGiftLayout.rbtnGift77.isChecked) {
                        duration = 77
                    }
                    presenter.sendGift(
                        activity, NumberUtils.getOnlyNumberToString(getSessionId()),
                        binding.llGiftLayout.gvIM.getSelectGiftId(), duration
                    )
                } else {
                    ToastHelper.show(context, R.string.a8b)
                }
            }

            R.id.pu -> {
                // 发送消息
                val content = binding.editIMSend.text.toString()
                // Unlike onEditorAction, only the imStatus 1 path checks isImAccount; imStatus 2
                // stores the text locally for any session.
                if (imUserCard?.data?.imStatus == 1 && StringUtils.isNotEmpty(content)) {
                    if (isImAccount()) {
                        val textMessage =
                            MessageBuilder.createTextMessage(sessionId, sessionType, content)
                        binding.editIMSend.setText("")
                        sendMessage(textMessage, false)
                    }
                } else if (imUserCard?.data?.imStatus == 2 && StringUtils.isNotEmpty(content)) {
                    val textMessage =
                        MessageBuilder.createTextMessage(sessionId, sessionType, content)
                    binding.editIMSend.setText("")
                    saveToLocal(textMessage)
                } else if (imUserCard?.data?.imStatus == 3) {
                    ToastUtils.showShort(imUserCard?.data?.imPrompt)
                }
            }
        }
    }

    /**
     * Dispatches events by key; keys not listed here are ignored.
     */
    override fun receiverEvent(event: Event<*>) {
        when (event.key) {
            "get_im_wallet" -> {
                presenter.requestWallet()
            }

            "update_wallet" -> {
                // Reads the gold balance from the event data; when any part of the chain is null,
                // toString() shows the text "null".
                val myWalletBean = event.data as MyWalletBean
                binding.llGiftLayout.tvYueXiaBalance.text =
                    (myWalletBean.data?.wallet?.gold).toString()
            }

            "ws/im/intimacy" -> {
                val intimacyUpdateBean =
                    JsonUtils.fromJson(event.data as String, IntimacyUpdateBean::class.java)
                // The event counts for this chat when either side of the update is the peer's
                // numeric id.
                val sessionId = NumberUtils.getOnlyNumberToString(getSessionId())
                val sessionIdInt = sessionId.toInt()
                val isPrivateChat =
                    (intimacyUpdateBean.data?.fromUserId == sessionIdInt) || (intimacyUpdateBean.data?.toUserId == sessionIdInt)
                if (isPrivateChat) {
                    if (intimacy != null) {
                        val intimacyCurrent = intimacy?.data?.intimacy ?: 0.0
                        // Prices are reloaded only when intimacy crosses 1.0 upward: 0.6 to 1.2
                        // triggers a reload, 1.2 to 1.5 does not.
                        if (intimacyCurrent < 1.0 && intimacyUpdateBean.data.value >= 1.0) {
                            presenter.requestPrice(NumberUtils.getOnlyNumberToString(getSessionId()), false)
                        }
                        intimacy?.data?.intimacy = intimacyUpdateBean.data.value
                    }
                }
            }

            "get_gift_list" -> {
                // Shows the cached gift list at once, then fetches a fresh list and the wallet.
                showGiftList()
                presenter.requestGiftList()
                presenter.requestWallet()
            }

            "ws/diamond/income" -> {
                val json = JSONObject(event.data as String)
                val dataText = json.getJSONObject("data")
                // Only income of type "im" shows a toast; other types are ignored.
                if (dataText.getString("type") == "im") {
                    IncomeToast.show(
                        context,
                        dataText.getDouble("amount")
                    )
                }
            }
        }
    }

    /**
     * i is a data index. On success the translated text is stored in the message's localExtension
     * under "TRANSLATE" plus the language code, for example TRANSLATEen, then the row is redrawn
     * and the message saved with updateIMMessage. On failure the row's u0 icon is enabled again
     * and set back to mipmap jc.
     */
    override fun translateResponse(z: Boolean, response: String, i: Int) {
        if (z) {
            val translateBean = JsonUtils.fromJson(response, TranslateBean::class.java)
            if (StringUtils.isNotEmpty(translateBean?.data?.text)) {
                val message = messageAdapter.data[i] as NIMMessage?
                var map = message?.localExtension
                // A message with no local extension yet gets a new map, so the translation does
                // not replace any other local keys.
                if (map == null) {
                    map = HashMap()
                }
                map["TRANSLATE" + MyApplication.getLocale().language] =
                    translateBean?.data?.text
                (messageAdapter.data[i] as NIMMessage?)?.localExtension = map
                messageAdapter.notifyItemChanged(i + messageAdapter.headerLayoutCount)
                scrollToBottom()
                NIMClient.getService(MsgService::class.java)
                    .updateIMMessage(messageAdapter.data[i])
            }
        } else {
            val holder =
                messageAdapter.getViewByPosition(i + messageAdapter.headerLayoutCount, R.id.u0)
            if (holder != null) {
                val imageView = holder as ImageView
                imageView.isEnabled = true
                // The tag holds the image already shown, so the icon is only set again when it
                // differs from jc.
                if (imageView.tag is Int && R.mipmap.jc == imageView.tag) {
                    return
                }
                imageView.setImageResource(R.mipmap.jc)
                imageView.tag = R.mipmap.jc
            }
        }
    }

    override fun getWallet(response: String) {
        val myWalletBean = JsonUtils.fromJson(response, MyWalletBean::class.java)
        binding.llGiftLayout.tvYueXiaBalance.text =
            (myWalletBean.data?.wallet?.gold).toString()
    }

    override fun onUserCardLoaded(response: String, albumParam: String?, addPrompt: Boolean) {
        // The same response is parsed as a user card here and, below, as an album when albumParam
        // is non-blank.
        imUserCard = JsonUtils.fromJson(response, IMUserCardEntity::class.java)
        if (imUserCard != null) {
            this.userCard = imUserCard?.data
        }
        if (!albumParam.isNullOrBlank()) {
            album = JsonUtils.fromJson(response, AlbumBean::class.java)
            val images = album?.data?.images
            if (images != null && images.size > 4) {
                // 最多展示 4 张相册图片
                val newImages = ArrayList(images.subList(0, 4))
                album?.data?.images = newImages
            }
        }
        // Only active == 1 counts as active for the adapter.
        val isActive = userCard?.user?.active == 1
        messageAdapter.setUserActive(isActive)
        binding.tvTitle.text = userCard?.user?.nickname
        // addPrompt is true when onHistoryLoaded asked for the card because it had none, so the
        // card prompt is added once it arrives.
        if (addPrompt) {
            addGiftPrompt(userCard!!)
        }

        val user = userCard?.user
        if (user != null) {
            // Being in a call wins over being active; for example inCall 1 with active 1 still
            // shows string a7_.
            if (user.inCall == 1) {
                binding.tvCallStatus.setText(R.string.a7_)
                binding.llPersonOnLineStatus.setBackgroundResource(R.drawable.wt)
                binding.llPersonOnLineStatus.visibility = View.VISIBLE
            } else if (user.active == 1) {
                binding.tvCallStatus.setText(R.string.a7b)
                binding.llPersonOnLineStatus.setBackgroundResource(R.drawable.w9)
                binding.llPersonOnLineStatus.visibility = View.VISIBLE
            } else {
                binding.llPersonOnLineStatus.visibility = View.VISIBLE
                binding.llPersonOnLineStatus.setBackgroundResource(R.drawable.wg)
                binding.tvCallStatus.setText(R.string.a7a)
            }
            ImageLoader.loadImage(
                this, user.avatar,
                binding.ivAvatar, R.mipmap.c3
            )
        } else {
            binding.llPersonOnLineStatus.visibility = View.GONE
        }
    }

    /**
     * A first page replaces the empty list, scrolls to the bottom and sends a read receipt for the
     * newest message; later pages go in front of the current list. Refresh stays on only for a
     * full page of 50. Any page shorter than 50, including an empty one, adds the card prompt, or
     * requests the card with addPrompt set when it is not loaded yet.
     */
    override fun onHistoryLoaded(messageList: List<IMMessage>) {
        binding.srlIM.finishRefresh()
        if (messageList.size != 0) {
            if (messageAdapter.data.size == 0) {
                messageAdapter.setNewData(messageList.toMutableList())
                if (messageAdapter.data.size > 0) {
                    scrollToBottom()
                    NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                        getSessionId(), messageAdapter.data[messageAdapter.data.size - 1]
                    )
                }
            } else {
                messageAdapter.addData(0, messageList)
            }
            binding.srlIM.setEnableRefresh(messageList.size >= pageSize)
        } else {
            binding.srlIM.setEnableRefresh(false)
        }
        if (messageList.size < pageSize) {
            if (userCard != null) {
                addGiftPrompt(userCard!!)
            } else {
                presenter.requestUserCard(NumberUtils.getOnlyNumberToString(getSessionId()), true)
            }
        }
    }

    override fun onStatusResponse(
        z: Boolean,
        responseResult: String,
        fromCallAction: Boolean
    ) {
    }

    /**
     * recordTime is cut to a whole number by toLong(), for example 3.7 becomes 3. The record
     * background is hidden whatever imStatus is.
     */
    override fun onAudioRecorded(audioFile: File, recordTime: Float) {
        if (imUserCard?.data?.imStatus == 1) {
            val audioMessage = MessageBuilder.createAudioMessage(
                sessionId,
                sessionType,
                audioFile,
                recordTime.toLong()
            )
            sendMessage(audioMessage, false)
        } else if (imUserCard?.data?.imStatus == 2) {
            val audioMessage = MessageBuilder.createAudioMessage(
                sessionId,
                sessionType,
                audioFile,
                recordTime.toLong()
            )
            saveToLocal(audioMessage)
        } else if (imUserCard?.data?.imStatus == 3) {
            ToastUtils.showShort(imUserCard?.data?.imPrompt)
        }
        binding.vImRecordBg.visibility = View.GONE
    }

    override fun hideRecordBackground() {
        binding.vImRecordBg.visibility = View.GONE
    }

    override fun showRecordBackground() {
        binding.vImRecordBg.visibility = View.VISIBLE
    }

    /**
     * Marks the gift list as loaded for the input panel and caches the raw JSON under the giftList
     * key, which showGiftList reads on the next open.
     */
    override fun onGiftListLoaded(response: String) {
        keyboardHelper?.giftListLoaded = true
        CacheUtils.putString(CacheKeys.getInstance().giftList, response)
        val giftListBean = JsonUtils.fromJson(response, GiftListBean::class.java)
        binding.llGiftLayout.gvIM.setGiftData(false, false, giftListBean.data?.list)
    }

    /**
     * Shows the balance returned by the send; when gold is missing the text reads "null".
     */
    override fun onGiftSent(response: String, customerId: Int) {
        ToastHelper.show(context, R.string.a8h)
        val giftSendBackBean = JsonUtils.fromJson(response, GiftSendBackBean::class.java)
        binding.llGiftLayout.tvYueXiaBalance.text = (giftSendBackBean.data?.gold).toString()
    }

    fun getSessionId(): String {
        return sessionId
    }

    /**
     * Returns the oldest real message as the anchor for the next history query. A type -2 card at
     * index 0 is skipped when another item follows: [card, m1, m2] gives m1, [card] gives the
     * card, and an empty list gives an empty message with time 0.
     */
    fun getAnchorMessage(): IMMessage {
        if (messageAdapter.data.size == 0) {
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, 0)
        }
        val message: IMMessage
        if (messageAdapter.data[0].attachment is GiftAttachment) {
            // 跳过插在最前面的资料卡片消息
            if ((messageAdapter.data[0].attachment as GiftAttachment).type == -2) {
                if (messageAdapter.data.size > 1) {
                    message = messageAdapter.data[1]
                } else {
                    message = messageAdapter.data[0]
                }
            } else {
                message = messageAdapter.data[0]
            }
        } else {
            message = messageAdapter.data[0]
        }
        return message
    }

    /**
     * Uses the decor view's window token; when no decor view exists yet, nothing happens.
     */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软键盘
        val decorView = window.peekDecorView()
        if (decorView != null) {
            imm.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    /**
     * Fills the gift grid from the cached JSON; when nothing is cached yet, the grid is left as it
     * is until onGiftListLoaded runs.
     */
    fun showGiftList() {
        val giftListStr = CacheUtils.getString(CacheKeys.getInstance().giftList)
        if (StringUtils.isNotEmpty(giftListStr)) {
            val giftListBean = JsonUtils.fromJson(giftListStr, GiftListBean::class.java)
            binding.llGiftLayout.gvIM.setGiftData(false, false, giftListBean.data?.list)
        }
    }

    /**
     * Walks forward from index, skipping non-audio items and outgoing audio, up to the first
     * incoming audio: it stops if that message is already read, otherwise plays it. For example,
     * [outgoing audio, text, unread incoming audio] from 0 plays index 2. An index outside the
     * list ends the walk.
     */
    fun autoPlayFrom(index: Int) {
        if (index >= 0 && index < messageAdapter.data.size) {
            val message = messageAdapter.data[index] as NIMMessage?
            if (message != null && message.attachment != null && message.attachment is AudioAttachment) {
                if (message.direct == MsgDirectionEnum.Out) {
                    autoPlayFrom(index + 1)
                } else {
                    if (message.status == MsgStatusEnum.read) {
                        return
                    }
                    playVoice(index)
                }
            } else {
                autoPlayFrom(index + 1)
            }
        }
    }

    /**
     * With no local path, only downloads the attachment, so a later tap plays it. Otherwise it
     * marks the message read, stores the status, hides the row's azm view, finds the row's voice
     * views (ym for incoming, yr for outgoing) and plays. The views are null when the row is off
     * screen, and the animation calls then do nothing. A missing or non-audio item shows a toast.
     */
    fun playVoice(index: Int) {
        val message = messageAdapter.getItem(index)
        if (message != null && message.attachment != null && message.attachment is AudioAttachment) {
            val audioAttachment = message.attachment as AudioAttachment
            if (StringUtils.isNotEmpty(audioAttachment.path)) {
                if (message.status != MsgStatusEnum.read) {
                    message.status = MsgStatusEnum.read
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
                    val llVoicePlayStatus = messageAdapter.getViewByPosition(
                        binding.rvIM,
                        index + messageAdapter.headerLayoutCount,
                        R.id.azm
                    )
                    llVoicePlayStatus?.visibility = View.GONE
                }
                val holder: View?
                if (message.direct == MsgDirectionEnum.In) {
                    holder = messageAdapter.getViewByPosition(binding.rvIM, index + messageAdapter.headerLayoutCount, R.id.ym)
                } else {
                    holder = messageAdapter.getViewByPosition(binding.rvIM, index + messageAdapter.headerLayoutCount, R.id.yr)
                }
                // isRight is true only for the yr container, so the outgoing ids tu, tt and aef
                // are used; otherwise the incoming ids to, tn and aeb.
                val isRight = holder != null && holder.id == R.id.yr
                val audioImageView: ImageView? = if (isRight) {
                    holder!!.findViewById(R.id.tu)
                } else {
                    if (holder != null) {
                        holder.findViewById(R.id.to)
                    } else {
                        null
                    }
                }
                val svgaImageView: SVGAImageView? = if (isRight) {
                    holder!!.findViewById(R.id.tt)
                } else {
                    if (holder == null) {
                        null
                    } else {
                        holder.findViewById(R.id.tn)
                    }
                }
                val textView: TextView? = if (isRight) {
                    holder!!.findViewById(R.id.aef)
                } else {
                    if (holder != null) {
                        holder.findViewById(R.id.aeb)
                    } else {
                        null
                    }
                }
                playVoiceMessage(
                    audioAttachment,
                    index,
                    audioImageView,
                    svgaImageView,
                    textView
                )
            } else {
                downloadAttachment(messageAdapter.data[index])
            }
        } else {
            ToastHelper.show(context, R.string.a56)
        }
    }

    fun downloadAttachment(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
    }

    /**
     * Sets the icon to mipmap oo, decodes im_voice.svga from assets on every call and starts it
     * when decoded, shows the SVGA view and hides the length text.
     */
    fun startVoiceAnimation(
        position: Int,
        audio1: ImageView?,
        audioGif: SVGAImageView?,
        length: TextView?
    ) {
        audio1?.setImageResource(R.mipmap.oo)
        val parser = SVGAParser(this)
        parser.decodeFromAssets("im_voice.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {}
            override fun onComplete(videoItem: SVGAVideoEntity) {
                audioGif?.setImageDrawable(SVGADrawable(videoItem))
                audioGif?.startAnimation()
            }
        })
        audioGif?.setVisibility(View.VISIBLE)
        length?.setVisibility(View.GONE)
    }

    /**
     * Reverses startVoiceAnimation: icon back to mipmap os, SVGA stopped and hidden, length text
     * shown again.
     */
    fun stopVoiceAnimation(
        position: Int,
        audio1: ImageView?,
        audioGif: SVGAImageView?,
        length: TextView?
    ) {
        audio1?.setImageResource(R.mipmap.os)
        audioGif?.stopAnimation(true)
        audioGif?.visibility = View.GONE
        length?.setVisibility(View.VISIBLE)
    }

    /**
     * Only one player is used; each new voice message stops the old one and replaces it.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * The last progress reported by onPlaying; set back to 0 on completion or error but kept on
     * interrupt.
     */
    private var playPosition: Long = 0
    /**
     * The attachment of the last clip that reached onPrepared; compared with the new attachment to
     * decide between stopping, seeking and starting fresh.
     */
    private var playingAttachment: AudioAttachment? = null
    /**
     * A tap on the attachment that is playing right now only stops it. Any other call stops the
     * current player, builds a new AudioPlayer for the attachment's path and starts it on
     * STREAM_MUSIC. When the prepared clip is the same attachment as before, it seeks to the saved
     * playPosition, so playback resumes where it was interrupted; for example, stopped at 4000 it
     * continues from 4000. On completion the position resets and autoPlayFrom continues with the
     * next item.
     */
    fun playVoiceMessage(
        attachment: AudioAttachment,
        position: Int,
        imageView: ImageView?,
        svgaView: SVGAImageView?,
        lengthView: TextView?
    ) {
        // 点击了正在播放的Item
        if (playingAttachment != null && playingAttachment == attachment && audioPlayer != null) {
            if (audioPlayer!!.isPlaying) {
                // 正在播放，停止播放
                audioPlayer!!.stop()
                return
            }
        }
        // 开始播放
        val listener: OnPlayListener = object : OnPlayListener {
            override fun onPrepared() {
                startVoiceAnimation(position, imageView, svgaView, lengthView)
                if (playingAttachment == attachment) {
                    audioPlayer!!.seekTo(playPosition.toInt())
                } else {
                    playingAttachment = attachment
                }
            }

            override fun onCompletion() {
                playPosition = 0
                stopVoiceAnimation(position, imageView, svgaView, lengthView)
                autoPlayFrom(position + 1)
            }

            override fun onInterrupt() {
                stopVoiceAnimation(position, imageView, svgaView, lengthView)
            }

            override fun onError(s: String) {
                playPosition = 0
                stopVoiceAnimation(position, imageView, svgaView, lengthView)
            }

            override fun onPlaying(pos: Long) {
                playPosition = pos
            }
        }
        if (audioPlayer != null && audioPlayer!!.isPlaying) {
            audioPlayer!!.stop()
        }
        audioPlayer = AudioPlayer(
            context,
            attachment.path,
            listener
        )
        audioPlayer!!.start(AudioManager.STREAM_MUSIC)
    }

    /**
     * The pm price gate runs first; when it blocks, a dialog shows the reason, or string a52 when
     * there is none, and the message is neither listed nor sent. Otherwise the message is added to
     * the list and shown before the SDK call, and the callbacks later update its status in place.
     * A resend that succeeds is moved to the bottom.
     */
    fun sendMessage(message: IMMessage, resend: Boolean) {
        if (prices != null) {
            if (prices?.data?.pm?.allowed == false) {
                priceDialog?.dismiss()
                priceDialog = TipDialog(
                    context,
                    -1,
                    prices?.data?.pm?.reason
                        ?: ResourceUtil.getString(context, R.string.a52)
                ).apply {
                    show()
                }
                return
            }
        }
        // Clears any old callbackExtension so setSendStatus reads only the value that comes with
        // this send.
        if (message is IMMessageImpl) {
            message.callbackExtension = ""
        }
        // Push payload: high_system channel, im_message.wav sound for the apsField map, the
        // current user's avatar and notify_effect 1 in extra.
        val pushPayload: MutableMap<String, Any> = HashMap(5)
        pushPayload["channel_id"] = "high_system"
        pushPayload["apsField"] = Collections.singletonMap("sound", "im_message.wav")
        PushPayloadUtil.addAvatar(pushPayload, MyApplication.getCurrentUser().avatar)
        pushPayload["extra"] = Collections.singletonMap("notify_effect", 1)
        message.pushPayload = pushPayload
        messageAdapter.addData(message)
        scrollToBottom()
        message.env = "sugarp2p"
        NIMClient.getService(MsgService::class.java).sendMessage(message, resend)
            .setCallback(object : SimpleRequestCallback {
                override fun onSuccess(param: Void?) {
                    val index = messageAdapter.data.indexOf(message)
                    Logger.d("发送成功" + message.content)
                    // For a resend, the message is removed from its index and appended again, so
                    // it ends up as the newest row.
                    if (resend) {
                        setSendStatus(message)
                        messageAdapter.remove(index)
                        messageAdapter.addData(message)
                        scrollToBottom()
                    } else {
                        setSendStatus(message)
                        messageAdapter.notifyItemChanged(index + messageAdapter.headerLayoutCount)
                    }
                }

                override fun onFailed(code: Int) {
                    Logger.d("发送失败" + message.content + code)
                    val index = messageAdapter.data.indexOf(message)
                    // The message may have left the list, for example after a revoke or a cleared
                    // list; index -1 then skips the update.
                    if (index >= 0) {
                        messageAdapter.data[index].status = MsgStatusEnum.fail
                        messageAdapter.notifyItemChanged(index + messageAdapter.headerLayoutCount)
                    }
                }

                override fun onException(exception: Throwable) {
                    Logger.d(
                        "发送失败" + message.content + JsonUtils.toJson(
                            exception
                        )
                    )
                    val index = messageAdapter.data.indexOf(message)
                    if (index >= 0) {
                        messageAdapter.data[index].status =
                            MsgStatusEnum.fail
                        messageAdapter.notifyItemChanged(index + messageAdapter.headerLayoutCount)
                    }
                }
            })
    }

    /**
     * No extension means success; an extension that parses with code 200 means success; any other
     * code or a parse error means failure.
     */
    private fun setSendStatus(message: IMMessage) {
        if (StringUtils.isEmpty(message.callbackExtension)) {
            message.status = MsgStatusEnum.success
        } else {
            try {
                val baseBean = JsonUtils.fromJson(message.callbackExtension, BaseBean::class.java)
                if (baseBean.code == 200) {
                    message.status = MsgStatusEnum.success
                } else {
                    message.status = MsgStatusEnum.fail
                }
            } catch (ignored: java.lang.Exception) {
                message.status = MsgStatusEnum.fail
            }
        }
    }

    /**
     * Registers or removes the receive, status and revoke observers together, so the same flag
     * must be used for both calls.
     */
    fun registerObservers(on: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, on)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, on)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeObserver, on)
    }

    /**
     * Uses the compressed file when compression ran, otherwise the real path, and handles each
     * file on its own: three files with imStatus 3 show three toasts.
     */
    fun sendMediaList(result: List<LocalMedia>) {
        for (media in result) {
            var file: File? = null
            if (media.isCompressed) {
                file = File(media.compressPath)
            } else {
                file = File(media.realPath)
            }
            if (imUserCard?.data?.imStatus == 1) {
                val imageMessage = MessageBuilder.createImageMessage(
                    sessionId,
                    sessionType,
                    file,
                    file!!.name
                )
                sendMessage(imageMessage, false)
            } else if (imUserCard?.data?.imStatus == 2) {
                val imageMessage = MessageBuilder.createImageMessage(
                    sessionId,
                    sessionType,
                    file,
                    file!!.name
                )
                saveToLocal(imageMessage)
            } else if (imUserCard?.data?.imStatus == 3) {
                ToastUtils.showShort(imUserCard?.data?.imPrompt)
            }
        }
    }

    private var animator: ObjectAnimator? = null

    /**
     * Stores the message through saveMessageToLocal instead of sendMessage, so the price gate,
     * push payload and send callbacks of sendMessage do not apply.
     */
    fun saveToLocal(message: IMMessage) {
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
    }

    /**
     * Only sessions whose id starts with "eve" pass; the profile, camera, gallery, gift and text
     * paths check it.
     */
    fun isImAccount(): Boolean {
        return sessionId.startsWith("eve")
    }

    /**
     * Builds a card message of type -2 with the peer's user data and the album, if loaded, marks
     * it as incoming from the peer's account and puts it at index 0. Nothing is added when index 0
     * already holds such a card. Because the list is changed directly, the whole adapter is
     * redrawn.
     */
    fun addGiftPrompt(userCard: IMUserCardEntity.Data) {
        val size = messageAdapter.data.size
        if (size > 0) {
            // 资料卡片已在最前面时不再重复添加
            if (messageAdapter.data.firstOrNull()?.attachment is GiftAttachment && (messageAdapter.data.firstOrNull()?.attachment as GiftAttachment).type == -2) {
                return
            }
        }
        val giftAtt = GiftAttachment()
        giftAtt.data = GiftAttachment.Data()
        giftAtt.data.user = userCard.user
        if (album != null) {
            giftAtt.data.albumBean = album
        }
        giftAtt.type = -2
        val msg = MessageBuilder.createCustomMessage(sessionId, sessionType, giftAtt)
        msg.fromAccount = userCard.user?.imUsername
        msg.direct = MsgDirectionEnum.In
        messageAdapter.data.add(0, msg)
        messageAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * Scrolls in two steps: the first brings the last item to the top, then after layout a second
     * scroll shifts it down by the list height minus the item height, so its bottom lines up with
     * the list bottom. For example, a 1600 px list with a 200 px last row uses offset 1400.
     */
    fun scrollToBottom() {
        val layoutManager = binding.rvIM.layoutManager as LinearLayoutManager
        val lastItemPosition = messageAdapter.itemCount - 1
        layoutManager.scrollToPositionWithOffset(lastItemPosition, 0)
        binding.rvIM.post {
            val targetView = layoutManager.findViewByPosition(lastItemPosition)
            if (targetView != null) {
                layoutManager.scrollToPositionWithOffset(
                    lastItemPosition, binding.rvIM.measuredHeight - targetView.measuredHeight
                )
            }
        }
    }

    fun getChatVM(): ChatVM {
        return chatViewModel
    }

    /**
     * Pull-to-refresh loads the page of history older than getAnchorMessage's current result.
     */
    private fun onRefresh() {
        presenter.queryHistory(
            getAnchorMessage(), queryDirection, pageSize, true
        )
    }

    /**
     * Turns the adapter position into a data index by subtracting the headers; positions at or
     * past the data size, such as footers, are ignored.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val position = i - messageAdapter.headerLayoutCount
        if (position >= messageAdapter.data.size) {
            return
        }
        when (view.id) {
            R.id.btnCall -> {
                val otherUser = userCard?.user
                if (otherUser != null) {
                    VideoCallActivity.start(this, otherUser.id, otherUser, 1)
                }
            }

            R.id.f0 -> {
                // VIP users only get a toast; others see the recharge dialog.
                if (MyApplication.getCurrentUser().isVip) {
                    ToastUtils.showShort(R.string.a_z)
                } else {
                    CallLauncher.showRechargeDialog(this, supportFragmentManager, 1, "MapsAllow")
                }
            }

            R.id.ht -> ActivityRouteUtils.startUserDetail(this, NumberUtils.getOnlyNumberToString(sessionId))
            R.id.tk, R.id.tq -> {
                // 预览会话中的全部图片
                val images = ArrayList<ImagesBean>()
                // Collects every image in the list in order, using the local path when present and
                // the remote url otherwise; each bean's id is the message time cut to Int.
                for (message in messageAdapter.data) {
                    if (message.msgType == MsgTypeEnum.image) {
                        val bean = ImagesBean()
                        bean.id = message.time.toInt()
                        val imageAttachment = message.attachment as ImageAttachment
                        if (StringUtils.isNotEmpty(imageAttachment.path)) {
                            bean.image = imageAttachment.path
                        } else {
                            bean.image = imageAttachment.url
                        }
                        images.add(bean)
                    }
                }
                // The preview starts at the first image whose id equals the clicked message's id;
                // with three images and a tap on the second, startIndex is 1, and with no match it
                // is 0.
                val clickedTime = messageAdapter.data[position].time.toInt()
                var startIndex = 0
                for (j in images.indices) {
                    if (images[j].id == clickedTime) {
                        startIndex = j
                        break
                    }
                }
                val mediaList = ArrayList<LocalMedia>()
                for (bean in images) {
                    val media = LocalMedia()
                    media.path = bean.image
                    mediaList.add(media)
                }
                PictureSelectorHelper.previewImages(this, mediaList, 2, startIndex)
            }

            R.id.tv -> {
                // 重新发送
                if (System.currentTimeMillis() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = System.currentTimeMillis()
                // sendMessage appends the message again at the end, so removing the old position
                // afterwards leaves one copy at the bottom: [a, b, c] with b resent becomes [a, b,
                // c, b] and then [a, c, b].
                sendMessage(messageAdapter.data[position], true)
                messageAdapter.remove(position)
            }

            R.id.u0 -> {
                // 翻译
                val translateView = messageAdapter.getViewByPosition(i, R.id.u0)
                if (translateView != null) {
                    val imageView = translateView as ImageView
                    imageView.isEnabled = false
                    if (imageView.tag !is Int || R.mipmap.jd != imageView.tag) {
                        imageView.setImageResource(R.mipmap.jd)
                        imageView.tag = R.mipmap.jd
                    }
                }
                presenter.translate(messageAdapter.data[position].content, position)
            }

            R.id.yh, R.id.yi -> {
                // 视频通话
                if (userCard != null) {
                    if (prices != null) {
                        // When video calls are not allowed, a no-gold code opens the recharge
                        // dialog and any other code shows the reason in a tip dialog; both stop
                        // before the call starts. A missing code counts as 0.
                        if (prices?.data?.videoCall?.allowed == false) {
                            val code = prices?.data?.videoCall?.code ?: 0
                            if (BaseBean.isNoGold(code)) {
                                if (MyApplication.getCurrentUser().vipLevel > 0) {
                                    CallLauncher.showRechargeDialog(
                                        this,
                                        supportFragmentManager,
                                        1,
                                        "from=im&toUserId=" + userCard!!.user!!.id + "&position=videoCallButton"
                                    )
                                } else {
                                    CallLauncher.showRechargeDialog(
                                        this,
                                        supportFragmentManager,
                                        1,
                                        "from=im&toUserId=" + userCard!!.user!!.id + "&position=videoCallButton"
                                    )
                                }
                                return
                            }
                            priceDialog?.dismiss()
                            priceDialog = TipDialog(context, -1, prices?.data?.videoCall?.reason).apply {
                                show()
                            }
                            return
                        }
                    }
                    val otherUser = userCard?.user
                    if (otherUser != null) {
                        VideoCallActivity.start(activity, userCard?.user?.id ?: 0L, otherUser, 1)
                    }
                }
            }

            R.id.ym, R.id.yr -> {
                // Both voice containers play through playVoice with the data index.
                playVoice(position)
            }

            R.id.a5t -> ActivityRouteUtils.startUserDetail(this, NumberUtils.getOnlyNumberToString(sessionId))

            else -> {}
        }
    }

    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A smaller bottom means the layout shrank, usually because the keyboard opened, so the
        // newest message is scrolled back into view; nothing happens while the list is empty.
        if (bottom < oldBottom && messageAdapter.data.size != 0) {
            scrollToBottom()
        }
    }

    companion object {
        /**
         * Does nothing for a null or empty name; otherwise it starts a new chat screen with the
         * name as the "imUsername" extra, and initData and initView then close any duplicate
         * screens.
         */
        fun start(context: Context, imUsername: String?) {
            if (imUsername.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, IMActivity::class.java)
            intent.putExtra("imUsername", imUsername)
            context.startActivity(intent)
        }
    }

}
