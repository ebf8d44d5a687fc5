/*
 * Three tabs over a ViewPager2, each page a RecommendChatRoomFm. Tab taps move the pager, and each
 * page change restyles the tabs, so the highlight follows both taps and swipes.
 */
package app.cylatix.syveza.chatroom.fm

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import adapter.ChatroomPagerAdapter
import app.cylatix.binding.TabsBinding
import base.BaseVbFragment

/** My rooms: the rooms I follow, my history and the rooms I joined, one tab each. */
class MyChatRoomFm : BaseVbFragment<TabsBinding>() {

    override fun initViews(view: View) {
        super.initViews(view)
        val tabs = listOf(
            mViewBinding.tabFollow to mViewBinding.tabFollowIndicator,
            mViewBinding.tabHistory to mViewBinding.tabHistoryIndicator,
            mViewBinding.tabJoin to mViewBinding.tabJoinIndicator,
        )
        // Page i gets type i + 1, so follow, history and join ask for types 1, 2 and 3; type 0
        // stays with the default recommended list.
        mViewBinding.viewPage.adapter = ChatroomPagerAdapter(this, tabs.indices.map { RecommendChatRoomFm().withType(it + 1) })
        mViewBinding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // All three tabs are restyled on each change, so exactly one shows the orange text
                // and its indicator.
                tabs.forEachIndexed { index, (tab, indicator) -> styleTab(tab, indicator, index == position) }
            }
        })
        // A tap only moves the pager; the styling then comes from onPageSelected.
        tabs.forEachIndexed { index, (tab, _) -> tab.setOnClickListener { mViewBinding.viewPage.currentItem = index } }
    }

    private fun styleTab(tab: TextView, indicator: View, selected: Boolean) {
        tab.setTextColor(Color.parseColor(if (selected) "#EB6300" else "#8E8F92"))
        indicator.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
