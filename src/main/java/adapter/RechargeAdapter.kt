/*
 * Shows recharge offers in a RecyclerView, choosing one of four row layouts from each item's type
 * (2 countdown, 3 coin price, 4 sign-in gold, anything else basic). Every holder extends
 * BaseViewHolder2, which wires the row click to the shared listener and then calls the subclass
 * bind. The countdown row keeps its running CountDownTimer in tvTime's tag, and binding, recycling
 * and attach/detach all start or cancel it through that tag. After each bind, the adapter sets the
 * row's bottom margin according to the type of the row below it.
 */
package adapter

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.RechargeBean
import app.cylatix.binding.CoinItemBinding
import app.cylatix.binding.CoinPriceBinding
import app.cylatix.binding.CoinPriceBinding2
import app.cylatix.binding.PriceItemBinding3
import java.util.Calendar

class RechargeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assumed non-null whenever RecyclerView asks for a position, because getItemViewType and
     * onBindViewHolder dereference it with !!; a null list only ever reports zero rows.
     */
    private var items: List<RechargeBean.RechargeItemBean>? = null
    private val itemSpacing = SizeUtils.dp2px(20.0f) // 间距，单位：像素
    private var listener: OnItemClickListener? = null

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder2<*, *>).bindItem(items!![position], listener)
        // A row directly above a type-4 row gets no bottom margin, so the two sit together; all
        // other rows, including the last, get itemSpacing. For example, types [1, 4, 2] give
        // margins 0, 20dp, 20dp.
        if (position != items!!.size -1) {
            if (items!![position+1].type == 4) {
                applyBottomMargin(holder, 0)
            }else{
                applyBottomMargin(holder, itemSpacing)
            }
        }else{
            applyBottomMargin(holder, itemSpacing)
        }
    }

    /**
     * The view type is the item's own type value from getItemViewType, so unknown types fall
     * through to the basic layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> CountdownViewHolder(CoinItemBinding.inflate(inflater, parent, false))
            3 -> CoinViewHolder(CoinPriceBinding2.inflate(inflater, parent, false))
            4 -> SignGoldViewHolder(CoinPriceBinding.inflate(inflater, parent, false))
            else -> BasicViewHolder(PriceItemBinding3.inflate(inflater, parent, false))
        }
    }

    /**
     * Cancels the countdown as soon as the holder is recycled and clears the tag, so a pooled row
     * does not keep ticking on a stale timer.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CountdownViewHolder) {
            if (holder.binding.tvTime.tag is CountDownTimer) {
                (holder.binding.tvTime.tag as CountDownTimer).cancel()
                holder.binding.tvTime.tag = null
            }
        }
    }

    /**
     * Only replaces the reference; it calls no notify method, so the caller must refresh the
     * adapter after changing the list.
     */
    fun setDatas(it: List<RechargeBean.RechargeItemBean>?) {
        items = it
    }

    private abstract class BaseViewHolder2<T : ViewBinding, D : Any>(
        open val binding: T
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambda captures this bind's item but reads layoutPosition only when the click
         * happens, so the reported position follows later moves of the row.
         */
        fun bindItem(newData: RechargeBean.RechargeItemBean, listener: (OnItemClickListener)?) {
            binding.root.setOnClickListener { view ->
                listener?.onItemClick(view, newData, layoutPosition, binding)
            }
            bind(newData)

        }

        open fun bind(item: RechargeBean.RechargeItemBean) {

        }

    }

    private class BasicViewHolder(binding: PriceItemBinding3) :
        BaseViewHolder2<PriceItemBinding3, RechargeBean.RechargeItemBean>(binding) {

        override fun bind(item: RechargeBean.RechargeItemBean) {
            super.bind(item)
            binding.tvCoin.text = item.goldResult.toString()
            val channel = item.channelList?.let { it.firstOrNull() }
            channel?.let {
                // Only the first channel's price is shown, as the symbol followed by the amount
                // without exponent notation; with no channel, tvPrice keeps whatever text it had
                // before.
                binding.tvPrice.text = "${it.price?.symbol}${it.price!!.money.toPlainString()}"
            }
        }
    }

    private class CoinViewHolder(binding: CoinPriceBinding2) :
        BaseViewHolder2<CoinPriceBinding2, RechargeBean.RechargeItemBean>(binding) {
        override fun bind(item: RechargeBean.RechargeItemBean) {
            super.bind(item)
            binding.tvCoin.text = item.goldResult.toString()
            val channel = item.channelList?.let { it.firstOrNull() }
            channel?.let {
                binding.tvPrice.text = "${it.price?.symbol}${it.price!!.money.toPlainString()}"
            }
        }
    }

    private class SignGoldViewHolder(binding: CoinPriceBinding) :
        BaseViewHolder2<CoinPriceBinding, RechargeBean.RechargeItemBean>(binding) {
        override fun bind(item: RechargeBean.RechargeItemBean) {
            super.bind(item)
            // With sign-in gold, the base and bonus amounts are joined as
            // "goldResult+totalSignGold" and passed to the coin_amount_format string; otherwise
            // only the base amount is shown.
            if (item.totalSignGold>0L){
                binding.tvCoin.text =
                    binding.root.context.getString(R.string.coin_amount_format, "${item.goldResult}+${item.totalSignGold}")

            }else{
                binding.tvCoin.text = item.goldResult.toString()
            }
            val channel = item.channelList?.let { it.firstOrNull() }
            channel?.let {
                binding.tvPrice.text = "${it.price?.symbol}${it.price!!.money.toPlainString()}"
            }
        }
    }

    private class CountdownViewHolder(binding: CoinItemBinding) :
        BaseViewHolder2<CoinItemBinding, RechargeBean.RechargeItemBean>(binding) {
        /**
         * The listener is added once per holder, so it covers every item later bound to this row.
         */
        init {
            // The timer runs only while the row is attached, and starts again when it returns.
            binding.tvTime.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The tag check skips starting a second timer when bind has already started
                    // one for this attachment.
                    if (v.tag !is CountDownTimer) startCountdown(v as TextView)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    (v.tag as? CountDownTimer)?.cancel()
                    v.tag = null
                }
            })
        }

        override fun bind(item: RechargeBean.RechargeItemBean) {
            super.bind(item)
            binding.tvCoin.text = item.goldResult.toString()
            binding.tvDesc.text = item.discountInfo
            // Each bind starts a fresh countdown, and startCountdown cancels any timer already
            // held in the tag.
            startCountdown(binding.tvTime)
            val channel = item.channelList?.let { it.firstOrNull() }
            channel?.let {
                binding.tvPrice.text = "${it.price?.symbol}${it.price!!.money.toPlainString()}"
            }
        }

        // 倒计时到下一个整点，结束后重新开始
        private fun startCountdown(textView: TextView) {
            // The tag is the only reference to the running timer, so the old one must be cancelled
            // before the tag is overwritten.
            if (textView.tag is CountDownTimer) {
                (textView.tag as CountDownTimer).cancel()
            }
            // The target is the next full hour: at 14:37:20 the calendar moves to 15:37:20 and is
            // then cut back to 15:00:00.000, which leaves about 22m40s.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val millis = calendar.timeInMillis
            val currentTime = Calendar.getInstance().timeInMillis
            var countDownMillis = millis - currentTime

            // Guards against a non-positive duration, for example when the clock changes between
            // the two Calendar reads.
            if (countDownMillis <= 0) {
                countDownMillis = 3600
            }

            // 创建倒计时
            val timer = object : CountDownTimer(countDownMillis, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // Splits the remaining time into minutes, seconds and a tenths digit: 125300
                    // ms gives 2 min, 5 s and (125300 - 125000) / 100 = 3, shown as "02:05.3".
                    // Minutes stay below 60 because the countdown never exceeds one hour.
                    val seconds = millisUntilFinished / 1000
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    val millisecond=(millisUntilFinished-(minutes*60*1000+remainingSeconds*1000))/100
                    val minuteStr = if (minutes < 10) "0$minutes" else "$minutes"
                    val secondStr = if (remainingSeconds < 10) "0$remainingSeconds" else "$remainingSeconds"
                    val timeString = "$minuteStr:$secondStr.$millisecond"
                    textView.text = timeString
                }

                // When the hour is reached, a new countdown to the following hour starts, so the
                // row keeps counting for as long as no cancel happens.
                override fun onFinish() {
                    startCountdown(textView)
                }
            }
            textView.tag = timer
            timer.start()
        }
    }


    interface OnItemClickListener {
        fun onItemClick(
            view: View,
            data: RechargeBean.RechargeItemBean,
            position: Int,
            binding: ViewBinding
        )
    }


    /**
     * Each holder type exposes its own binding class, so the cast to MarginLayoutParams on content
     * is repeated per type; any other holder is left unchanged.
     */
    private fun applyBottomMargin(holder: RecyclerView.ViewHolder, margin: Int) {
        when (holder) {
            is BasicViewHolder -> {
                val params = holder.binding.content.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
            }
            is CountdownViewHolder -> {
                val params = holder.binding.content.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
            }
            is CoinViewHolder -> {
                val params = holder.binding.content.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
            }

            is SignGoldViewHolder -> {
                val params = holder.binding.content.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = margin
            }
        }
    }

}
