/*
 * Drives a random-match guide screen: it lists random users in a RecyclerView that a timer
 * advances, shows the local camera preview through the Zego engine, and starts a match through
 * MatchGuideVM. Views are wired in initViews, and initObservers turns the view model's matchResult
 * and randomUsers into navigation, dialogs or scrolling. onResume reloads the users and resumes
 * the preview when the camera permission is already held, and onPause stops both the preview and
 * the timer. Camera permission requests return to onCameraPermissionResult, which either starts
 * the preview or offers the app settings page.
 */
package app.cylatix.syveza.fm

import adapter.UserAvatarAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Outline
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.VideoMatchBinding
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.mvvm.vm.MatchGuideVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.zego.ZegoEffectsUtils
import compat.PermissionCompat
import androidx.activity.result.contract.ActivityResultContracts
import ext.setOnDebounceClick
import base.BaseVbFragment
import image.ImageLoader
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import java.util.Timer
import java.util.TimerTask

class MatchGuideFm : BaseVbFragment<VideoMatchBinding>() {

    private var scrollTimer: Timer? = null
    private val viewModel by viewModels<MatchGuideVM>()
    private lateinit var randomUserAdapter: UserAvatarAdapter
    private var currentIndex = 0
    private val cornerRadius = SizeUtils.dp2px(10f)
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, before any click can call launch.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onCameraPermissionResult(granted)
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Always returns true, so the RecyclerView never gets drag or fling events and only
     * scrollToNextUser moves it.
     */
    private fun consumeTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun onCoverClick(view: View) {
        // Only logs the rationale flag; the branch below depends solely on the current grant
        // state.
        LogUtils.d(requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
        if (PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCameraPreview()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun onStartClick(view: View) {
        viewModel.startRandomMatch()
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            startCameraPreview()
        } else {
            // When the permission is denied, the right button dismisses the dialog and opens this
            // app's system settings page.
            TwoButtonDialog.TwoButtonDialogBuilder().setTitle(getString(R.string.a8y))
                .setContent(getString(R.string.aeo)).setLeftButton(getString(R.string.a2v)) { dialog ->
                    dialog.dismiss()
                }.setRightButton(getString(R.string.c)) { dialog ->
                    dialog.dismiss()
                    PermissionUtils.launchAppDetailsSettings()
                }.build().show(requireActivity().supportFragmentManager)
        }
    }

    override fun initViews(view: View) {
        super.initViews(view)
        binding.viewTitleBar.layoutParams.let {
            (it as ViewGroup.MarginLayoutParams).topMargin = BarUtils.getStatusBarHeight()
        }
        binding.btnTitleBack.setOnDebounceClick({ onBackClick(it) })

        // 加载本人头像
        ImageLoader.loadImage(
            context = requireContext(),
            source = MyApplication.getCurrentUser().avatar,
            target = binding.ivMale,
            loadErrorResId = R.mipmap.kk
        )

        // 初始化适配器
        randomUserAdapter = UserAvatarAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = randomUserAdapter

        // 拦截触摸事件，禁止用户手动滑动 recyclerView
        binding.recyclerView.setOnTouchListener { view, event ->
            consumeTouch(view, event)
        }
        // The outline is built from the view's current width and height, so the rounded clip
        // follows any size change.
        binding.recyclerView.clipToOutline = true
        binding.recyclerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null && outline != null) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height, cornerRadius * 1f
                    )
                }
            }
        }

        binding.videoPreview.clipToOutline = true
        binding.videoPreview.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null && outline != null) {
                    outline.setRoundRect(
                        0, 0, view.width, view.height, cornerRadius * 1f
                    )
                }
            }
        }

        binding.cover2.setOnDebounceClick({ onCoverClick(it) })

        binding.btnStart.setOnDebounceClick({ onStartClick(it) })
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        getBaseUI()?.bindViewModel(viewModel)
        // Three outcomes: success opens the live stream with result.data, which the !! requires to
        // be non-null on success; code 4010 shows a two-button dialog whose right button calls
        // CallLauncher with 1 and this class name; any other result shows its message as a toast.
        viewModel.matchResult.observe(this) { result ->
            when {
                result.isSuccess -> {
                    ActivityRouteUtils.startLiveStream(requireContext(), result.data!!)
                }
                result.code == 4010 -> {
                    TwoButtonDialog.TwoButtonDialogBuilder()
                        .setTitle(getString(R.string.a8y))
                        .setContent(result.msg)
                        .setLeftButton(getString(R.string.a2v))
                        .setRightButton(getString(R.string.aq)) { dialog ->
                            CallLauncher.startCallForActivity(
                                requireContext(),
                                requireActivity().supportFragmentManager,
                                1,
                                "MatchGuideFm"
                            )
                            dialog.dismiss()
                        }.build()
                        .show(childFragmentManager)
                }
                else -> {
                    ToastUtils.showShort(result.msg)
                }
            }
        }
        // A null or empty list leaves cover1 showing; otherwise scrolling restarts from the top
        // before the new list is bound.
        viewModel.randomUsers.observe(this) { users ->
            if (users.isNullOrEmpty()) {
                binding.cover1.visibility = View.VISIBLE
            } else {
                startScrolling()
                randomUserAdapter.setData(users.toMutableList())
                binding.cover1.visibility = View.GONE
            }
        }
        // Recharge results posted on the bus under this key are passed to CallLauncher together
        // with this fragment's child FragmentManager.
        LiveDataBus.with("recharge_dialog_result", RechargeDialogResultEntity::class.java)
            .observe(this) {
                CallLauncher.handleRechargeResult(it, childFragmentManager)
            }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the list, and through its observer the scroll timer that
        // onPause stopped, comes back each time the screen returns.
        viewModel.getRandomUser()
        if (PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCameraPreview()
        }
    }

    override fun onPause() {
        super.onPause()
        stopCameraPreview()
        stopScrolling()
    }

    private fun startCameraPreview() {
        // ASPECT_FILL fills the rounded preview view, cropping rather than letterboxing; hiding
        // cover2 then reveals the preview.
        ZegoEffectsUtils.getEngine().startPreview(ZegoCanvas(binding.videoPreview).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
        binding.cover2.visibility = View.GONE
    }

    private fun stopCameraPreview() {
        binding.cover2.visibility = View.VISIBLE
        ZegoEffectsUtils.getEngine().stopPreview()
    }

    // 每 2 秒在主线程切换到下一位随机用户
    private fun startScrolling() {
        currentIndex = 0
        binding.recyclerView.scrollToPosition(0)
        scrollTimer?.cancel()
        scrollTimer = Timer()
        scrollTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own background thread, so the scroll is posted to
                // the main thread that owns the views.
                binding.root.post {
                    scrollToNextUser()
                }
            }
        }, 2000, 2000)
    }

    private fun stopScrolling() {
        scrollTimer?.cancel()
        scrollTimer = null
    }

    /**
     * Advances one page at a time by scrolling a full RecyclerView height, then wraps to the top.
     * For example, with 3 items the index goes 0, 1, 2 and then back to 0.
     */
    private fun scrollToNextUser() {
        if (currentIndex + 1 < randomUserAdapter.itemCount) {
            currentIndex++
            binding.recyclerView.smoothScrollBy(0, binding.recyclerView.height)
        } else {
            currentIndex = 0
            binding.recyclerView.scrollToPosition(0)
        }
        // After the index is updated, the avatar of the user now in view is loaded into ivFemale,
        // with R.mipmap.kj used if the load fails.
        val userBean = randomUserAdapter.data?.get(currentIndex)
        ImageLoader.loadImage(
            context = requireContext(),
            source = userBean?.avatar,
            target = binding.ivFemale,
            loadErrorResId = R.mipmap.kj
        )
    }
}
