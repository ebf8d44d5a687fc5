/*
 * Shows a pull-to-refresh, load-more list of withdrawal records limited to a start and end date
 * held in two text views. The refresh layout's listeners call loadData, which asks IncomeVM for a
 * page at an offset. The observed result is pushed into the adapter and ends both animations.
 * Dates default to the 1st of the current month through today in GMT+8, and picking a new date
 * triggers a refresh, which restarts paging at offset 0.
 */
package app.cylatix.syveza.chatroom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.adapter.WithdrawalHistoryAdapter
import app.cylatix.syveza.chatroom.vm.IncomeVM
import app.cylatix.sugar.R
import app.cylatix.binding.DateRangeListBinding as WithdrawalHistoryBinding
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import timeformat.TimeFormatter
import util.SpaceItemDecoration
import ext.onClick
import util.ResourceUtil
import util.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class WithdrawalHistoryActivity : BaseTitle2UI<WithdrawalHistoryBinding>() {

    /**
     * Offset of the last request; the observer compares it with 0 to tell a first page from a
     * follow-on page.
     */
    var offset = 0

    private val viewModel: IncomeVM by viewModels()
    lateinit var historyAdapter: WithdrawalHistoryAdapter

    //获取数据
    fun loadData(isFirst: Boolean = true) {
        // A first load starts at 0 and a follow-on load starts after the rows already shown; for
        // example, 20 rows give offset 20, and a null list gives 0.
        offset = if (isFirst) 0 else historyAdapter.data?.size ?: 0
        // The range is read from the visible text, so whatever a picker last wrote is what gets
        // queried.
        viewModel.getWithdrawalList(
            pageOffset = offset,
            startTime = mViewBinding.tvStartDate.text.toString(),
            endTime = mViewBinding.tvEndDate.text.toString()
        )
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.getWithdrawalListData().observe(this@WithdrawalHistoryActivity) {

            // Both animations end on every result because one observer serves both refresh and
            // load-more.
            mViewBinding.srl.finishRefresh()
            mViewBinding.srl.finishLoadMore()
            // The second argument is true only when the request began at offset 0.
            historyAdapter.setData(it.data?.list?.toMutableList(), offset == 0)
        }

    }

    override fun initViews() {
        super.initViews()
        setPageTitle(getString(R.string.withdrawal_history))

        // 获取中国时区的 SimpleDateFormat 对象
        val sdf = SimpleDateFormat("yyyy-MM-dd").apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }

        // Today is the end date and the 1st of the same month is the start, both in GMT+8; for
        // example, on the 17th the range runs from the 1st to the 17th.
        val endDate = TimeUtils.getNowString(sdf)
        val calendar = Calendar.getInstance(sdf.timeZone).apply {
            time = Date()
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val startDate = sdf.format(calendar.time)

        mViewBinding.tvStartDate.text = startDate
        mViewBinding.tvEndDate.text = endDate


        historyAdapter = WithdrawalHistoryAdapter().setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.empty_no_list, null)
        ) as WithdrawalHistoryAdapter
        mViewBinding.rv.adapter = historyAdapter

        mViewBinding.rv.layoutManager = LinearLayoutManager(this)
        mViewBinding.rv.addItemDecoration(
            SpaceItemDecoration().setSpacePx(SizeUtils.dp2px(10f))
        )

        mViewBinding.srl.setOnRefreshListener {
            loadData(true)
        }
        mViewBinding.srl.setOnLoadMoreListener {
            loadData(false)
        }

        mViewBinding.tvStartDate.onClick({
            // The earliest start is 30 days before now, and the latest is the chosen end date, or
            // now when none is set.
            val endDateC = Calendar.getInstance()
            val minDate = Calendar.getInstance()
            minDate.set(Calendar.YEAR, endDateC.get(Calendar.YEAR))
            minDate.set(Calendar.MONTH, endDateC.get(Calendar.MONTH))
            minDate.add(Calendar.DATE, -30)
            val maxDate =
                if (StringUtils.isNotEmpty(mViewBinding.tvEndDate.text.toString())) {
                    TimeFormatter.parseCalendar(mViewBinding.tvEndDate.text.toString())
                } else {
                    Calendar.getInstance()
                }
            showDatePicker(mViewBinding.tvStartDate, minDate, maxDate)
        })

        mViewBinding.tvEndDate.onClick({
            // The end date cannot be earlier than the chosen start date (or now when that is
            // empty) and cannot be later than now.
            val minDate =
                if (StringUtils.isNotEmpty(mViewBinding.tvStartDate.text.toString())) {
                    TimeFormatter.parseCalendar(mViewBinding.tvStartDate.text.toString())
                } else {
                    Calendar.getInstance()
                }
            showDatePicker(mViewBinding.tvEndDate, minDate, Calendar.getInstance())
        })

        // Fires the refresh listener once on open, after the adapter is attached, so the first
        // result has somewhere to go.
        mViewBinding.srl.autoRefresh()
    }

    private fun showDatePicker(
        tvView: TextView,
        minDate: Calendar,
        maxDate: Calendar
    ) {
        // The picker opens on the date already shown, or on now when the field is empty.
        val startTimestamp = tvView.text.toString()
        val date =
            if (StringUtils.isNotEmpty(startTimestamp)) {
                TimeFormatter.parseCalendar(startTimestamp)
            } else {
                Calendar.getInstance()
            }

        // Choosing a date writes it back to the field and auto-refreshes, so the list reloads from
        // offset 0 with the new range.
        val timePicker = TimePickerBuilder(this) { selectedDate, _ ->
            tvView.text = TimeFormatter.formatDate(selectedDate.time)
            mViewBinding.srl.autoRefresh()
        }
            .setRangDate(minDate, maxDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCyclic(false)
            .setItemVisibleCount(5)
            .setLabel("", "", "", "", "", "")
            .setTitleText(
                if (tvView.id == R.id.tv_start_date) getString(R.string.select_start_date)
                else getString(R.string.select_end_date)
            )
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .setDate(date)
            .setTitleColor(ResourceUtil.getColor(this, R.color.picker_text_color))
            .setSubmitColor(ResourceUtil.getColor(this, R.color.picker_text_color))
            .setCancelColor(ResourceUtil.getColor(this, R.color.picker_text_color))
            .setLineSpacingMultiplier(2f)
            .isDialog(false)
            .build()
        val mDialog = timePicker.dialog
        // When the picker has a dialog, its container is stretched to full width and pinned to the
        // bottom with a custom animation and light dimming.
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.dialogContainerLayout.layoutParams = params
            mDialog.window?.let { dialogWindow ->
                dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation) //设置弹出动画
                dialogWindow.setGravity(Gravity.BOTTOM) //设置显示在底部
                dialogWindow.setDimAmount(0.3f) //设置背景色的透明度
            }
        }
        timePicker.show()
    }
}
