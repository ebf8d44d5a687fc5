/*
 * Shows a bottom dialog, 609dp tall, with three score pages for the day, week and month periods in
 * a ViewPager2, kept in step with a radio group above it. Each page is built by FmChatroomScore's
 * factory from a params object whose period string comes from toPeriod. Checking a radio button
 * moves the pager, and swiping the pager checks the matching button. The index constants must
 * therefore match the page order in the list and the button ids in both when blocks. The close
 * icon dismisses the dialog, and the rule icon opens RuleDialog inside it.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import app.cylatix.binding.DialogScoreBinding
import app.cylatix.syveza.chatroom.entity.ChatroomScoreFmParams
import app.cylatix.syveza.chatroom.fm.FmChatroomScore
import com.blankj.utilcode.util.SizeUtils
import adapter.ChatroomPagerAdapter
import base.BaseBindingDialog

class ChatroomScoreDialog : BaseBindingDialog<DialogScoreBinding>() {
    override fun getDialogHeight() = SizeUtils.dp2px(609f)
    override fun getGravity() = Gravity.BOTTOM

    /**
     * Page positions that also serve as the keys for toPeriod, so the list in onInitView must keep
     * the order 0, 1, 2.
     */
    private val dayIndex = 0
    private val weekIndex = 1
    private val monthIndex = 2

    override fun onInitView() {
        super.onInitView()

        // The list order fixes each period's pager position: the page built from dayIndex sits at
        // position 0, week at 1 and month at 2.
        val fmList: ArrayList<FmChatroomScore> = arrayListOf(
            FmChatroomScore.FmChatroomScoreFactory.newInstance(buildParams(dayIndex)),
            FmChatroomScore.FmChatroomScoreFactory.newInstance(buildParams(weekIndex)),
            FmChatroomScore.FmChatroomScoreFactory.newInstance(buildParams(monthIndex)),
        )

        val adapter = ChatroomPagerAdapter(this, fmList)

        mViewBinding.rgTimeSpan.setOnCheckedChangeListener { group, checkedId ->
            onTimeSpanChecked(group, checkedId)
        }

        mViewBinding.ivClose.setOnClickListener {
            onCloseClick(it)
        }

        mViewBinding.ivRule.setOnClickListener {
            onRuleClick(it)
        }

        mViewBinding.vp.adapter = adapter

        // Keeps the radio group in step after a swipe. Checking a button here also fires
        // onTimeSpanChecked, which then asks for the position that is already current.
        mViewBinding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    dayIndex -> mViewBinding.rgTimeSpan.check(mViewBinding.rbDay.id)
                    weekIndex -> mViewBinding.rgTimeSpan.check(mViewBinding.rbWeek.id)
                    monthIndex -> mViewBinding.rgTimeSpan.check(mViewBinding.rbMonth.id)
                }
            }
        })
    }

    private fun buildParams(index: Int): ChatroomScoreFmParams {
        val params = ChatroomScoreFmParams()
        params.setPeriod(toPeriod(index))
        return params
    }

    /**
     * Maps a page index to the period string given to that page. Any index other than 0 or 1,
     * negatives included, falls to the else branch, so toPeriod(2) and toPeriod(7) both return
     * "month".
     */
    fun toPeriod(index: Int): String {
        return when (index) {
            dayIndex -> {
                "day"
            }
            weekIndex -> {
                "week"
            }
            else -> {
                "month"
            }
        }
    }

    // 点击规则说明
    private fun onRuleClick(view: View) {
        val dialog = RuleDialog()
        // Shown through childFragmentManager, so the rule dialog is owned by this dialog's
        // fragment rather than by the activity.
        dialog.show(childFragmentManager)
    }

    private fun onCloseClick(view: View) {
        // Allows state loss, so the dismiss is committed even after the host has saved its state,
        // instead of throwing.
        dismissAllowingStateLoss()
    }

    /**
     * Drives the pager from the radio group. A checked id that matches none of the three buttons
     * leaves the current page unchanged.
     */
    private fun onTimeSpanChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // 日，周，月
            mViewBinding.rbDay.id -> mViewBinding.vp.currentItem = dayIndex
            mViewBinding.rbWeek.id ->
                mViewBinding.vp.currentItem = weekIndex
            mViewBinding.rbMonth.id -> mViewBinding.vp.currentItem = monthIndex
        }
    }
}
