/*
 * Home screen with four tab fragments in a ViewPager2. Swiping is turned off, so the nav items are
 * the only way to switch tabs. It also keeps the message badge in step with the unread count
 * posted on LiveDataBus. It opens a free call when a call invite arrives on the bus, and shows
 * offers from the stored user config once data is initialised.
 */
package com.syveza.app.mvp.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.cylatix.binding.MainNavBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import com.syveza.app.mvp.ui.fragment.MyFragment
import app.cylatix.syveza.chatroom.fm.ChatRoomListFm
import app.cylatix.syveza.fm.MessageFm
import app.cylatix.syveza.mvvm.repository.NIMRepository
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.fm.HomeFm
import app.cylatix.syveza.util.CallLauncher
import com.syveza.app.mvp.bean.UserConfigBean
import com.google.gson.JsonParser
import com.syveza.app.mvp.bean.UserBean
import utils.JsonUtils

/** Home: a pager of the tab fragments, switched from the nav items. */
class MainActivity : TransparentStatusBar2UI<MainNavBinding>() {

    /** Each tab: its nav item and its fragment. */
    private val tabs: List<Pair<View, () -> Fragment>> by lazy { listOf(mViewBinding.navHome to { HomeFm() }, mViewBinding.navChatroom to { ChatRoomListFm() }, mViewBinding.navMessage to { MessageFm() },
            mViewBinding.navMy to { MyFragment() }) }

    override fun initViews() {
        // Asks for the current unread total so the badge observer below receives a value.
        NIMRepository.postUnreadCount(this)
        LiveDataBus.with("TotalUnreadMessageCount", Int::class.java).observe(this) {
            // The count is capped for display. For example, 150 shows "99+", and 0 hides the
            // badge.
            mViewBinding.tvMessageTips.text = if (it > 99) "99+" else it.toString()
            mViewBinding.tvMessageTips.visibility = if (it > 0) View.VISIBLE else View.GONE
        }
        // Swiping is off, so pages change only through the nav click listeners below.
        mViewBinding.viewPage.isUserInputEnabled = false
        mViewBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Each call builds a fresh fragment from the tab's factory, because
            // FragmentStateAdapter may recreate pages.
            override fun createFragment(position: Int) = tabs[position].second()
        }
        mViewBinding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly one nav item, the current one, ends up selected.
                tabs.forEachIndexed { index, tab -> tab.first.isSelected = index == position }
            }
        })
        // false jumps straight to the tab without the smooth-scroll animation.
        tabs.forEachIndexed { index, tab -> tab.first.setOnClickListener { mViewBinding.viewPage.setCurrentItem(index, false) } }
        mViewBinding.navMatch.setOnClickListener { startActivity(android.content.Intent(this, app.cylatix.syveza.ui.MatchUI::class.java)) }
        // A user's free video call to me (push "call/invite" {fromUser}).
        LiveDataBus.with("ws/call/invite", String::class.java).observe(this) {
            // Expects a JSON object with data.fromUser as an object. Any other shape makes the
            // parse throw here.
            val from = JsonUtils.fromJson(JsonParser.parseString(it).asJsonObject["data"].asJsonObject["fromUser"].toString(), UserBean::class.java)
            VideoCallActivity.start(this, from.id, from, VideoCallActivity.TYPE_FREE)
        }
    }

    /** The offers in the config the login brought. */
    override fun initData() {
        // Reads the last value held on the bus once. When none has been posted, no offers are
        // shown.
        LiveDataBus.with("user_config", UserConfigBean::class.java).value?.let { CallLauncher.showConfigOffers(this, it) }
    }
}
