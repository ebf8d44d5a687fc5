/*
 * Shows a matched user's muted video beside the viewer's own camera preview and runs a 15-second
 * round in which a left heart lights at a random second; if the viewer has also lit the right
 * heart, the call flow opens. initView binds the user passed in the intent, and initObservers
 * binds each later match that the view model returns. A CountDownTimer drives the progress bar and
 * the reveal. When the timer ends or Next is tapped, the views reset and another random match is
 * requested. onPause stops the camera, playback and timer, and onResume restarts them from the
 * stored elapsed time.
 */
package app.cylatix.syveza.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Outline
import android.os.CountDownTimer
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cylatix.binding.MatchGuideResultBinding
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.entity.LiveStreamUserEntity
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.mvvm.vm.MatchGuideVM
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import ext.ViewClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.zego.ZegoEffectsUtils
import compat.PermissionCompat
import androidx.activity.result.contract.ActivityResultContracts
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import kotlin.random.Random
import image.ImageLoader

/**
 * The player, timer, elapsedTime, targetSecond and dialogShown fields are shared by the lifecycle
 * callbacks, the click handlers and the timer callbacks below.
 */
class MatchGuideResultUI : BaseTitle2UI<MatchGuideResultBinding>() {

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, false)

        // 拿到进入该页面传入的用户信息
        val userEntity = intent.getSerializableExtra("key_data") as LiveStreamUserEntity
        setTitleText(userEntity.nickname)
        setupTitleBar()

        mViewBinding.tvDesc.text = userEntity.intro
        ImageLoader.load(this, userEntity.portrait, mViewBinding.ivCover, 0, 10)
        // The !! throws if the entity has no url. No timer is started here; the first round's
        // timer comes from startCountDown in onResume.
        playVideo(userEntity.url!!)

        // This picks the reveal second for the first user; bindUserEntity picks a new one for each
        // later match.
        targetSecond = Random.nextInt(1, 15)

        mViewBinding.playerView.clipToOutline = true
        // Clips the player to a rounded rectangle of cornerRadius (10 dp in pixels), sized from
        // the view's current width and height; the preview below gets the same shape.
        mViewBinding.playerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: android.view.View?, outline: Outline?) {
                if (view != null) {
                    outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius * 1.0f)
                }
            }
        }
        mViewBinding.videoPreview.clipToOutline = true
        mViewBinding.videoPreview.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: android.view.View?, outline: Outline?) {
                if (view != null) {
                    outline?.setRoundRect(0, 0, view.width, view.height, cornerRadius * 1.0f)
                }
            }
        }

        ViewClickUtils.setOnClick(mViewBinding.cover2, ::onCoverClicked)
        ViewClickUtils.setOnClick(mViewBinding.btnNext, ::onNextClicked)
        ViewClickUtils.setOnClick(mViewBinding.heartContainer, ::onHeartClicked)

        // 支付成功后关闭页面
        LiveDataBus.with("ws/payment/success").observe(this) {
            finish()
        }
        LiveDataBus.with("recharge_dialog_result", RechargeDialogResultEntity::class.java).observe(this) {
            CallLauncher.handleRechargeResult(it, supportFragmentManager)
            // After an unpaid recharge, the heart state is cleared so the call can trigger again:
            // with dialogShown false the timer may call showCall again, and the right heart needs
            // a new tap.
            if (!it.isPaySuccess) {  // 代表未成功
                dialogShown = false
                mViewBinding.rightHeart.isInvisible = true
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        bindViewModel(viewModel)
        // Results arrive after startRandomMatch, which both Next and the timer's onFinish call.
        viewModel.matchResult.observe(this) {
            if (it.isSuccess()) {
                // 找到一个客户之后绑定信息并开始播放
                bindUserEntity(it.data!!)
            } else if (it.code == 4010) {
                // For code 4010 the message is shown in a dialog whose right button launches the
                // call with the same arguments as the heart path; any other failure only shows a
                // toast.
                TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(getString(R.string.a8y))
                    .setContent(it.msg)
                    .setLeftButton(getString(R.string.a2v))
                    .setRightButton(getString(R.string.aq)) {
                        it.dismiss()
                        CallLauncher.showCall(this, supportFragmentManager, 1, "MatchGuideResultUI")
                    }
                    .build()
                    .show(supportFragmentManager)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }
    }

    /**
     * Clears the hearts and texts the same way resetViewState does, then loads the new user's
     * media. It resets elapsedTime to zero so that the new timer runs the full 15000 ms.
     */
    private fun bindUserEntity(user: LiveStreamUserEntity) {
        setTitleText(user.nickname)
        mViewBinding.text1.text = getString(R.string.aep)
        mViewBinding.text2.isVisible = false
        mViewBinding.leftHeart.isInvisible = true
        mViewBinding.rightHeart.isInvisible = true

        mViewBinding.tvDesc.text = user.intro

        ImageLoader.load(this, user.portrait, mViewBinding.ivCover, 0, 10)

        targetSecond = Random.nextInt(1, 15)

        playVideo(user.url!!)

        elapsedTime = 0L
        startCountDown()
    }

    private fun playVideo(url: String) {
        // Releasing first keeps at most one ExoPlayer alive. cover1 hides the player until the
        // first STATE_READY, and playback starts on prepare because playWhenReady is set first.
        releasePlayer()
        mViewBinding.cover1.isVisible = true
        player = ExoPlayer.Builder(this).build().also { mp ->
            mp.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    if (playbackState == Player.STATE_READY) {
                        mViewBinding.cover1.isGone = true
                    }
                }
            })
            mp.setMediaItem(MediaItem.fromUri(url))
            mp.volume = 0f
            mViewBinding.playerView.player = mp
            mp.playWhenReady = true
            mp.prepare()
        }
    }

    /**
     * Starts the camera preview at once if permission is held; otherwise the request result goes
     * to onPermissionResult.
     */
    private fun onCoverClicked(view: android.view.View?) {
        if (PermissionCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraPreview()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onNextClicked(view: android.view.View?) {
        // The player is only paused here; playVideo releases it once the next match binds.
        // Cancelling the timer stops its onFinish from requesting a second match.
        player?.pause()
        cancelCountDown()
        resetViewState()
        viewModel.startRandomMatch()
    }

    private fun onHeartClicked(view: android.view.View?) {
        // Toggles the right heart: an INVISIBLE heart becomes visible and any other state becomes
        // invisible. If the left heart is already lit, the call opens now; otherwise the timer
        // opens it at targetSecond if the right heart is still lit then.
        mViewBinding.rightHeart.isInvisible = mViewBinding.rightHeart.visibility != android.view.View.INVISIBLE
        if (mViewBinding.leftHeart.isVisible && mViewBinding.rightHeart.isVisible) {
            dialogShown = true
            CallLauncher.showCall(this, supportFragmentManager, 1, "MatchGuideResultUI")
        } else {
            dialogShown = false
        }

    }

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startCameraPreview()
        } else {
            // On denial, the right button opens the app's system settings page so the camera can
            // be allowed by hand.
            TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.a8y))
                .setContent(getString(R.string.aeo))
                .setLeftButton(getString(R.string.a2v)) {
                    it.dismiss()
                }
                .setRightButton(getString(R.string.c)) {
                    it.dismiss()
                    PermissionUtils.launchAppDetailsSettings()
                }
                .build()
                .show(supportFragmentManager)
        }
    }

    private val viewModel by viewModels<MatchGuideVM>()

    private var player: ExoPlayer? = null

    private val cornerRadius = SizeUtils.dp2px(10f)

    // 随机目标秒（1-14）
    private var targetSecond = 0
    private var dialogShown = false


    // 进度条总时长
    private val totalDuration = 15000L
    // 定时器
    private var countDownTimer: CountDownTimer? = null
    // 已播放时长
    private var elapsedTime = 0L

    // 初始化重置文案
    private fun resetViewState() {
        mViewBinding.text1.text = getString(R.string.aep)
        mViewBinding.text2.isVisible = false
        mViewBinding.leftHeart.isInvisible = true
        mViewBinding.rightHeart.isInvisible = true
    }

    // 开启定时器
    private fun startCountDown() {
        // 停止旧的定时器
        countDownTimer?.cancel()

        // A resumed round runs only what is left. Paused at 6000 ms elapsed, the new timer lasts
        // 9000 ms, and a tick with 8900 ms left maps back to 6100 ms, so elapsedTime stays on the
        // full 15-second scale.
        val remainingTime = totalDuration - elapsedTime
        countDownTimer = object : CountDownTimer(remainingTime, 100) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedTime = totalDuration - millisUntilFinished
                runOnUiThread {
                    // With totalDuration at 15000 this check passes on every tick.
                    if (totalDuration % 1000 == 0L) {
                        val currentElapsedSeconds = (elapsedTime / 1000).toInt()
                        // Ticks come every 100 ms, so one second matches about ten ticks; for
                        // example, targetSecond 7 matches elapsedTime 7000 to 7999. dialogShown
                        // keeps showCall from firing again on the later ticks.
                        if (currentElapsedSeconds == targetSecond) {
                            mViewBinding.leftHeart.isVisible = true
                            mViewBinding.text1.text = getString(R.string.aeq)
                            // 两个按钮都亮了才跳转
                            if (mViewBinding.leftHeart.isVisible) {
                                if (mViewBinding.rightHeart.isVisible && !dialogShown) {
                                    dialogShown = true
                                    CallLauncher.showCall(this@MatchGuideResultUI, supportFragmentManager, 1, "MatchGuideResultUI")
                                }
                            }
                        }
                        // The second text line appears at second 5 whatever targetSecond is.
                        if (currentElapsedSeconds == 5){
                            mViewBinding.text2.isVisible = true
                        }
                    }
                    // 更新进度条
                    mViewBinding.progress.progress = elapsedTime.toInt()
                }
            }

            // The round's end frees the player and requests another match. elapsedTime is reset
            // only when that match reaches bindUserEntity.
            override fun onFinish() {
                runOnUiThread {
                    releasePlayer()
                    resetViewState()
                    mViewBinding.progress.progress = totalDuration.toInt()
                    viewModel.startRandomMatch()
                }
            }
        }
        countDownTimer?.start()
    }

    /**
     * Callers check the camera permission before this runs. Hiding cover2 reveals the preview
     * view.
     */
    private fun startCameraPreview() {
        val videoCanvas = ZegoCanvas(mViewBinding.videoPreview)
        videoCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        ZegoEffectsUtils.getEngine().startPreview(videoCanvas)
        mViewBinding.cover2.isVisible = false
    }

    // 停止定时器
    private fun cancelCountDown() {
        // Setting the timer to null makes later cancels do nothing, for example in onPause before
        // any round has started.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun stopCameraPreview() {
        // cover2 is shown again so the preview area stays covered while the camera is stopped.
        mViewBinding.cover2.isVisible = true
        ZegoEffectsUtils.getEngine().stopPreview()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        stopCameraPreview()
        cancelCountDown()
    }

    /**
     * Restarts what onPause stopped: the preview only if the camera is granted, playback if a
     * player exists and is not playing, and the timer from the saved elapsedTime.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCameraPreview()
        }
        player?.let {
            if (!it.isPlaying) {
                it.play()
            }
        }

        // 恢复计时
        startCountDown()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    private fun releasePlayer() {
        // The view is detached before the player is stopped and released, and any exception is
        // ignored. After a successful run player is null, so a repeat call does nothing.
        try {
            mViewBinding.playerView.player = null
            player?.stop()
            player?.release()
            player = null
        } catch (_: Exception) {
        }
    }
}
