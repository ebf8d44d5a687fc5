/*
 * Runs one video call screen in one of two flows chosen by the type extra. In the paid flow,
 * initObservers requests the call detail. The dial result then enters the free-call fragment,
 * stops at the recharge sheet when coins are short, or marks the call connected and starts a
 * per-second ticker. A successful hang-up replaces the content with the end card, whose confirm
 * leads through feedback to rating and then finish. The free flow starts at the invite, and its
 * end arrives as a "free_video_call" event before the end fragment.
 */
package com.syveza.app.mvp.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cylatix.binding.CallInviteBinding
import app.cylatix.binding.CallViewBinding
import app.cylatix.binding.VipCallCardBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.dialog.VideoCallFeedbackDialog
import app.cylatix.syveza.mvvm.repository.CallRepository
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.vm.CommonVM
import app.cylatix.syveza.mvvm.vm.VideoCallVM
import app.cylatix.syveza.util.CallLauncher
import com.blankj.utilcode.util.SPUtils
import com.base.common.util.event.Event
import com.syveza.app.mvp.bean.CallDialBean
import com.syveza.app.mvp.bean.CallHangUpBean
import com.syveza.app.mvp.bean.UserBean
import com.syveza.app.mvp.ui.fragment.FakeVideoCallIngFragment
import com.syveza.app.mvp.ui.fragment.FakeVideoEndFragment
import com.syveza.app.mvp.view.dialog.RatingDialog
import com.syveza.app.zego.ZegoEffectsUtils
import eventbus.EventBusUtil
import image.ImageLoader
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import kotlinx.coroutines.launch
import provider.AppProvider
import timeformat.TimeFormatter

/**
 * A video call with [EXTRA_USER]. Type 1: I call: the dial brings the price per minute and my coins (too few: the
 * recharge sheet), then the call (duration, gifts, hang up), the end card (duration, cost, follow, report), the call
 * feedback and the rating. Type 2: the user's free call to me (CallInviteBinding): accepted, their video plays
 * (FakeVideoCallIngFragment) until I end it, then FakeVideoEndFragment. The video itself shows nothing (RTC stand-in).
 */
class VideoCallActivity : TransparentStatusBar2UI<CallViewBinding>(), EventBusUtil.Receiver {
    private val viewModel: VideoCallVM by viewModels()
    private val commonVM: CommonVM by viewModels()
    private lateinit var user: UserBean
    private var dial: CallDialBean? = null
    /**
     * Empty until a dial result arrives, so gifts, reports or a hang-up before that send "".
     */
    private val callId get() = dial?.data?.call?.id ?: ""
    /**
     * Decides whether refuse and back hang up through the server or just close. It is set only
     * after the coins check passes and is cleared at the end card.
     */
    private var connected = false
    private var seconds = 0L
    private val ticker = Handler(Looper.getMainLooper())
    /**
     * Shows the current count and then increments it, so the first display is 0. The task reposts
     * itself every second until removeCallbacks in showEndCard or onDestroy.
     */
    private val tick = object : Runnable {
        override fun run() {
            binding.tvCallStatus.text = TimeFormatter.formatDuration(seconds++)
            ticker.postDelayed(this, 1000)
        }
    }

    override fun initViews() {
        @Suppress("DEPRECATION")
        user = intent.getSerializableExtra(EXTRA_USER) as UserBean
        binding.tvNickname.text = user.nickname
        ImageLoader.loadAvatar(this, user.avatar, binding.ivAvatar, R.mipmap.default_avatar)
        binding.ivRegion.setImageResource(user.getRegionIv(this))
        binding.tvCallStatus.setText(R.string.call_calling)
        // btnCall is the gift button, since its click loads the gift list. It stays hidden until
        // the call is connected.
        binding.btnCall.isVisible = false
        binding.btnRefuse.setOnClickListener { if (connected) viewModel.hangUp(callId) else finish() }
        onBackPressedDispatcher.addCallback(this) { if (connected) viewModel.hangUp(callId) else finish() }
        binding.btnCall.setOnClickListener { commonVM.getGiftList() }
        // The local camera preview goes into the small view and is stopped in onDestroy.
        ZegoEffectsUtils.getEngine().startPreview(ZegoCanvas(binding.ttSmall).apply { viewMode = ZegoViewMode.ASPECT_FILL })
        // Registers for the free call's end event, and is paired with unregister in onDestroy.
        EventBusUtil.register(this)
    }

    override fun initObservers() {
        bindViewModel(viewModel)
        bindViewModel(commonVM)
        // Wraps the VM data in a CallDialBean so onDial and the fragments all get the same shape.
        viewModel.callDialData.observe(this) { onDial(CallDialBean().apply { data = it }) }
        // Only a successful hang-up shows the end card. Otherwise the call screen stays.
        viewModel.hangUpData.observe(this) { if (it.isSuccess) showEndCard(it.data!!) }
        commonVM.giftListLiveData.observe(this) { gifts ->
            val list = gifts.list ?: return@observe
            // The tapped index maps back into the same list, and exactly one of that gift is sent.
            AlertDialog.Builder(this).setItems(list.map { getString(R.string.call_gift_item, it.name, it.price) }.toTypedArray()) { _, i ->
                commonVM.sendGift(callId, list[i].id.toString(), 1)
            }.show()
        }
        // A missing gold value shows as 0.
        commonVM.giftSendLiveData.observe(this) { if (it.isSuccess) showCoins(it.data?.data?.gold ?: 0) }
        // Any type other than 2 takes the paid path and requests the detail at once.
        if (type() == TYPE_FREE) showInvite() else viewModel.getCallDetail(user.id.toString(), type())
    }

    /**
     * A missing extra means type 1, the paid call.
     */
    private fun type() = intent.getIntExtra(EXTRA_TYPE, 1)

    private fun showCoins(gold: Long) {
        binding.tvText.text = getString(R.string.call_coins, gold)
    }

    /** The free call's invite: accepting fetches the call (its video), refusing closes. */
    private fun showInvite() {
        val invite = CallInviteBinding.inflate(layoutInflater)
        // Replaces the whole content view, so the call layout stays hidden until a fragment or
        // card replaces this.
        setContentView(invite.root)
        invite.tvNickname.text = user.nickname
        ImageLoader.loadAvatar(this, user.avatar, invite.ivAvatar, R.mipmap.default_avatar)
        invite.ivRegion.setImageResource(user.getRegionIv(this))
        invite.tvCallStatus.setText(R.string.call_invite)
        invite.btnRefuse.setOnClickListener { finish() }
        // Accepting reuses the dial path, so the reply is handled by onDial like a paid call.
        invite.btnAccept.setOnClickListener { viewModel.getCallDetail(user.id.toString(), TYPE_FREE) }
    }

    private fun onDial(bean: CallDialBean) {
        dial = bean
        binding.loadview.isVisible = false
        // Both !! throw if the reply has no data or no call.
        val data = bean.data!!
        val call = data.call!!
        if (call.free) {
            // The callback runs after the commit, so initTimer sees a fragment that has been
            // added.
            showFragment(FakeVideoCallIngFragment(), bean, null) { (it as FakeVideoCallIngFragment).initTimer() }
            return
        }
        val gold = data.payUserWallet?.gold ?: 0
        binding.tvPrice.text = getString(R.string.call_price, call.price)
        showCoins(gold)
        // For example, a price of 60 with 40 gold is too few. Connected stays false, so refuse
        // just closes the screen.
        if (gold < call.price) {
            binding.tvCallStatus.setText(R.string.not_enough_coins)
            CallLauncher.showRechargeDialog(this, supportFragmentManager, 1, "from=videoCall&toUserId=${user.id}&position=dial")
            return
        }
        connected = true
        binding.btnCall.isVisible = true
        // post runs the first tick right away on the main looper, then once each second.
        ticker.post(tick)
    }

    /** The free call ended (FakeVideoCallIngFragment's stop): the server gives its duration, then the end page. */
    override fun receiverEvent(event: Event<*>) {
        // Every other event key is ignored.
        if (event.key != "free_video_call") return
        lifecycleScope.launch {
            // Uses the call id from the dial that onDial stored.
            val response = RetrofitRepository.request { CallRepository().freeHangUp(callId) }
            // On failure, the free video stays on screen.
            if (response.isSuccess) showFragment(FakeVideoEndFragment(), dial, response.data)
        }
    }

    private fun showFragment(fragment: Fragment, dial: CallDialBean?, call: Any?, started: (Fragment) -> Unit = {}) {
        fragment.arguments = Bundle().apply {
            putSerializable("callDialBean", dial)
            // A call object that is not Serializable is stored as null.
            putSerializable("callBean", call as? java.io.Serializable)
        }
        // Replacing android.R.id.content covers whatever content view is current, including the
        // invite.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).runOnCommit { started(fragment) }.commit()
    }

    private fun showEndCard(data: CallHangUpBean.DataBean) {
        // Stopping the ticker and clearing connected means refuse and back now just close instead
        // of hanging up again.
        ticker.removeCallbacks(tick)
        connected = false
        val card = VipCallCardBinding.inflate(layoutInflater)
        setContentView(card.root)
        card.tvNickname.text = user.nickname
        ImageLoader.loadAvatar(this, user.avatar, card.ivAvatar, R.mipmap.default_avatar)
        card.tvDuration.text = TimeFormatter.formatDuration(data.call?.duration ?: 0)
        card.tvVipContent.text = getString(R.string.call_cost, data.call?.cost ?: 0, data.payUserWallet?.gold ?: 0)
        card.btnFollow.setOnClickListener { viewModel.follow(user.id.toString()) }
        viewModel.mFollowLiveData.observe(this) { if (it.isSuccess) card.btnFollow.setText(R.string.following) }
        card.tvReport.setOnClickListener { viewModel.report(callId) }
        // The server decides: true shows the feedback dialog, whose dismissal leads to the rating,
        // and false goes straight to the rating.
        card.btnConfirm.setOnClickListener { commonVM.isShowVideoCallFeedback(callId) }
        commonVM.showFeedbackLiveData.observe(this) { if (it) showFeedback() else rate() }
    }

    /** The call's feedback, then the rating (until the user has rated once), then the screen closes. */
    private fun showFeedback() {
        val feedback = VideoCallFeedbackDialog()
        feedback.orderId = callId
        feedback.onDialogDismissListener = { rate() }
        feedback.show(supportFragmentManager)
    }

    private fun rate() {
        // When the stored "rating_count" equals 4, the screen closes with no dialog. Otherwise the
        // rating dialog's dismissal closes it.
        if (SPUtils.getInstance(AppProvider.spName()).getInt("rating_count") == 4) finish()
        else RatingDialog(this).apply { setOnDismissListener { finish() } }.show()
    }

    override fun onDestroy() {
        // Stops the ticker, the event subscription and the camera preview that initViews started.
        ticker.removeCallbacks(tick)
        EventBusUtil.unregister(this)
        ZegoEffectsUtils.getEngine().stopPreview()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_USER = "user"
        const val EXTRA_TYPE = "type"
        /**
         * Only this value selects the free flow; every other type is treated as a paid call.
         */
        const val TYPE_FREE = 2

        /** Type 1: call [user]; type 2: [user]'s free call to me. */
        @JvmStatic
        fun start(activity: Context, userId: Long, user: UserBean, type: Int) {
            activity.startActivity(Intent(activity, VideoCallActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId).putExtra(EXTRA_USER, user).putExtra(EXTRA_TYPE, type))
        }
    }
}
