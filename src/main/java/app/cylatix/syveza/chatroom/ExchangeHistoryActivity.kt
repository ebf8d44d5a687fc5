/*
 * Shows a paged list of exchange records filtered by a date range, with pull-to-refresh, load-more
 * and a wheel picker for each end of the range. initView fills both date labels with a default
 * range, wires the list and listeners, then starts the first load through autoRefresh. Refresh and
 * load-more both go through loadData, which reads the two labels and asks the view model for
 * records from an offset. The observer in initObservers stops both spinners and passes the rows to
 * the adapter. Picking a date rewrites a label and refreshes again, so the labels alone hold the
 * query range.
 */
package app.cylatix.syveza.chatroom

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.adapter.ExchangeHistoryAdapter
import app.cylatix.syveza.chatroom.vm.IncomeVM
import app.cylatix.sugar.R

import app.cylatix.binding.DateRangeListBinding as ActivityExchangeHistoryBinding

import com.blankj.utilcode.util.TimeUtils

import timeformat.toCalendar
import timeformat.toDateString
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView as TimePickerDialog
import util.ResourceUtil
import util.StringUtils
import util.SpaceItemDecoration
import ext.setOnSingleClickListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ExchangeHistoryActivity : BaseTitle2UI<ActivityExchangeHistoryBinding>() {
    private val viewModel by viewModels<IncomeVM>()
    private lateinit var historyAdapter: ExchangeHistoryAdapter
    /**
     * Offset of the latest request; the observer checks it against 0 to tell a first page from a
     * later one, so it must be set before the response arrives.
     */
    private var loadedCount = 0


    private fun loadData(isRefresh: Boolean = true) {
        if (!isRefresh) {
            // Load-more uses the rows already shown as the offset, e.g. 20 rows gives offset 20;
            // null adapter data gives 0, so that response is flagged as a first page.
            loadedCount = historyAdapter.data?.size ?: 0
        } else {
            loadedCount = 0
        }
        // The label text is sent exactly as displayed, so both labels must stay in the string
        // format the query expects.
        viewModel.getExchangeList(
            offset = loadedCount,
            start_time = mViewBinding.tvStartDate.text.toString(),
            end_time = mViewBinding.tvEndDate.text.toString(),
        )
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.exchangeListData.observe(this) { resp ->
            mViewBinding.srl.finishRefresh()
            mViewBinding.srl.finishLoadMore()
            // A response with no data or no list passes null to setData.
            val listData = resp.data?.list?.toMutableList()
            // The flag is true only for requests that started at offset 0.
            historyAdapter.setData(listData, loadedCount == 0)
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(getString(R.string.exchange_history))
        // Default range: first day of the current month up to today
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Dates are computed in the fixed GMT+8 zone, not the device zone, so near midnight
        // "today" can differ from the device's local date.
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        val end = TimeUtils.getNowString(format)
        val instance: Calendar = Calendar.getInstance(format.timeZone)
        instance.time = Date()
        // Only the day changes, so if today is the 17th the default start is the 1st of the same
        // month and year.
        instance.set(Calendar.DAY_OF_MONTH, 1)
        val start = format.format(instance.time)
        mViewBinding.tvStartDate.text = start
        mViewBinding.tvEndDate.text = end
        historyAdapter = ExchangeHistoryAdapter()
            .withEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_no_list, null)) as ExchangeHistoryAdapter
        mViewBinding.rv.adapter = historyAdapter
        mViewBinding.rv.addItemDecoration(
            SpaceItemDecoration().setSpace(
                10f
            )
        )
        mViewBinding.rv.layoutManager =
            LinearLayoutManager(this@ExchangeHistoryActivity, LinearLayoutManager.VERTICAL, false)
        mViewBinding.srl.setOnRefreshListener {
            loadData(true)
        }
        mViewBinding.srl.setOnLoadMoreListener {
            loadData(false)
        }
        mViewBinding.tvStartDate.setOnSingleClickListener({
            // Earliest selectable start date is 30 days ago
            val now = Calendar.getInstance()
            // A fresh instance already holds the current year and month, so the floor works out to
            // the current moment minus 30 days.
            val startDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, now.get(Calendar.YEAR))
                set(Calendar.MONTH, now.get(Calendar.MONTH))
                add(Calendar.DATE, -30)
            }
            // The chosen end date caps the start picker, so the start cannot be set after it; an
            // empty label falls back to now.
            val time = mViewBinding.tvEndDate.text.toString()
            showDatePicker(
                mViewBinding.tvStartDate,
                startDate,
                if (StringUtils.isNotEmpty(time)) time.toCalendar() else Calendar.getInstance()
            )
        })
        mViewBinding.tvEndDate.setOnSingleClickListener({
            // The chosen start date is the floor for the end picker and now is its ceiling.
            val time = mViewBinding.tvStartDate.text.toString()
            showDatePicker(
                mViewBinding.tvEndDate,
                if (StringUtils.isNotEmpty(time)) time.toCalendar() else Calendar.getInstance(),
                Calendar.getInstance()
            )
        })
       // This fires the refresh listener, which performs the first load with the default range.
       mViewBinding.srl.autoRefresh()
    }

    /**
     * startDate and endDate bound the wheels; the title is the start title only when textView is
     * tv_start_date, and any other view gets the end title.
     */
    private fun showDatePicker(textView: TextView, startDate: Calendar, endDate: Calendar) {
        // The picker opens on the date already in the label, or on now if it is empty.
        val stringBegin: String = textView.text.toString()
        // Used as all six unit labels, so the wheel items show no suffix.
        val stringEnd: String = ""
        val begin: Calendar =
            if (StringUtils.isNotEmpty(stringBegin)) stringBegin.toCalendar() else Calendar.getInstance()
        // The type array turns on year, month and day wheels only; confirming writes the date to
        // the label and refreshes, which resets the offset to 0.
        val builder: TimePickerBuilder =
            TimePickerBuilder(this) { date, _ ->
                val formDate = date.time.toDateString()
                textView.text = formDate
                mViewBinding.srl.autoRefresh()
            }
                .setRangDate(startDate, endDate)
                .setType(
                    booleanArrayOf(
                        true,
                        true,
                        true,
                        false,
                        false,
                        false
                    )
                )
                .isCyclic(false).setItemVisibleCount(5)
                .setLabel(stringEnd, stringEnd, stringEnd, stringEnd, stringEnd, stringEnd)
                .setTitleText(
                    if (textView.id == R.id.tv_start_date) getString(R.string.select_start_date) else getString(
                        R.string.select_end_date
                    )
                )
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setDate(begin)
                .setTitleColor(
                    ResourceUtil.getColor(
                        this,
                        R.color.picker_accent
                    )
                )
                .setSubmitColor(
                    ResourceUtil.getColor(
                        this,
                        R.color.picker_accent
                    )
                )
                .setCancelColor(
                    ResourceUtil.getColor(
                        this,
                        R.color.picker_accent
                    )
                )
                .setLineSpacingMultiplier(2f)
                .isDialog(false)
        val pvTime: TimePickerDialog = builder.build()
        val dialogWindow: Dialog? = pvTime.getDialog()
        if (dialogWindow != null) {
            // Show the picker docked at the bottom of the screen
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            // Lays the picker container out full width along the bottom edge.
            pvTime.getDialogContainerLayout().layoutParams = params
            val window = dialogWindow.window
            if (window != null) {
                window.setWindowAnimations(R.style.picker_dialog_anim)
                window.setGravity(Gravity.BOTTOM)
                // Dims the screen behind the picker to 30 percent.
                window.setDimAmount(0.3f)
            }
        }
        pvTime.show()
    }
}
