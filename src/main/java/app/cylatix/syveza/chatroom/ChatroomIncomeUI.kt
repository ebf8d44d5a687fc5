/*
 * Shows two chatroom fragments in a ViewPager2 with swiping turned off, switched by two text tabs.
 * Tab clicks only move the pager, and the page-change callback then calls selectTab, which
 * restyles the tabs using currentTab to know which one to put back to the default style. While the
 * screen exists, push and sound are turned off on the application singleton, and onDestroy turns
 * them back on.
 */
package app.cylatix.syveza.chatroom

import adapter.ChatroomPagerAdapter
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.fm.ChatroomFlowFm
import app.cylatix.syveza.chatroom.fm.ChatroomSoundWaveFm
import com.syveza.app.mvp.application.MyApplication
import app.cylatix.binding.SoundEditBinding
import ext.singleClick

class ChatroomIncomeUI : TransparentStatusBar2UI<SoundEditBinding>() {
    /**
     * Index of the tab currently styled as selected, read by selectTab to reset that tab before it
     * is overwritten.
     */
    var currentTab = 0

    override fun initObservers() {
        super.initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns back on the push and sound flags that initViews turned off.
        MyApplication.getInstance().pushEnabled = true
        MyApplication.getInstance().soundEnabled = true
    }
    
    override fun initViews() {
        super.initViews()
        MyApplication.getInstance().pushEnabled = false
        MyApplication.getInstance().soundEnabled = false
        mViewBinding.tvBack.setOnClickListener { finish() }
        
        val fragments = listOf(
            ChatroomSoundWaveFm(),
            ChatroomFlowFm()
        )
        
        val adapter = ChatroomPagerAdapter(this, fragments)
        // With swiping disabled, the page changes only through the tab clicks below.
        mViewBinding.vp.isUserInputEnabled = false
        mViewBinding.vp.adapter = adapter



        // Tab styling changes only here, so the tab look follows whatever page the pager actually
        // lands on.
        mViewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
        
        mViewBinding.tvSoundWave.singleClick {
            // Skips the call when this page is already shown; false switches pages without a
            // scroll animation.
            if (mViewBinding.vp.currentItem != 0) mViewBinding.vp.setCurrentItem(0, false)
        }

        mViewBinding.tvFlow.singleClick {
            if (mViewBinding.vp.currentItem != 1) mViewBinding.vp.setCurrentItem(1, false)
        }
    }
    
    /**
     * Only positions 0 and 1 are handled; any other value leaves both tabs as they are.
     */
    fun resetTabStyle(position: Int) {
        val defaultColor = Color.parseColor("#8E8F92")
        when(position) {
            0 -> {
                mViewBinding.tvSoundWave.setTextColor(defaultColor)
                mViewBinding.tvSoundWave.textSize = 20f
            }
            1 -> {
                mViewBinding.tvFlow.setTextColor(defaultColor)
                mViewBinding.tvFlow.textSize = 20f
            }
        }
    }
    
    fun selectTab(position: Int) {
        // The old tab is reset before currentTab is overwritten, e.g. going from 0 to 1 turns tab
        // 0 grey at 20f and tab 1 orange at 24f.
        resetTabStyle(currentTab)
        currentTab = position
        val selectedColor = Color.parseColor("#EB6300")
        
        when(position) {
            0 -> {
                mViewBinding.tvSoundWave.setTextColor(selectedColor)
                mViewBinding.tvSoundWave.textSize = 24f
            }
            1 -> {
                mViewBinding.tvFlow.setTextColor(selectedColor)
                mViewBinding.tvFlow.textSize = 24f
            }
        }
    }
}
