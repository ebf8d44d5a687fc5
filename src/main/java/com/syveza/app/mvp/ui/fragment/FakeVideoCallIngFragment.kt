/*
 * Runs a simulated video call. A prerecorded video from the CallDialBean plays in an ExoPlayer
 * over the Zego engine's local camera preview, and the other party's region, nickname and avatar
 * are shown. A one-second ticker shows the call duration. Incoming gifts go through enqueueGift:
 * each banner stays for about three seconds, and the end of its exit animation calls showNextGift
 * to show the next queued gift. Most buttons open the call dialog through CallLauncher, and
 * onDestroyView releases the player, stops the preview and cancels the banner timer.
 */
package com.syveza.app.mvp.ui.fragment

import android.graphics.Color
import android.view.TextureView
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import base.BaseMvpFragment
import image.ImageLoader
import base.RxTransformers
import callback.CallViewCallback
import com.base.common.util.event.Event
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.CallDialBean
import com.syveza.app.mvp.bean.CallGiftBean
import com.syveza.app.mvp.bean.UserBean
import com.syveza.app.mvp.presenter.FakeVideoPresenter
import com.syveza.app.mvp.view.dialog.CoinDialog
import com.syveza.app.zego.ZegoEffectsUtils
import databinding.FakeVideoCallIngBinding
import app.cylatix.binding.GiftItemBinding
import eventbus.EventBusUtil
import ext.single
import helper.GiftAnimator
import timeformat.TimeFormatter
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import util.ResourceUtil
import util.SimpleObserver
import util.StringUtils
import y2.ToastHelper

class FakeVideoCallIngFragment : BaseMvpFragment<FakeVideoPresenter?>(), View.OnClickListener,
    CallViewCallback {

    /**
     * Subscription of the duration ticker, also handed to the presenter's addDisposable.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Subscription of the current banner's three-second timer; null or disposed means no banner is
     * being timed, which enqueueGift checks before showing a gift at once.
     */
    private var giftDisposable: Disposable? = null
    private var giftAnimator: GiftAnimator? = null
    private var coinDialog: CoinDialog? = null
    private var callDialBean: CallDialBean? = null
    private var player: ExoPlayer? = null

    lateinit var viewBinding: FakeVideoCallIngBinding

    /**
     * Gifts waiting for the banner slot, oldest at index 0; showNextGift takes from the front.
     */
    val giftQueue = ArrayList<CallGiftBean>()

    override fun createView(): View {
        viewBinding = FakeVideoCallIngBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): FakeVideoPresenter {
        return FakeVideoPresenter(this)
    }

    /**
     * Any other type or a missing argument leaves callDialBean null, so later reads fall back to
     * null peer data and an empty video path.
     */
    override fun readArguments(view: View) {
        val serializable = arguments?.getSerializable(EXTRA_CALL_DIAL_BEAN)
        if (serializable is CallDialBean) {
            callDialBean = serializable
        }
    }

    override fun initView(view: View) {
        giftAnimator = GiftAnimator(requireContext(), viewBinding.svgaGift)
        giftAnimator!!.setLooping(false)

        //展示对放的地区、头像
        val data = callDialBean?.data
        val fromUser = data?.fromUser

        val u: UserBean?
        val isFromMe = fromUser != null && fromUser.id == MyApplication.getCurrentUser().id
        if (isFromMe) {
            u = data?.toUser
        } else {
            u = data?.fromUser
        }
        if (u != null) {
            val regionIv = u.getRegionIv(context as FragmentActivity)
            viewBinding.ivRegion.setImageResource(regionIv)
        }
        viewBinding.tvNickname.text = u?.nickname
        ImageLoader.loadWithPlaceholder(
            requireContext(),
            u?.avatar,
            viewBinding.ivAvatar,
            R.mipmap.default_avatar
        )

        val engine = ZegoEffectsUtils.getEngine()
        startPreview(engine, viewBinding.tvPlayView)

        player = ExoPlayer.Builder(requireContext()).build()
        // The listener is added before prepare() so the first STATE_READY is caught; playback only
        // starts there, which is also when the loading view is hidden.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    viewBinding.loading.visibility = View.GONE
                    player?.play()
                }
            }
        })
        viewBinding.playerView.player = player

        // Muted unless the call explicitly asks for sound
        if (callDialBean?.data?.call?.mute != false) {
            player?.volume = 0f
        }

        val videoPath = callDialBean?.data?.call?.videoPath ?: ""
        player?.setMediaItem(MediaItem.fromUri(videoPath))
        player?.prepare()
        viewBinding.btnStop.setOnClickListener(this)
        viewBinding.btnGift.setOnClickListener(this)
        viewBinding.btnCoin.setOnClickListener(this)
        viewBinding.btnMic.setOnClickListener(this)
        viewBinding.btnCamera.setOnClickListener(this)
        viewBinding.btnCameraSwitch.setOnClickListener(this)

        viewBinding.btnChat.single(callback = { openCallDialog() })
    }

    /**
     * Shows the texture view, binds it to a canvas with aspect-fill scaling, starts the engine
     * preview, then turns on the front camera.
     */
    fun startPreview(engine: ZegoExpressEngine, textureView: TextureView?) {
        textureView?.visibility = View.VISIBLE
        val canvas = ZegoCanvas(textureView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        canvas.backgroundColor = Color.parseColor("#80FF9BAC")
        engine.startPreview(canvas)
        engine.enableCamera(true)
        engine.useFrontCamera(true)
    }

    /**
     * Starts the duration display with no initial delay.
     */
    override fun initTimer() {
        startRecordTime(0L)
    }

    /**
     * Shows the oldest waiting gift and drops it from the queue; an empty queue ends the chain, so
     * the banner area stays empty until the next enqueueGift.
     */
    fun showNextGift() {
        if (giftQueue.size == 0) {
            return
        }
        val giftBean = giftQueue[0]
        playGift(giftBean)
        giftQueue.remove(giftBean)
    }

    /**
     * time is the delay before the first tick, not a starting count: ticks count up from 0, so
     * with time 0 the label shows 0 at once and 1 a second later.
     */
    fun startRecordTime(time: Long) {
        val obd = Observable.interval(time, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { i ->
                viewBinding.tvDuration.text = TimeFormatter.formatDuration(i)
            }
        recordDisposable = obd
        presenter.addDisposable(recordDisposable!!)
    }

    /**
     * Picks the peer's id the opposite way from initView, by checking whether the current user is
     * toUser; for a peer id of 42 the path is from=freeVideoCall&toUserId=42&position=pick_up.
     */
    fun openCallDialog() {
        var userId: Long?
        val toUser = callDialBean?.data?.toUser
        val isFromMe = toUser != null && toUser.id == MyApplication.getCurrentUser().id
        if (isFromMe) {
            userId = callDialBean?.data?.fromUser?.id
        } else {
            userId = callDialBean?.data?.toUser?.id
        }
        val path = "from=freeVideoCall&toUserId=$userId&position=pick_up"
        CallLauncher.open(
            requireContext(),
            childFragmentManager,
            1, path
        )
    }

    /**
     * The SVGA animation plays at once for every gift whose animateType isn't 0 (a null type
     * included), apart from the banner queue. The banner shows at once only if the queue is empty
     * and no banner timer is running; otherwise the gift waits. Two gifts arriving a second apart:
     * the first shows, and the second waits for the first's exit animation.
     */
    fun enqueueGift(callGiftBean: CallGiftBean) {
        //不是中心播放礼物，出现svga礼物
        val i = callGiftBean.data?.gift?.animateType != 0
        if (i) {
            giftAnimator?.playAnimation(callGiftBean.data?.gift?.animateResource)
        }

        if (giftQueue.size == 0) {
            if (giftDisposable == null || giftDisposable!!.isDisposed) {
                playGift(callGiftBean)
            } else {
                giftQueue.add(callGiftBean)
            }
        } else {
            giftQueue.add(callGiftBean)
        }
    }

    fun playGift(callGiftBean: CallGiftBean) {
        addGiftView(callGiftBean)
    }

    /**
     * Replaces any banner on screen, cancelling its timer first so only one timer is ever live and
     * a stale onComplete can't remove the new banner.
     */
    fun addGiftView(giftBean: CallGiftBean) {
        if (viewBinding.vfConversationGift.childCount != 0) {
            val childAt: View = viewBinding.vfConversationGift.getChildAt(0)
            childAt.animation = AnimationUtils.loadAnimation(activity, R.anim.gift_out)
            viewBinding.vfConversationGift.removeView(childAt)
        }

        cancelGiftDelay()
        val giftItemBinding = GiftItemBinding.inflate(layoutInflater)
        ImageLoader.load(context, giftItemBinding.civGiftAvatar, giftBean.data?.fromUser?.avatar)
        giftItemBinding.tvGiftNickName.text = giftBean.data?.fromUser?.nickname
        giftItemBinding.tvGiftName.text = StringUtils.format(
            ResourceUtil.getString(
                context,
                R.string.gift_sent_format
            ),
            giftBean.data?.gift?.name
        )
        ImageLoader.load(context, giftItemBinding.ivGift, giftBean.data?.gift?.icon)
        giftItemBinding.tvGiftCount.text = StringUtils.format("×%d", giftBean.data?.number)

        // When the current user paid, the coin dialog's balance is refreshed, with 0 if the wallet
        // is missing.
        val fromMe = (giftBean.data?.call?.payUserId == MyApplication.getCurrentUser().id)
        if (fromMe) {
            coinDialog?.updateGold(giftBean.data?.payUserWallet?.gold ?: 0L)
        }
        val giftItemView = giftItemBinding.root
        giftItemView.animation = AnimationUtils.loadAnimation(activity, R.anim.gift_in)
        viewBinding.vfConversationGift.addView(giftItemView)
        // take(3) on a one-second interval completes about three seconds after the banner appears.
        // The disposable kept in onSubscribe lets cancelGiftDelay stop it, and a disposed timer
        // never reaches onComplete.
        Observable.interval(1, TimeUnit.SECONDS).take(3).compose(RxTransformers.applySchedulers()).subscribe(object :
            SimpleObserver<Long>() {
            override fun onSubscribe(d: Disposable) {
                giftDisposable = d
            }

            override fun onComplete() {
                // Takes the newest banner out with the exit animation; the listener set on that
                // animation is what moves on to the next queued gift.
                if (viewBinding.vfConversationGift.childCount != 0) {
                    val childAt: View = viewBinding.vfConversationGift
                        .getChildAt(viewBinding.vfConversationGift.childCount - 1)
                    childAt.animation = AnimationUtils.loadAnimation(activity, R.anim.gift_out)
                    viewBinding.vfConversationGift.removeView(childAt)
                    childAt.animation.setAnimationListener(AnimationEndListener(this@FakeVideoCallIngFragment))
                }
            }
        })
    }

    /**
     * Camera, camera switch, coin and gift all just open the call dialog. Stop asks for
     * confirmation and then only posts the free_video_call end event, so ending the call is left
     * to the event's receivers.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_camera, R.id.btn_camera_switch, R.id.btn_coin -> {
                openCallDialog()
            }

            R.id.btn_gift -> openCallDialog()
            R.id.btn_stop -> TwoButtonDialog.TwoButtonDialogBuilder() //停止
                .setContent(getString(R.string.end_call_content))
                .setTitle(getString(R.string.end_call_title))
                .setRightButton(getString(R.string.confirm)) {
                    EventBusUtil.post(
                        Event("free_video_call", "end")
                    )
                }
                .build().show(childFragmentManager)

            R.id.btn_mic -> {
                openCallDialog()
                // The mic button opens the call dialog and also shows a toast.
                ToastHelper.showToast(getString(R.string.mic_unavailable_tip))
            }
        }
    }

    /**
     * The player is detached from its view before release, and the banner timer is cancelled so
     * its onComplete can't touch views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.playerView.player = null
        player?.release()
        player = null
        ZegoEffectsUtils.getEngine().stopPreview()
        cancelGiftDelay()
    }

    /**
     * Turns the end of a banner's exit animation into a showNextGift call on the fragment it
     * holds.
     */
    class AnimationEndListener(private val fragment: FakeVideoCallIngFragment) :
        Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            fragment.showNextGift()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    /**
     * Disposing also stops the pending onComplete; clearing the field lets enqueueGift treat the
     * banner slot as free.
     */
    fun cancelGiftDelay() {
        if (giftDisposable != null) {
            giftDisposable!!.dispose()
            giftDisposable = null
        }
    }

    companion object {
        private const val EXTRA_CALL_DIAL_BEAN = "callDialBean"
    }
}
