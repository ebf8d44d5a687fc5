/*
 * Hosts two pages in a ViewPager2, FollowFm at position 0 and FansFm at position 1, under a
 * two-tab header. Tab taps only set the pager's current item. Every page change, by tap or swipe,
 * reaches updateTabStyle through the OnPageChangeCallback, so the header styling follows the
 * pager. The boolean extra key_param picks the page shown first.
 */
package app.cylatix.syveza.ui

import android.graphics.Color
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.cylatix.binding.FollowBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.fm.FansFm
import app.cylatix.syveza.fm.FollowFm
import app.cylatix.syveza.mvvm.vm.FollowVM
import com.blankj.utilcode.util.BarUtils
import adapter.ChatroomPagerAdapter

/**
 * 关注列表
 */
class FollowUI: TransparentStatusBar2UI<FollowBinding>() {

    private val viewModel by viewModels<FollowVM>()
    /**
     * Never reassigned in this class; it is handed to the base class through
     * isTransparentStatusBar.
     */
    private var transparentStatusBar2: Boolean = true

    private fun dispatchPageSelected(position: Int) {
        updateTabStyle(position)
    }

    private fun onBackClick(v: android.view.View) {
        finish()
    }

    private fun onTab1Click(v: android.view.View) {
        binding.viewPage.setCurrentItem(0)
    }

    private fun onTab2Click(v: android.view.View) {
        binding.viewPage.setCurrentItem(1)
    }

    override fun isTransparentStatusBar(): Boolean = transparentStatusBar2

    /**
     * The selected tab gets the accent color, 22sp text and a visible indicator. The other tab
     * gets grey, 18sp text and an INVISIBLE indicator, which keeps its space so the header does
     * not shift. Positions other than 0 and 1 change nothing.
     */
    private fun updateTabStyle(currentItem: Int) {
        when (currentItem) {
            0 -> {
                binding.tvTab1.setTextColor(Color.parseColor("#EB6300"))
                binding.tvTab1.textSize = 22f
                binding.tab1Indicator.visibility = android.view.View.VISIBLE

                binding.tvTab2.setTextColor(Color.parseColor("#C7C4CC"))
                binding.tvTab2.textSize = 18f
                binding.tab2Indicator.visibility = android.view.View.INVISIBLE
            }
            1 -> {
                binding.tvTab2.setTextColor(Color.parseColor("#EB6300"))
                binding.tvTab1.textSize = 18f
                binding.tab2Indicator.visibility = android.view.View.VISIBLE

                binding.tvTab1.setTextColor(Color.parseColor("#C7C4CC"))
                binding.tvTab2.textSize = 22f
                binding.tab1Indicator.visibility = android.view.View.INVISIBLE
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        attachViewModel(viewModel)
    }

    override fun initView() {
        super.initView()

        BarUtils.setStatusBarLightMode(this, false)

        val callFollowingsPage = intent.getBooleanExtra("key_param", false)
        // For example, key_param=true opens the followings page (0), while a missing or false
        // extra opens the fans page (1).
        val initialPosition = if (callFollowingsPage) 0 else 1

        val fragments = listOf(FollowFm(), FansFm())
        binding.viewPage.adapter = ChatroomPagerAdapter(this, fragments)
        // A limit of 2 covers both pages, so both fragments are created up front and kept while
        // switching.
        binding.viewPage.offscreenPageLimit = 2
        // Registered before setCurrentItem, so the initial jump is also routed to updateTabStyle.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                dispatchPageSelected(position)
            }
        })
        // Passing false jumps straight to the page without the scroll animation.
        binding.viewPage.setCurrentItem(initialPosition, false)

        binding.flTitleBack.setOnClickListener(::onBackClick)
        binding.tvTab1.setOnClickListener(::onTab1Click)
        binding.tvTab2.setOnClickListener(::onTab2Click)
    }
}
