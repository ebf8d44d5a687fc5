/*
 * Checks how three adapters format amounts: each is fed beans built here, and its rows are created
 * and bound directly against a themed parent, with no activity. The tiers and channels take prices
 * as BigDecimal, and the wallet records take signed amounts. NumberFormatter's rounding is checked
 * on its own.
 */
package app.cylatix.syveza.ui

import adapter.RechargeAdapter
import adapter.WalletDetailAdapter
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.WalletItemBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.WalletDetailBean
import format.NumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recharge.ChannelAdapter
import java.math.BigDecimal

/** How prices and amounts are shown. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {

    /**
     * Themed with AppTheme so that row layouts inflate with the app theme's attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(MyApplication.getInstance(), R.style.AppTheme))

    /**
     * A channel named "Card" whose price in dollars comes from [money]; BigDecimal("1E+1") is 10
     * with scale -1, whose toString is "1E+1", while the tier must show "$10".
     */
    private fun channel(money: String, google: Boolean) = RechargeBean.ChannelBean().apply {
        channel = RechargeBean.Channel().apply { displayName = "Card"; googlePay = google }
        price = RechargeBean.Price().apply { symbol = "$"; this.money = BigDecimal(money) }
    }

    /**
     * Creates a holder for the item's view type and binds it as RecyclerView would, then returns
     * the item view.
     */
    private fun row(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int) =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView

    @Test
    fun tiersShowCoinsAndTheFirstChannelsPriceInPlainDigits() {
        val adapter = RechargeAdapter()
        // The first tier shows its first channel's price only ($10, not $9); the type 4 tier with
        // a totalSignGold of 20 shows "100+20 coins".
        adapter.setDatas(listOf(
            RechargeBean.RechargeItemBean().apply { goldResult = 100; channelList = listOf(channel("1E+1", false), channel("9", false)) },
            RechargeBean.RechargeItemBean().apply { type = 4; goldResult = 100; totalSignGold = 20; channelList = listOf(channel("4.99", false)) },
        ))
        val basic = row(adapter, 0)
        assertEquals("100", basic.findViewById<TextView>(R.id.acd).text)
        assertEquals("$10", basic.findViewById<TextView>(R.id.agk).text)
        assertEquals("100+20 coins", row(adapter, 1).findViewById<TextView>(R.id.acd).text)
    }

    @Test
    fun aServerChannelShowsItsOwnPrice() {
        val adapter = ChannelAdapter()
        adapter.setData(listOf(channel("4.99", false)))
        // The channel row shows its own price after the "ej" text.
        assertEquals("ej $4.99", row(adapter, 0).findViewById<TextView>(R.id.tv_channel_price).text)
    }

    @Test
    fun recordsSignOnlyGains() {
        val adapter = WalletDetailAdapter()
        // 60, 0 and -30 give "+60", "0" and "-30": only gains get a plus sign.
        adapter.setData(listOf(60L, 0L, -30L).map { WalletDetailBean.DataBean.ListBean().apply { amount = it } })
        assertEquals(listOf("+60", "0", "-30"), (0..2).map { WalletItemBinding.bind(row(adapter, it)).tvWalletAmount.text.toString() })
        // With 0 decimals, 1234.5 rounds up to "1235"; half-even rounding would have given "1234".
        assertEquals("1235", NumberFormatter.format(1234.5, 0))
    }
}
