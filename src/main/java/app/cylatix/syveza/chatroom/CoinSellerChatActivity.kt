/*
 * Runs a one-to-one chat screen on the NIM SDK. The presenter returns pages of history into an
 * IMAdapter list. Outgoing text, voice and image messages go through sendMessage or are only
 * stored locally. SDK observers add incoming messages, settle send status, refresh read receipts
 * and drop revoked rows. Each outgoing path branches on the loaded user card's imStatus: 1 sends,
 * 2 saves locally and 3 shows the card's prompt. The server's verdict on a message arrives as JSON
 * in callbackExtension, where only code 200 counts as success. Message observers live from
 * initView to onDestroy, and the receipt observer and chatting account follow onResume and onStop.
 */
package app.cylatix.syveza.chatroom

import a5.SoftKeyboardHelper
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
import b5.SendMessageCallback
import c6.PictureSelectorHelper
import com.base.common.base.BaseActivity
import com.base.common.util.event.Event
import com.blankj.utilcode.util.ToastUtils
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
import com.syveza.app.mvp.ui.activity.VideoCallActivity
import com.syveza.app.mvp.ui.adapter.IMAdapter
import com.syveza.app.mvp.view.dialog.PriceReasonDialog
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
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.session.IMMessageImpl
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.util.Collections
import k5.IMView
import org.json.JSONObject
import s5.AppConfigManager
import s5.IncomeNotifier
import s5.PushHelper
import s5.SvgaHelper
import s5.VibratorUtils
import x2.AppActivityManager
import utils.NumberUtils
import y2.JsonCache
import utils.JsonUtils
import utils.KeyboardUtil
import utils.Logger
import util.ResourceUtil
import util.StringUtils
import y2.ToastHelper
import app.cylatix.binding.CoinSellerChatBinding
import image.ImageLoader

/**
 * Acts as its own presenter view, editor-action handler, voice-record listener and click handler.
 * Presenter callbacks, the keyboard send action, finished recordings and every click bound in
 * bindListeners all land on this one instance.
 */
class CoinSellerChatActivity : BaseActivity<IMPresenter>(), IMView, TextView.OnEditorActionListener,
    RecordButton.OnFinishedRecordListener, View.OnClickListener {
    /**
     * Session id of the peer, taken from the "imUsername" extra. It is compared with each
     * message's sessionId, and presenter calls receive only its digits, via
     * NumberUtils.getOnlyNumberToString.
     */
    var account: String = ""
    private val chatViewModel: ChatVM by viewModels<ChatVM>()
    /**
     * Number of messages requested per history page. A returned page shorter than this is taken as
     * the start of history, which turns pull-to-refresh off and shows the user card.
     */
    private val pageSize: Int = 50
    /**
     * Holds messages oldest first. Data indexes are offset from adapter positions by
     * headerLayoutCount, which is why each notifyItemChanged adds it.
     */
    private val messageAdapter: IMAdapter = IMAdapter()
    private val sessionType = SessionTypeEnum.P2P
    private val queryDirection = QueryDirectionEnum.QUERY_OLD

    /**
     * Request code checked in onActivityResult. With it, result 5002 empties the list, 5003
     * reloads intimacy, and any other result code does nothing.
     */
    private val requestCode = 5001
    private val clearResultCode = 5002
    private val resultRefresh = 5003

    /**
     * Together with playbackPosition, this lets a replay of the most recently prepared attachment
     * seek to the position it last reported; a different attachment starts from the beginning.
     */
    private var playingAttachment: AudioAttachment? = null
    private var playbackPosition: Long = 0L
    /**
     * A single player is shared by all rows, and each new playback stops and replaces it.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * Time of the last accepted resend tap, used for the 500 ms drop window in the resend branch.
     */
    private var lastResendClickTime: Long = 0L

    /**
     * Set by onUserCardLoaded. Its data's imStatus decides whether text, voice and images are
     * sent, saved locally or refused with imPrompt; while it is null, none of those branches run.
     */
    private var userCardEntity: IMUserCardEntity? = null
    private var userCardData: IMUserCardEntity.Data? = null
    private var album: AlbumBean? = null
    private var dialog: PriceReasonDialog? = null
    /**
     * Read by sendMessage and the video-call branch; when it is null, neither check blocks
     * anything.
     */
    private var priceConfig: PriceBean? = null
    private var intimacy: IntimacyBean? = null
    private var svgaHelper: SvgaHelper? = null

    private var softKeyboardHelper: SoftKeyboardHelper? = null
    /**
     * True from onStop until onResume. While it is set, incoming messages are still shown but no
     * read receipt is sent for them.
     */
    var inBackground: Boolean = false
    /**
     * Picks the anchor for loading older history with QUERY_OLD. An empty list yields an empty
     * message with time 0. Otherwise the first, oldest item is used, except when the last item
     * carries a GiftAttachment of type -2 and there are at least two items; then data[1] is used.
     * Example: three items whose last is a type -2 gift give data[1], while three plain text items
     * give data[0].
     */
    private fun getAnchorMessage(): IMMessage {
        if (messageAdapter.data.size == 0) {
            return MessageBuilder.createEmptyMessage(account, sessionType, 0)
        }
        if (messageAdapter.data.size > 0 && (messageAdapter.data.lastOrNull()?.attachment) is GiftAttachment) {
            if ((messageAdapter.data.lastOrNull()?.attachment as GiftAttachment).type == -2) {
                return if (messageAdapter.data.size > 1) messageAdapter.data[1]
                else messageAdapter.data[0]
            } else return messageAdapter.data[0]
        } else {
            return if (messageAdapter.data.size > 0) messageAdapter.data[0] else messageAdapter.data[0]
        }
    }

    companion object {
        /**
         * Launches the screen only for a non-null, non-empty account, stored under "imUsername".
         * initData reads that extra with !!, so any other launch route must supply it.
         */
        fun start(context: Context, account: String?) {
            if (account == null || account.isEmpty()) {
                return
            }

            val intent = Intent(context, CoinSellerChatActivity::class.java)
            intent.putExtra("imUsername", account)
            context.startActivity(intent)
        }
    }


    private var animator: ObjectAnimator? = null
    /**
     * Chains voice playback after a clip finishes. It walks forward by recursion, skipping rows
     * that are not audio or are outgoing, and stops at the first incoming audio row, which it
     * plays only if not yet read. Example: after row 4 ends, row 5 (text) and row 6 (outgoing
     * voice) are skipped and row 7 plays if unread; if row 7 is already read, the chain ends
     * there. Running past the end returns silently.
     */
    private fun autoPlayAudioAt(position: Int) {
        if (position < 0 || position >= messageAdapter.data.size) return
        val message = messageAdapter.data[position]
        if (message.attachment == null || message.attachment !is AudioAttachment) {
            autoPlayAudioAt(position + 1)
            return
        }
        if (message.direct == MsgDirectionEnum.Out) {
            autoPlayAudioAt(position + 1)
            return
        }
        if (message.status == MsgStatusEnum.read) return
        playAudio(position)

    }

    lateinit var viewBinding: CoinSellerChatBinding

    /**
     * Handles the result of presenter.onTranslate for data index position. On success, the text is
     * stored in the message's localExtension under "TRANSLATE" plus the locale's language code,
     * such as "TRANSLATEen". It is written back with updateIMMessage so it survives reloads. On
     * failure, the row's R.id.u0 icon, which the click branch disabled, is enabled again and
     * switched to R.mipmap.jc; the tag lets it skip setting the same image twice.
     */
    override fun onTranslateResult(success: Boolean, text: String, position: Int) {
        if (success) {
            val bean = JsonUtils.parse(text, TranslateBean::class.java)
            if (StringUtils.isNotEmpty(bean?.data?.text)) {
                // localExtension can be null for a message that never had one, so a fresh map is
                // created before the key is added.
                var map = messageAdapter.data[position]?.localExtension
                if (null == map) {
                    map = HashMap()
                }
                map["TRANSLATE${MyApplication.getLocale().language}"] =
                    bean?.data?.text
                messageAdapter.data[position]?.localExtension = map
                messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
                scrollToBottom()
                NIMClient.getService(MsgService::class.java)
                    .updateIMMessage(messageAdapter.data[position])
            }
        } else {
            // The adapter position is the data index plus headers, matching the row the click
            // branch acted on.
            val viewByPosition =
                messageAdapter.getViewByPosition(position + messageAdapter.headerLayoutCount, R.id.u0)
            if (viewByPosition != null) {
                val imageView = viewByPosition as ImageView
                imageView.isEnabled = true
                val tag = imageView.tag
                if (tag != null && tag is Int && R.mipmap.jc == tag) return
                imageView.setImageResource(R.mipmap.jc)
                imageView.tag = R.mipmap.jc
            }
        }
    }

    override fun onPlayEnd(success: Boolean, text: String, continuePlay: Boolean) {

    }

    override fun onWalletLoaded(text: String) {
        val walletBean = JsonUtils.parse(text, MyWalletBean::class.java)
        viewBinding.llGiftLayout.tvYueXiaBalance.text = walletBean.data?.wallet?.gold.toString()
    }

    override fun createPresenter(): IMPresenter {
        return IMPresenter(this)
    }

    override fun hideRecordBackground() {
        viewBinding.vImRecordBg.visibility = View.GONE
    }

    private fun getChatVM(): ChatVM = chatViewModel
    /**
     * Receives one page of older history. finishRefresh runs for every page, and an empty page
     * also turns refresh off. The first page replaces the empty list, scrolls to the bottom and
     * sends a read receipt for its newest message; later pages are prepended at index 0. Refresh
     * stays enabled only after a full 50-item page. Any page shorter than pageSize, including an
     * empty one, shows the user card from userCardData, or asks the presenter for it with showCard
     * true if none is cached. Example: a 30-item page disables refresh and shows the card.
     */
    override fun onMessagesLoaded(list: MutableList<IMMessage>) {
        viewBinding.srlIM.finishRefresh()
        if (list.size == 0) {
            viewBinding.srlIM.setEnableRefresh(false)
        } else {
            if (messageAdapter.data.size == 0) {
                messageAdapter.setNewData(list)
                if (messageAdapter.data.size > 0) {
                    scrollToBottom()
                    NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                        account, messageAdapter.data[messageAdapter.data.size - 1]
                    )
                }
            } else messageAdapter.addData(0, list)
            if (list.size < pageSize) {
                viewBinding.srlIM.setEnableRefresh(false)
            } else {
                viewBinding.srlIM.setEnableRefresh(true)
            }
        }
        if (list.size < pageSize) {
            userCardData?.let {
                showUserCard(it)
            } ?: presenter.getUserCard(NumberUtils.getOnlyNumberToString(account), true)
        }
    }

    /**
     * Treats only ACTION_DOWN specially. A touch inside the input, the send button or the bottom
     * panel passes straight through. A touch anywhere else first closes the bottom panel and its
     * helper, hides the keyboard when the focused view was not hit, and then dispatches as usual.
     * Other actions go to the window and then onTouchEvent, as the base Activity does.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 检查触摸位置是否在输入框、发送图标和 rlIMBottomLayout 外
            if (!KeyboardUtil.shouldHideKeyboard(viewBinding.editIMSend, event) || !isTouchOutside(
                    viewBinding.iBtnSendMessage, event
                ) || !isTouchOutside(viewBinding.rlIMBottomLayout, event)
            ) {
                // 如果触摸位置在输入框、发送图标或 rlIMBottomLayout 内，不隐藏键盘和布局
                return super.dispatchTouchEvent(event)
            }

            // 获取当前获取焦点的 View
            val focusedView: View? = getCurrentFocus()

            // 隐藏 rlIMBottomLayout
            if (viewBinding.rlIMBottomLayout.visibility == View.VISIBLE) {
                viewBinding.rlIMBottomLayout.visibility = View.GONE
                softKeyboardHelper?.hide()
            }

            // 如果当前有获取焦点的 View，并且触摸位置不在该 View 内部
            if (focusedView != null && KeyboardUtil.shouldHideKeyboard(focusedView, event)) {
                hideKeyboard()
            }
            return super.dispatchTouchEvent(event)
        }
        window?.let {
            if (it.superDispatchTouchEvent(event)) return true
        }
        return onTouchEvent(event)
    }

    // 判断触摸事件是否在指定 View 外部
    private fun isTouchOutside(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return (event.x < left || event.x > right || event.y < top || event.y > bottom)
    }

    // 隐藏键盘
    private fun hideKeyboard() {
        // Uses the decor view's window token, so nothing is hidden while peekDecorView returns
        // null.
        val imm: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view: View? = getWindow().peekDecorView()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Jumps to the last adapter item, headers and footers included. After layout, it sets that
     * item's offset to the list height minus the item height so its bottom meets the list bottom.
     * Example: a 1600 px list and a 200 px last item give offset 1400. If the item view is not
     * found after layout, the first jump is all that happens.
     */
    private fun scrollToBottom() {
        val layoutManager: LinearLayoutManager = viewBinding.rvIM.layoutManager as LinearLayoutManager
        val lastPosition = messageAdapter.itemCount - 1
        layoutManager.scrollToPositionWithOffset(lastPosition, 0)
        viewBinding.rvIM.post {
            // 布局完成后让最后一条消息的底部贴齐列表底部
            val view = layoutManager.findViewByPosition(lastPosition)
            if (view != null) {
                layoutManager.scrollToPositionWithOffset(
                    lastPosition, viewBinding.rvIM.measuredHeight - view.measuredHeight
                )
            }
        }
    }

    /**
     * Routes every listed click to onClick, which dispatches by view id. The layout-change
     * listener scrolls only when the list already holds messages.
     */
    override fun bindListeners() {
        viewBinding.flTitleBack.setOnClickListener(this)
        viewBinding.editIMSend.setOnEditorActionListener(this)
        viewBinding.btnPicture.setOnClickListener(this)
        viewBinding.btnAlbum.setOnClickListener(this)
        viewBinding.llGiftLayout.btnSendGift.setOnClickListener(this)
        viewBinding.llGiftLayout.llGiftRecharge.setOnClickListener(this)
        viewBinding.iBtnSendMessage.setOnClickListener(this)
        viewBinding.srlIM.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            // 布局变矮（如键盘弹出）时滚动到底部
            if (bottom < oldBottom && messageAdapter.data.size != 0) {
                scrollToBottom()
            }
        }

        viewBinding.rbtnImVoice.setOnFinishedRecordListener(this)
        viewBinding.clTransfer.setOnClickListener(this)
    }

    /**
     * Reads the peer account and starts the user card and intimacy loads. It then searches
     * AppActivityManager for a chat screen with the same account; the first match is finished and
     * the method returns early, skipping the asset decode below. The !! throws if the launch
     * intent lacks "imUsername".
     */
    override fun initData(savedInstanceState: Bundle?) {
        val imUsername = intent.getStringExtra("imUsername")!!
        account = imUsername
        presenter.getUserCard(NumberUtils.getOnlyNumberToString(imUsername), false)
        presenter.loadIntimacy(NumberUtils.getOnlyNumberToString(account), false)
        // 结束与当前会话账号相同的聊天页
        if (AppActivityManager.isActivityExists(CoinSellerChatActivity::class.java)) {
            val activities = AppActivityManager.getActivities()
            for (entry in activities.entries) {
                if (entry.key == CoinSellerChatActivity::class.java) {
                    if ((entry.value as CoinSellerChatActivity).account == account) {
                        AppActivityManager.finishActivity(entry.value)
                        return
                    }
                }
            }
        }
        SVGAParser(this).decodeFromAssets("im_call.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
            }

            override fun onError() {
            }
        })
    }

    /**
     * Limits stacked chat screens. When more than three activities exist and more than two of them
     * are this class, every one except the first and last in ActivityUtils' list order is
     * finished. Example: four chat screens finish indices 1 and 2. Any exception is swallowed so
     * view setup continues.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            val activeCallActivities = com.blankj.utilcode.util.ActivityUtils.getActivityList()
            if (activeCallActivities.size > 3) {
                val imAct = ArrayList<Activity>()
                for (activity in activeCallActivities) {
                    if (activity is CoinSellerChatActivity) {
                        imAct.add(activity)
                    }
                }
                if (imAct.size > 2) {
                    for (i in 1 until imAct.size - 1) {
                        imAct[i].finish()
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Binds the input, panel, send, switch, voice and gift views to one helper that
        // coordinates the keyboard and panels. The gift panel is given 321 dp, converted to
        // pixels.
        softKeyboardHelper = SoftKeyboardHelper.attach(this)
        softKeyboardHelper!!.bindEditText(viewBinding.editIMSend).bindPanel(viewBinding.rlIMBottomLayout)
            .bindSend(viewBinding.llIMSend).bindSwitch(viewBinding.btnImVoiceSwitch)
            .bindVoice(viewBinding.rbtnImVoice)
            .bindGift(viewBinding.llGiftLayout.root, com.blankj.utilcode.util.SizeUtils.dp2px(321f))
        val linearLayoutManager = LinearLayoutManager(context)
        viewBinding.rvIM.layoutManager = linearLayoutManager
        viewBinding.rvIM.adapter = messageAdapter
        messageAdapter.bindToRecyclerView(viewBinding.rvIM)
        viewBinding.srlIM.setEnableLoadMore(false)
        (viewBinding.rvIM.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Pull-to-refresh asks for the page older than getAnchorMessage, and the results return
        // through onMessagesLoaded.
        viewBinding.srlIM.setOnRefreshListener { refreshLayout ->
            presenter.refreshTimer(getAnchorMessage(), queryDirection, pageSize, true)
        }
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataPosition = position - messageAdapter.headerLayoutCount
            if (dataPosition >= messageAdapter.data.size) return@setOnItemChildClickListener
            when (view.id) {
                R.id.btnCall -> {
                    // Does nothing until the user card has loaded a user.
                    userCardData?.user?.let { user ->
                        VideoCallActivity.start(this, user.id, user, 1)
                    }
                }

                R.id.f0 -> {
                    // VIP users only get a toast; everyone else is sent to recharge.
                    if (MyApplication.getCurrentUser().isVip) {
                        ToastUtils.showShort(R.string.a_z)
                    } else {
                        CallLauncher.showRecharge(this, supportFragmentManager, 1, "MapsAllow")
                    }
                }

                R.id.ht -> {
                    ActivityRouteUtils.openUserPage(this, NumberUtils.getOnlyNumberToString(account))
                }

                R.id.tk, R.id.tq -> {
                    // 收集会话中的全部图片，从点击的那张开始预览
                    val images = ArrayList<ImagesBean>()
                    for (message in messageAdapter.data) {
                        if (message.msgType == MsgTypeEnum.image) {
                            val bean = ImagesBean()
                            // Image rows are keyed by their time cut to Int, and the clicked row's
                            // time is matched the same way. If nothing matches, index stays 0 and
                            // the preview opens at the first image.
                            bean.id = message.time.toInt()
                            // A non-empty local path is preferred over the remote url.
                            if (StringUtils.isNotEmpty((message.attachment as ImageAttachment).path)) {
                                bean.image = (message.attachment as ImageAttachment).path
                            } else {
                                bean.image = (message.attachment as ImageAttachment).url
                            }
                            images.add(bean)
                        }
                    }
                    val clickedId = messageAdapter.data[dataPosition].time.toInt()
                    var index = 0
                    for (i in 0 until images.size) {
                        if (images[i].id == clickedId) {
                            index = i
                            break
                        }
                    }
                    val medias = ArrayList<LocalMedia>()
                    for (bean in images) {
                        val media = LocalMedia()
                        media.path = bean.image
                        medias.add(media)
                    }
                    PictureSelectorHelper.previewImages(this, medias, 2, index)
                }

                // Taps within 500 ms of the last resend are dropped. sendMessage appends the same
                // message at the end before this row is removed, so one copy stays at the bottom.
                // If the price check stops sendMessage, this row is still removed.
                R.id.tv -> { //重新发送
                    if (System.currentTimeMillis() - lastResendClickTime < 500L) {
                        return@setOnItemChildClickListener
                    }
                    lastResendClickTime = System.currentTimeMillis()
                    sendMessage(messageAdapter.data[dataPosition], true)
                    messageAdapter.remove(dataPosition)
                }

                R.id.u0 -> { // 文本消息翻译
                    // Disables the icon and shows R.mipmap.jd until onTranslateResult answers; a
                    // jd tag means that image is already set.
                    val viewByPosition = messageAdapter.getViewByPosition(position, R.id.u0)
                    if (viewByPosition != null) {
                        val imageView = viewByPosition as ImageView
                        imageView.isEnabled = false
                        val tag = imageView.tag
                        if (tag != null) {
                            if (tag !is Int || R.mipmap.jd != tag) {
                                imageView.setImageResource(R.mipmap.jd)
                                imageView.tag = R.mipmap.jd
                            }
                        } else {
                            imageView.setImageResource(R.mipmap.jd)
                            imageView.tag = R.mipmap.jd
                        }
                    }
                    // Passes the data index so the result updates the same row, as long as the
                    // list has not shifted in the meantime.
                    presenter.onTranslate(messageAdapter.data[dataPosition].content, dataPosition)
                }

                // Opens a video call. Nothing happens without a user card. When priceConfig marks
                // videoCall as not allowed, a no-gold code opens recharge with a query naming this
                // peer (both VIP branches send the same query). Any other code shows a
                // PriceReasonDialog with the reason. If priceConfig is null or allows calls,
                // VideoCallActivity starts.
                R.id.yh, R.id.yi -> { //视频
                    if (userCardData != null) {
                        if (priceConfig != null) {
                            if (priceConfig?.data?.videoCall?.allowed == false) {
                                if (BaseBean.isNoGold(priceConfig?.data?.videoCall?.code ?: 0)) {
                                    if (MyApplication.getCurrentUser().vipLevel > 0) {
                                        CallLauncher.showRecharge(
                                            this, supportFragmentManager, 1,
                                            "from=im&toUserId=" + userCardData!!.user!!.id + "&position=videoCallButton"
                                        )
                                    } else {
                                        CallLauncher.showRecharge(
                                            this, supportFragmentManager, 1,
                                            "from=im&toUserId=" + userCardData!!.user!!.id + "&position=videoCallButton"
                                        )
                                    }
                                    return@setOnItemChildClickListener
                                }
                                // Dismissing the previous dialog first keeps only one reason
                                // dialog on screen.
                                dialog?.dismiss()
                                dialog = PriceReasonDialog(context, -1, priceConfig?.data?.videoCall?.reason)
                                dialog?.show()
                                return@setOnItemChildClickListener
                            }
                        }
                        userCardData?.user?.let { user ->
                            VideoCallActivity.start(activity, userCardData?.user?.id ?: 0L, user, 1)
                        }
                    }
                }

                R.id.ym, R.id.yr -> {
                    playAudio(dataPosition)
                }

                R.id.a5t -> {
                    ActivityRouteUtils.openUserPage(this, NumberUtils.getOnlyNumberToString(account))
                }
            }
        }

        setStatusBarTransparent(true)
        // Non-looping SVGA player, reused by messageObserver for gift animations.
        svgaHelper = SvgaHelper(context, viewBinding.svgaIM)
        svgaHelper!!.setLoop(false)
        // Paired with registerObservers(false) in onDestroy; the receipt observer is handled in
        // onResume and onStop instead.
        registerObservers(true)
        viewBinding.editIMSend.setHint(R.string.a4v)
        observeChatViewModel(getChatVM())

        // Recharge results posted on the bus are forwarded to CallLauncher only while this
        // screen's lifecycle is active.
        LiveDataBus.with("recharge_dialog_result", RechargeDialogResultEntity::class.java)
            .observe(this) {
                CallLauncher.launchRecharge(it, supportFragmentManager)
            }

        // Accepts a message inserted from elsewhere. It is appended, its status is set from
        // callbackExtension, and its row is redrawn. An empty extension or code 200 means success;
        // any other code or a parse error means fail. A payload that is not an IMMessage is
        // dropped by the outer catch.
        LiveDataBus.with("insert_message_to_im").observe(this) { any ->
            try {
                val imMessage = any as IMMessage
                messageAdapter.addData(imMessage)
                scrollToBottom()
                val position = messageAdapter.data.indexOf(imMessage)
                if (StringUtils.isEmpty(imMessage.callbackExtension)) {
                    imMessage.status = MsgStatusEnum.success
                } else {
                    try {
                        val genericsBean =
                            JsonUtils.parse(imMessage.callbackExtension, BaseBean::class.java)
                        if (genericsBean?.code == 200) imMessage.status = MsgStatusEnum.success
                        else imMessage.status = MsgStatusEnum.fail
                    } catch (e: Exception) {
                        imMessage.status = MsgStatusEnum.fail
                    }
                }


                messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Fills the gift grid from the cached JSON under giftListKey, so the panel has content before
     * onGiftListLoaded delivers the network copy. With no cache, the grid is left alone.
     */
    private fun loadGiftList() {
        val giftListCache = JsonCache.get(AppConfigManager.get().giftListKey)
        if (StringUtils.isNotEmpty(giftListCache)) {
            val giftListBean = JsonUtils.parse(giftListCache, GiftListBean::class.java)
            viewBinding.llGiftLayout.gvIM.setGiftList(false, false, giftListBean.data?.list)
        }
    }

    /**
     * Marks the helper's gift list as loaded, caches the raw response for the next loadGiftList,
     * and shows the parsed list.
     */
    override fun onGiftListLoaded(response: String) {
        softKeyboardHelper?.giftListLoaded = true
        JsonCache.put(AppConfigManager.get().giftListKey, response)
        val giftListBean = JsonUtils.parse(response, GiftListBean::class.java)
        viewBinding.llGiftLayout.gvIM.setGiftList(false, false, giftListBean.data?.list)
    }

    /**
     * Shows a confirmation toast and the gold balance returned with the send result.
     */
    override fun onGiftSent(response: String, count: Int) {
        ToastHelper.show(context, R.string.a8h)
        val bean = JsonUtils.parse(response, GiftSendBackBean::class.java)
        viewBinding.llGiftLayout.tvYueXiaBalance.text = bean.data?.gold.toString()
    }

    /**
     * Parses the response as a user card and keeps both the entity and its data. A non-blank
     * reason also parses the same response as an AlbumBean, keeping at most the first four images;
     * for example, six images become four. The title, active flag and status badge follow the
     * user: inCall 1 wins, then active 1, else the third style. With no user, the badge is hidden.
     * showCard true expects data to be present.
     */
    override fun onUserCardLoaded(response: String, reason: String?, showCard: Boolean) {
        userCardEntity = JsonUtils.parse(response, IMUserCardEntity::class.java)
        userCardData = userCardEntity?.data
        if (!reason.isNullOrBlank()) {
            album = JsonUtils.parse(response, AlbumBean::class.java)
            if (album?.data?.images != null && album?.data?.images!!.size > 4) {
                album?.data?.images = ArrayList(album?.data?.images!!.subList(0, 4))
            }
        }
        messageAdapter.setActive(userCardData?.user?.active == 1)
        viewBinding.tvTitle.text = userCardData?.user?.nickname
        if (showCard) {
            showUserCard(userCardData!!)
        }
        userCardData?.let { data ->
            data.user?.let { user ->
                if (user.inCall == 1) {
                    viewBinding.tvCallStatus.setText(R.string.a7_)
                    viewBinding.llPersonOnLineStatus.setBackgroundResource(R.drawable.wt)
                    viewBinding.llPersonOnLineStatus.visibility = View.VISIBLE
                } else {
                    if (user.active == 1) {
                        viewBinding.tvCallStatus.setText(R.string.a7b)
                        viewBinding.llPersonOnLineStatus.setBackgroundResource(R.drawable.w8)
                        viewBinding.llPersonOnLineStatus.visibility = View.VISIBLE
                    } else {
                        viewBinding.llPersonOnLineStatus.visibility = View.VISIBLE
                        viewBinding.llPersonOnLineStatus.setBackgroundResource(R.drawable.wg)
                        viewBinding.tvCallStatus.setText(R.string.a7a)
                    }
                }
                ImageLoader.load(this, user.avatar, viewBinding.ivAvatar, R.mipmap.c3)
                // Returning here keeps the badge visible; only the no-user path reaches the hide
                // below.
                return
            }
        }
        viewBinding.llPersonOnLineStatus.visibility = View.GONE
    }

    fun showUserCard(data: IMUserCardEntity.Data) {
    }

    /**
     * Routes a finished recording by imStatus: 1 sends it, 2 builds the same message but only
     * stores it locally, 3 shows imPrompt, and any other value drops it. The float duration is
     * truncated by toLong, so 2.9 becomes 2. The record background is hidden in every case.
     */
    override fun onAudioRecordFinished(file: File, duration: Float) {
        if (userCardEntity?.data?.imStatus?.toInt() == 1) {
            val audioMsg: IMMessage =
                MessageBuilder.createAudioMessage(account, sessionType, file, duration.toLong())
            sendMessage(audioMsg, false)
        } else if (userCardEntity?.data?.imStatus?.toInt() == 2) {
            val audioMsg: IMMessage =
                MessageBuilder.createAudioMessage(account, sessionType, file, duration.toLong())
            saveMessageToLocal(audioMsg)
        } else if (userCardEntity?.data?.imStatus?.toInt() == 3) {
            ToastUtils.showShort(userCardEntity?.data?.imPrompt)
        }
        viewBinding.vImRecordBg.visibility = View.GONE
    }

    override fun onTypingStarted() {
        // hideRecordBackground and onAudioRecordFinished hide this background again.
        viewBinding.vImRecordBg.visibility = View.VISIBLE
    }

    /**
     * Dispatches clicks by view id. The gallery, camera and gift branches require
     * isSpecialAccount, and the text-send branch requires it only for imStatus 1.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.dx -> {
                if (isSpecialAccount()) {
                    // Sends every picked image through sendImageMessages; a cancel does nothing.
                    PictureSelectorHelper.openGallery(this, 9, false, 2)
                        .setCompressEngine(PictureSelectorHelper.getCompressEngine(500))
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                sendImageMessages(result)
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }

            R.id.fm -> {
                if (isSpecialAccount()) {
                    // Sends the camera photo the same way; a null result is ignored.
                    PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorHelper.getDefaultCompressEngine()).setLanguage(2)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (result != null) {
                                    sendImageMessages(result)
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }

            R.id.ft -> {
                if (!isSpecialAccount()) {
                    return
                }
                // A selectGiftId of -1 counts as no gift chosen and only shows a toast. Otherwise
                // the count comes from the radio buttons: 1 by default or when the first is
                // checked, else 11, 33 or 77. For example, the third button checked gives 33.
                if (viewBinding.llGiftLayout.gvIM.selectGiftId != -1) {
                    var count = 1
                    if (!viewBinding.llGiftLayout.rbtnGift1.isChecked) {
                        if (viewBinding.llGiftLayout.rbtnGift11.isChecked) {
                            count = 11
                        } else if (viewBinding.llGiftLayout.rbtnGift33.isChecked) {
                            count = 33
                        } else if (viewBinding.llGiftLayout.rbtnGift77.isChecked) {
                            count = 77
                        }
                    }
                    presenter.sendGift(
                        activity,
                        NumberUtils.getOnlyNumberToString(account),
                        viewBinding.llGiftLayout.gvIM.selectGiftId,
                        count
                    )
                } else {
                    ToastHelper.show(context, R.string.a8b)
                }
            }

            R.id.j0 -> {
                // Expects userCardData to hold a user, since !! throws otherwise.
                ActivityRouteUtils.openUserInfo(this, userCardData?.user!!)
            }

            R.id.oj -> finish()

            R.id.pu -> {
                // imStatus 1 sends only non-empty text, and only for special accounts. Status 2
                // saves whatever text is present locally, without those checks. Status 3 shows
                // imPrompt. The input is cleared only when a message is built.
                val text = viewBinding.editIMSend.text.toString()
                if (userCardEntity?.data?.imStatus?.toInt() == 1 && StringUtils.isNotEmpty(text) && isSpecialAccount()) {
                    val textMessage: IMMessage = MessageBuilder.createTextMessage(account, sessionType, text)
                    viewBinding.editIMSend.setText("")
                    sendMessage(textMessage, false)
                } else if (userCardEntity?.data?.imStatus?.toInt() == 2) {
                    val textMessage: IMMessage = MessageBuilder.createTextMessage(account, sessionType, text)
                    viewBinding.editIMSend.setText("")
                    saveMessageToLocal(textMessage)
                } else if (userCardEntity?.data?.imStatus?.toInt() == 3) {
                    ToastUtils.showShort(userCardEntity?.data?.imPrompt)
                }
            }

            R.id.y8 -> {
                if (userCardData != null) {
                    // Opens gift recharge with a query naming this peer, and only once the user
                    // card has loaded.
                    CallLauncher.showGiftRecharge(
                        this, supportFragmentManager,
                        "from=im&toUserId=" + userCardData!!.user!!.id + "&position=giftDialog"
                    )
                }
            }
        }
    }

    /**
     * Marks the screen as foreground, tells ImWebsocketEventHandler which account is open, starts
     * observing receipts and sends a read receipt for the newest row. It then calls refreshTimer
     * with the same anchor, direction and page size as pull-to-refresh. onStop undoes the
     * foreground flag, the open account and the receipt observer.
     */
    override fun onResume() {
        super.onResume()
        inBackground = false
        ImWebsocketEventHandler.setChattingAccount(account, sessionType)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMessageReceipt(receiptObserver, true)

        if (messageAdapter.data.size != 0) {
            NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                account, messageAdapter.data[messageAdapter.data.size - 1]
            )
        }
        presenter.refreshTimer(getAnchorMessage(), queryDirection, pageSize, true)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Clears the open account with MSG_CHATTING_ACCOUNT_NONE and stops observing receipts. It
        // also stops any playing clip, so nothing keeps playing while the screen is hidden.
        inBackground = true
        ImWebsocketEventHandler.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, sessionType)
        NIMClient.getService(MsgServiceObserve::class.java).observeMessageReceipt(receiptObserver, false)
        audioPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    override fun onDestroy() {
        // Dismisses any reason dialog, removes the three message observers and cancels the
        // animator before the base teardown.
        dialog?.dismiss()
        registerObservers(false)
        animator?.cancel()
        svgaHelper?.release() ?: {
            viewBinding.svgaIM.stopAnimation()
            viewBinding.svgaIM.clearAnimation()
        }
        super.onDestroy()
    }

    private fun registerObservers(register: Boolean) {
        // One flag adds or removes all three observers, keeping their lifetimes matched.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, register)
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeObserver, register)
    }

    /**
     * Uses the compressed file when the picker produced one. Each image passes through the
     * imStatus branches on its own, so status 3 with three images shows the prompt three times.
     */
    private fun sendImageMessages(list: List<LocalMedia>) {
        for (media in list) {
            val file = if (media.isCompressed) File(media.compressPath) else File(media.realPath)
            if (userCardEntity?.data?.imStatus?.toInt() == 1) {
                val imageMessage: IMMessage =
                    MessageBuilder.createImageMessage(account, sessionType, file, file.name)
                sendMessage(imageMessage, false)
            } else if (userCardEntity?.data?.imStatus?.toInt() == 2) {
                val imageMessage: IMMessage =
                    MessageBuilder.createImageMessage(account, sessionType, file, file.name)
                saveMessageToLocal(imageMessage)
            } else if (userCardEntity?.data?.imStatus?.toInt() == 3) {
                ToastUtils.showShort(userCardEntity?.data?.imPrompt)
            }
        }
    }

    /**
     * Order matters here. The pm price check runs first: when pm is present and not allowed, it
     * shows the reason (or a fallback string) and returns before the message is added or sent.
     * Otherwise it clears callbackExtension, attaches the push payload, appends and scrolls so the
     * row appears at once, then sends. The callback settles status by the same rule as the insert
     * bus handler, and a successful resend also moves the row to the bottom.
     */
    private fun sendMessage(message: IMMessage, reSend: Boolean) {
        priceConfig?.let {
            if (it.data?.pm != null && it.data?.pm?.allowed == false) {
                dialog?.dismiss()
                dialog = PriceReasonDialog(
                    context, -1, priceConfig?.data?.pm?.reason ?: ResourceUtil.getString(context, R.string.a52)
                )
                dialog?.show()
                return
            }
        }

        if (message is IMMessageImpl) {
            // Clearing callbackExtension stops a verdict left over from an earlier attempt from
            // deciding this send's status in onSuccess.
            message.callbackExtension = ""
        }
        // Push payload with channel, sound and extra entries, plus whatever PushHelper.addBadge
        // adds using the current user's avatar.
        val payload: MutableMap<String, Any> = HashMap<String, Any>(5)
        payload["channel_id"] = "high_system"
        payload["apsField"] = Collections.singletonMap<String, String>("sound", "im_message.wav")
        PushHelper.addBadge(payload, MyApplication.getCurrentUser().avatar)
        payload["extra"] = Collections.singletonMap<String, Int>("notify_effect", 1)
        message.pushPayload = payload
        messageAdapter.addData(message)
        scrollToBottom()
        message.env = "sugarp2p"
        NIMClient.getService(MsgService::class.java).sendMessage(message, reSend)
            .setCallback(object : SendMessageCallback {
                override fun onSuccess(currentMessage: Void?) {
                    // Found with indexOf. For a resend, the click branch removed the old row after
                    // this call appended the message, so the appended entry is the one found.
                    val position = messageAdapter.data.indexOf(message)
                    Logger.i("发送成功" + message.content)
                    if (reSend) {
                        if (StringUtils.isEmpty(message.callbackExtension)) {
                            message.status = MsgStatusEnum.success
                        } else {
                            try {
                                val genericsBean =
                                    JsonUtils.parse(message.callbackExtension, BaseBean::class.java)
                                if (genericsBean?.code == 200) message.status = MsgStatusEnum.success
                                else message.status = MsgStatusEnum.fail
                            } catch (e: Exception) {
                                message.status = MsgStatusEnum.fail
                            }
                        }
                        // Removing and re-adding moves the resent message below any messages that
                        // arrived while it was sending.
                        messageAdapter.remove(position)
                        messageAdapter.addData(message)
                        scrollToBottom()
                    } else {
                        if (StringUtils.isEmpty(message.callbackExtension)) {
                            message.status = MsgStatusEnum.success
                        } else {
                            try {
                                val genericsBean =
                                    JsonUtils.parse(message.callbackExtension, BaseBean::class.java)
                                if (genericsBean?.code == 200) message.status = MsgStatusEnum.success
                                else message.status = MsgStatusEnum.fail
                            } catch (e: Exception) {
                                message.status = MsgStatusEnum.fail
                            }
                        }
                        messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
                    }
                }

                override fun onFailed(code: Int) {
                    Logger.i("发送失败" + message.content + code)
                    // A message no longer in the list (index -1) is left alone; otherwise it is
                    // marked fail and its row redrawn.
                    val position = messageAdapter.data.indexOf(message)
                    if (position >= 0) {
                        messageAdapter.data[position]?.status = MsgStatusEnum.fail
                        messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
                    }
                }

                override fun onException(exception: Throwable) {
                    Logger.i("发送失败" + message.content + JsonUtils.toJson(exception))
                    val position = messageAdapter.data.indexOf(message)
                    if (position >= 0) {
                        messageAdapter.data[position]?.status = MsgStatusEnum.fail
                        messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
                    }
                }
            })
    }

    private fun saveMessageToLocal(message: IMMessage) {
        // Stores the message in local history without sending it; nothing here adds it to the
        // adapter.
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
    }

    private fun isSpecialAccount(): Boolean {
        // True when the account string contains "eve". It gates picking images, taking photos,
        // sending gifts and sending typed text.
        return account.contains("eve")
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // An empty field returns false, so the key gets normal handling. Otherwise the action is
        // consumed: special accounts go through the imStatus branches, and other accounts get
        // nothing. v is assumed non-null.
        if (StringUtils.isEmpty(v!!.text.toString())) {
            return false
        }
        if (!isSpecialAccount()) {
        } else if (userCardEntity?.data?.imStatus?.toInt() == 1) {
            val textMessage: IMMessage =
                MessageBuilder.createTextMessage(account, sessionType, v.text.toString())
            viewBinding.editIMSend.setText("")
            sendMessage(textMessage, false)
        } else if (userCardEntity?.data?.imStatus?.toInt() == 2) {
            val textMessage: IMMessage =
                MessageBuilder.createTextMessage(account, sessionType, v.text.toString())
            viewBinding.editIMSend.setText("")
            saveMessageToLocal(textMessage)
        } else if (userCardEntity?.data?.imStatus?.toInt() == 3) {
            ToastUtils.showShort(userCardEntity?.data?.imPrompt)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the 5001 request is handled: 5002 empties the list and 5003 reloads intimacy.
        if (requestCode == this.requestCode) {
            if (resultCode == clearResultCode) {
                messageAdapter.setNewData(null)
            } else if (resultCode == resultRefresh) {
                presenter.loadIntimacy(NumberUtils.getOnlyNumberToString(account), false)
            }
        }
    }

    override fun onBackPressed() {
        // A visible bottom panel is closed first, so one back press hides it and the next leaves
        // the screen.
        if (viewBinding.rlIMBottomLayout.isShown) {
            viewBinding.rlIMBottomLayout.visibility = View.GONE
            softKeyboardHelper?.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutView(): View {
        // The only place viewBinding is assigned; every member that reads this lateinit binding
        // relies on this having run first.
        viewBinding = CoinSellerChatBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Swaps the row icon, hides the duration text and shows the SVGA view. The view's video item
     * is set when the asynchronous decode completes, and a decode error leaves it empty.
     */
    private fun startVoiceAnimation(
        position: Int, icon: ImageView?, animation: SVGAImageView?, duration: TextView?
    ) {
        icon?.setImageResource(R.mipmap.oo)
        SVGAParser(this).decodeFromAssets("im_voice.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                animation?.setVideoItem(videoItem)
            }

            override fun onError() {

            }
        })

        animation?.visibility = View.VISIBLE
        duration?.visibility = View.GONE
    }

    /**
     * Restores the row's icon and duration text, and stops and hides the animation.
     */
    private fun stopVoiceAnimation(
        position: Int, icon: ImageView?, animation: SVGAImageView?, duration: TextView?
    ) {
        icon?.setImageResource(R.mipmap.os)
        animation?.stopAnimation(true)
        animation?.visibility = View.GONE
        duration?.visibility = View.VISIBLE

    }

    override fun onInitImmersionBar() {
        ImmersionBar.with(activity).fitsSystemWindows(true).fullScreen(false).statusBarColor(android.R.color.white)
            .navigationBarColor(R.color.x0).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).init()
    }

    /**
     * Plays the voice clip at data index position. A missing or non-audio item shows the
     * R.string.a56 toast. A clip without a local path is only queued for download and does not
     * play on this tap. The first play marks the clip read, persists that status and hides the
     * R.id.azm view. Incoming rows are looked up by R.id.ym and outgoing rows by R.id.yr, each
     * with its own child ids. If the row is off screen, those views are null and the clip plays
     * without animation.
     */
    private fun playAudio(position: Int) {
        val item: IMMessage? = messageAdapter.getItem(position)
        if (item != null && item.attachment != null && item.attachment is AudioAttachment) {
            val audioAttachment: AudioAttachment = item.attachment as AudioAttachment
            if (StringUtils.isNotEmpty(audioAttachment.path)) {
                if (item.status != MsgStatusEnum.read) {
                    item.status = MsgStatusEnum.read
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(item)
                    messageAdapter.getViewByPosition(
                        viewBinding.rvIM, position + messageAdapter.headerLayoutCount, R.id.azm
                    )?.visibility = View.GONE
                }
                val baseView: View? = if (item.direct == MsgDirectionEnum.In) {
                    messageAdapter.getViewByPosition(viewBinding.rvIM, position + messageAdapter.headerLayoutCount, R.id.ym)
                } else {
                    messageAdapter.getViewByPosition(viewBinding.rvIM, position + messageAdapter.headerLayoutCount, R.id.yr)
                }
                // ignore is true only for the outgoing layout, and it selects that layout's child
                // ids.
                var ignore = baseView != null && baseView.id == R.id.yr
                this.playAudioMessage(
                    audioAttachment,
                    position,
                    if (ignore) baseView!!.findViewById(R.id.tu) else if (baseView != null) baseView.findViewById(R.id.to) else null,
                    if (ignore) baseView!!.findViewById(R.id.tt) else if (baseView != null) baseView.findViewById(R.id.tn) else null,
                    if (ignore) baseView!!.findViewById(R.id.aef) else if (baseView != null) baseView.findViewById(R.id.aeb) else null
                )
            } else {
                NIMClient.getService(MsgService::class.java)
                    .downloadAttachment(messageAdapter.data[position], false)
            }
            return
        }
        ToastHelper.show(context, R.string.a56)
    }

    /**
     * Tapping the clip that is currently playing stops it and returns. Otherwise any other playing
     * clip is stopped and a new player is built. On prepare, a replay of the last prepared
     * attachment seeks to the saved playbackPosition, such as 3000, while a new attachment is
     * simply recorded. Completion and errors reset the position to 0, and completion also chains
     * to the next unread incoming clip. An interruption keeps the saved position.
     */
    private fun playAudioMessage(
        audioAttachment: AudioAttachment,
        position: Int,
        icon: ImageView?,
        animation: SVGAImageView?,
        duration: TextView?
    ) {
        if (playingAttachment != null && playingAttachment == audioAttachment) {
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                audioPlayer?.stop()
                return
            }
        }

        audioPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
        audioPlayer = AudioPlayer(context, audioAttachment.path, object : OnPlayListener {
            override fun onPrepared() {
                startVoiceAnimation(position, icon, animation, duration)
                if (playingAttachment == audioAttachment) {
                    audioPlayer!!.seekTo(playbackPosition.toInt())
                } else {
                    playingAttachment = audioAttachment
                }
            }

            override fun onCompletion() {
                playbackPosition = 0
                stopVoiceAnimation(position, icon, animation, duration)
                autoPlayAudioAt(position + 1)
            }

            override fun onInterrupt() {
                stopVoiceAnimation(position, icon, animation, duration)
            }

            override fun onError(error: String) {
                playbackPosition = 0
                ToastHelper.showError(error)
                stopVoiceAnimation(position, icon, animation, duration)
            }

            override fun onPlaying(curPosition: Long) {
                playbackPosition = curPosition
            }
        })
        audioPlayer!!.start(AudioManager.STREAM_MUSIC)
    }

    override fun receiverEvent(event: Event<*>) {
        // Handles bus events: loading or showing the wallet, intimacy pushes, gift list refreshes
        // and income notices.
        when (event.key) {
            "get_im_wallet" -> {
                presenter.loadWallet()
            }

            "update_wallet" -> {
                val bean = event.data as MyWalletBean
                viewBinding.llGiftLayout.tvYueXiaBalance.text = bean.data?.wallet?.gold.toString()
            }

            "ws/im/intimacy" -> {
                // Applies only when the push names this peer as sender or receiver and intimacy
                // has already been loaded. Crossing from below 1.0 to 1.0 or more reloads the full
                // intimacy, for example 0.6 to 1.2. The local value is updated either way.
                val bean = JsonUtils.parse(event.data as String, IntimacyUpdateBean::class.java)
                val userId: Int = NumberUtils.getOnlyNumberToString(account).toInt()
                val fromMatch = bean.data?.let { it.fromUserId == userId } ?: false
                val toMatch = bean.data?.let { it.toUserId == userId } ?: false
                if (fromMatch || toMatch) {
                    intimacy?.let {
                        if ((it.data?.intimacy ?: 0.0) < 1.0 && bean.data.value >= 1.0) presenter.loadIntimacy(
                            NumberUtils.getOnlyNumberToString(account), false
                        )
                        intimacy?.data?.intimacy = bean.data.value
                    }
                }
            }

            "get_gift_list" -> {
                // Cached gifts are shown first, then the gift album and wallet are requested.
                loadGiftList()
                presenter.loadGiftAlbum()
                presenter.loadWallet()
            }

            "ws/diamond/income" -> {
                // Shows an income notice only for type "im". A payload missing "data" or "type"
                // throws JSONException from the getters.
                val json = JSONObject(event.data as String)
                val data = json.getJSONObject("data")
                if (data.getString("type") == "im") {
                    val amount = data.getDouble("amount")
                    IncomeNotifier.show(context, amount)
                }
            }
        }
    }

    /**
     * Takes only messages for this session, appending each one and scrolling. Every custom message
     * with an attachment is treated as a GiftAttachment, and type 1 with animateType 1 and a
     * resource plays its SVGA. In the foreground, a read receipt for the newest row is sent once
     * per matching message.
     */
    private val messageObserver: Observer<List<IMMessage>> = Observer { list ->
        for (message in list) {
            if (message.sessionId == account) {
                messageAdapter.addData(message)
                if (message.msgType == MsgTypeEnum.custom && message.attachment != null) {
                    val attachment = message.attachment as GiftAttachment
                    // 收到带动画的礼物时播放礼物动画
                    if (attachment.type == 1 && attachment.data.gift != null
                        && attachment.data.gift.animateType == 1
                        && StringUtils.isNotEmpty(attachment.data.gift.animateResource)
                    ) {
                        svgaHelper!!.playAnimation(attachment.data.gift.animateResource)
                    }
                }
                scrollToBottom()
                if (!inBackground) {
                    NIMClient.getService(MsgService::class.java).sendMessageReceipt(
                        account, messageAdapter.data[messageAdapter.data.size - 1]
                    )
                }
            }
        }
    }

    /**
     * Acts only on rows already shown whose callbackExtension is non-empty. A code other than 200
     * opens recharge for a no-gold code, or otherwise shows a dialog with the message. It then
     * marks the row fail, persists that status and vibrates for 100 ms. Code 200 just scrolls.
     * Parse errors are logged.
     */
    private val statusObserver: Observer<IMMessage> = Observer { message ->
        if (message.sessionId == account && messageAdapter.data.contains(message)
            && StringUtils.isNotEmpty(message.callbackExtension)
        ) {
            val position = messageAdapter.data.indexOf(message)
            try {
                val bean = JsonUtils.parse(message.callbackExtension, BaseBean::class.java)
                if (bean.code != 200) {
                    if (BaseBean.isNoGold(bean.code)) {
                        if (MyApplication.getCurrentUser().vipLevel > 0) {
                            CallLauncher.showRecharge(
                                this, supportFragmentManager, 1,
                                "from=im&toUserId=" + userCardData!!.user!!.id + "&position=videoCallButton"
                            )
                        } else {
                            CallLauncher.showRecharge(
                                this, supportFragmentManager, 1,
                                "from=im&toUserId=" + userCardData!!.user!!.id + "&position=videoCallButton"
                            )
                        }
                    } else {
                        dialog?.dismiss()
                        dialog = PriceReasonDialog(context, -1, bean.msg)
                        dialog?.show()
                    }
                    messageAdapter.data[position].status = MsgStatusEnum.fail
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(messageAdapter.data[position])
                    VibratorUtils.vibrate(activity, 100L)
                } else {
                    scrollToBottom()
                }
                messageAdapter.notifyItemChanged(position + messageAdapter.headerLayoutCount)
            } catch (e: Exception) {
                Log.e("IMActivity", "registerObserver", e)
            }
        }
    }

    /**
     * Any receipt redraws every row so read markers update. This observer is registered only
     * between onResume and onStop.
     */
    private val receiptObserver: Observer<List<MessageReceipt>> =
        Observer { messages -> messageAdapter.notifyDataSetChanged() }

    /**
     * Removes the first row whose uuid matches the revoked message; if none matches, the list is
     * unchanged.
     */
    private val revokeObserver: Observer<RevokeMsgNotification> = Observer { notification ->
        val size = messageAdapter.data.size
        for (i in 0 until size) {
            val uuid = notification?.message?.uuid
            if (uuid == messageAdapter.data[i].uuid) {
                messageAdapter.remove(i)
                break
            }
        }
    }
}
