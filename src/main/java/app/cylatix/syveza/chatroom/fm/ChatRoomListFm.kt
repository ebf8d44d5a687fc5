/*
 * Hosts a two-page ViewPager2 (recommended rooms and the user's own rooms) under custom tab
 * headers, plus top icons that open other screens and a VIP guide overlay. Page changes are the
 * only path to selectTab, which restyles the headers using currentTab as the previous selection.
 * The settings icon either opens a popup at once or asks the shared view model for verification
 * status, and the reply LiveData then opens the popup. The popup is built once and reused, and its
 * rows switch between verification and room creation each time it is shown.
 */
package app.cylatix.syveza.chatroom.fm

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.vm.ChatRoomListVM
import app.cylatix.syveza.dialog.ConfirmDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R

import com.base.common.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.syveza.app.mvp.application.MyApplication
import com.example.common.base.ui.BaseUI

import adapter.ChatroomPagerAdapter
import base.BaseVbFragment
import app.cylatix.binding.MainTabBinding
import util.ResourceUtil
import ext.onClick
import androidx.core.widget.PopupWindowCompat

class ChatRoomListFm : BaseVbFragment<MainTabBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    private val viewModel: ChatRoomListVM by activityViewModels()
    /**
     * Index of the header currently styled as selected; selectTab reads it to unstyle the old
     * header before overwriting it.
     */
    private var currentTab = 0
    /**
     * Created lazily by showPopupWindow; the row handlers dereference it with !! because they can
     * only run from views inside it.
     */
    private var popupWindow: PopupWindow? = null

    override fun initViews(view: View) {
        super.initViews(view)
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        mViewBinding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mViewBinding.viewPage.adapter = ChatroomPagerAdapter(
            this, listOf(RecommendChatRoomFm(), MyChatRoomFm())
        )

        // Tab clicks only change the page, so header restyling always flows through this callback.
        mViewBinding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })

        mViewBinding.tabMessage.onClick({ onMessageTabClick(it) })
        mViewBinding.tabMy.onClick({ onMyTabClick(it) })
        mViewBinding.ivRank.onClick({ onRankClick(it) })
        mViewBinding.ivSetting.onClick({ onSettingClick(it) })
        mViewBinding.ivWallet.onClick({ onWalletClick(it) })
        mViewBinding.ivSearch.onClick({ onSearchClick(it) })
        mViewBinding.viewPage.currentItem = 0
        mViewBinding.vipGuide.setOnTouchListener { v, event -> onVipGuideTouch(v, event) }

        mViewBinding.btnConfirm.onClick({ onVipClick(it) })
    }


    override fun initObservers(view: View) {
        super.initObservers(view)
        // The view model is bound only when the activity is a BaseUI or BaseActivity; any other
        // host skips binding.
        when (val act = activity) {
            is BaseUI -> act.bindViewModel(viewModel)
            is BaseActivity<*> -> act.bindViewModel(viewModel)
        }
        // The emitted value is ignored; any emission opens the popup, completing the request made
        // in onSettingClick.
        viewModel.verificationStatusData().observe(this) {
            showPopupWindow()
        }
        viewModel.createRoomData().observe(this) {
            if (it.isSuccess) {
                // A successful result is assumed to carry non-null room data.
                ActivityRouteUtils.startChatRoom(requireContext(), it.data!!)
            } else {
                ToastUtils.showShort(it.msg)
            }
        }

        viewModel.applyEvent().observe(this) {
            ActivityRouteUtils.startApply(requireContext())
        }

        // After a purchase event the guide hides at once; onResume recomputes it from the current
        // user on the next resume.
        LiveDataBus.with("ws/vip/purchase/success").observe(this) {
            mViewBinding.vipGuide.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown only for users who are neither VIP nor chatroom anchor.
        mViewBinding.vipGuide.visibility = if (!MyApplication.getCurrentUser().isVip && !MyApplication.getCurrentUser().isChatroomAnchor) View.VISIBLE else View.GONE
    }

    // =========================
    // 点击事件聚合
    // =========================

    private fun onMessageTabClick(view: View) {
        // Passing false jumps without the smooth-scroll animation; the guard skips a redundant
        // page set.
        if (mViewBinding.viewPage.currentItem != 0) mViewBinding.viewPage.setCurrentItem(0, false)
    }

    private fun onMyTabClick(view: View) {
        if (mViewBinding.viewPage.currentItem != 1) mViewBinding.viewPage.setCurrentItem(1, false)
    }

    private fun onRankClick(view: View) {
        ActivityRouteUtils.startWeb(
            requireContext(),
            getString(R.string.ao),
            "https://webapp.example/pages/wealthList/index"
        )
    }

    private fun onSettingClick(view: View) {
        // When either check fails, the popup waits for the verification status reply observed in
        // initObservers.
        if (viewModel.isVerified() && viewModel.canCreateRoom()) {
            showPopupWindow()
        } else {
            viewModel.requestVerificationStatus()
        }
    }

    private fun onWalletClick(view: View) {
        ActivityRouteUtils.startWallet(requireContext())
    }

    private fun onSearchClick(view: View) {
        ActivityRouteUtils.startSearch(requireContext())
    }

    /** Swallows touches so they don't reach the views below the VIP guide. */
    private fun onVipGuideTouch(view: View, event: MotionEvent): Boolean {
        return true
    }

    private fun onVipClick(view: View) {

        CallLauncher.launchVip(requireContext(), childFragmentManager, "ChatRoomListFm-VIP")
    }

    private fun onVerificationClick(view: View) {
        popupWindow!!.dismiss()
        // State 1 opens the verification result page; any other state opens the verification form.
        if (viewModel.verificationState() == 1) {
            ActivityRouteUtils.startVerificationResult(requireActivity())
        } else {
            openVerification()
        }
    }

    /**
     * Creation results arrive through the createRoomData observer; otherwise a dialog explains why
     * creation is refused, and the popup closes in both cases.
     */
    private fun onCreateRoomClick(view: View) {
        if (viewModel.canCreateRoom()) {
            viewModel.createRoom()

        } else {
            ConfirmDialog.ConfirmDialogBuilder().setTitle(getString(R.string.a8y))
                .setContent(getString(R.string.u1)).setConfirmButton(getString(R.string.af)) {
                    it.dismiss()
                }.build().show(childFragmentManager)
        }
        popupWindow!!.dismiss()
    }

    private fun openVerification() {
        ActivityRouteUtils.startVerification(requireContext())
    }

    /**
     * Only indices 0 and 1 are handled; any other index leaves both headers unchanged.
     */
    private fun resetTabStyle(index: Int) {
        val colorUnselected = Color.parseColor("#8E8F92")
        when (index) {
            0 -> {
                mViewBinding.tabMessage.setTextColor(colorUnselected)
                mViewBinding.tabMessage.textSize = 20f
                mViewBinding.tabMessageIndicator.visibility = View.GONE
            }

            1 -> {
                mViewBinding.tabMy.setTextColor(colorUnselected)
                mViewBinding.tabMy.textSize = 20f
                mViewBinding.tabMyIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Example: with currentTab 0 and a swipe to page 1, tabMessage turns grey at 20sp with its
     * indicator hidden, then tabMy turns orange at 24sp with its indicator shown.
     */
    private fun selectTab(index: Int) {
        resetTabStyle(currentTab)
        currentTab = index
        val colorSelected = Color.parseColor("#EB6300")
        when (index) {
            0 -> {
                mViewBinding.tabMessage.setTextColor(colorSelected)
                mViewBinding.tabMessage.textSize = 24f
                mViewBinding.tabMessageIndicator.visibility = View.VISIBLE
            }

            1 -> {
                mViewBinding.tabMy.setTextColor(colorSelected)
                mViewBinding.tabMy.textSize = 24f
                mViewBinding.tabMyIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun showPopupWindow() {
        if (popupWindow == null) {
            // Assumes the fragment is attached to a FragmentActivity; the cast throws otherwise.
            val activity = context as FragmentActivity
            val popupContentView = View.inflate(activity, R.layout.yq, null)
            val drawable = ResourceUtil.getDrawable(activity, R.mipmap.u)
            drawable?.isAutoMirrored = true
            popupContentView.background = drawable
            popupWindow = PopupWindow(popupContentView, WRAP_CONTENT, WRAP_CONTENT)
            with(popupWindow!!.contentView) {
                // Listeners are attached only on first construction, since later calls reuse the
                // same content view.
                findViewById<ConstraintLayout>(R.id.j3).setOnClickListener { onVerificationClick(it) }
                findViewById<ConstraintLayout>(R.id.i8).setOnClickListener { onCreateRoomClick(it) }
                popupWindow!!.isOutsideTouchable = true // 允许点击PopupWindow之外关闭PopupWindow！
                // A focusable popup takes input focus, so the back key dismisses it instead of
                // reaching the activity.
                popupWindow!!.isFocusable = true
            }
        }
        // Runs on every show so exactly one row is visible: create room when verified,
        // verification otherwise.
        with(popupWindow!!.contentView) {
            val clVerification = findViewById<ConstraintLayout>(R.id.j3)
            val clCreateRoom = findViewById<ConstraintLayout>(R.id.i8)
            clCreateRoom.isVisible = viewModel.isVerified()
            clVerification.isVisible = !viewModel.isVerified()
        }

        // Drops below the settings icon, end-aligned to it and nudged 1dp left by the negative x
        // offset.
        PopupWindowCompat.showAsDropDown(
            popupWindow!!,
            mViewBinding.ivSetting,
            -ResourceUtil.dp2px(requireContext(), 1f),
            0,
            Gravity.END
        )
    }


}
