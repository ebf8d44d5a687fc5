/*
 * Gathers the entry points to the pay screens so that callers share a few paths. Every VIP entry
 * shows SVipDialog with its trace, every recharge entry hands its type and trace to
 * ActivityRouteUtils.jump, and the wallet entry goes through ActivityRouteUtils.startWallet. The
 * offers rest on flags in the user's config, which are cleared before anything shows, so later
 * calls that read the same config objects skip them: showFirstRechargeOffer clears
 * showFirstRechargePrompt in the config posted under "user_config" on LiveDataBus, and
 * showConfigOffers clears payUserCanSign before asking the server for the recharge check-in.
 */
package app.cylatix.syveza.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.api2.SignInApi
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.dialog.CoinRewardDialog
import app.cylatix.syveza.dialog.FirstSpecialOfferDialog
import app.cylatix.syveza.dialog.RechargeSignInDialog
import app.cylatix.syveza.dialog.SVipDialog
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserConfigBean
import kotlinx.coroutines.launch

/** Opens the pay screens: the VIP purchase, the recharge sheet, the wallet and the offers; trace says where from. */
object CallLauncher {

    fun showVipDialog(context: Context, fm: FragmentManager, trace: String) = SVipDialog(trace).show(fm)
    fun launchVip(context: Context, fm: FragmentManager, trace: String) = showVipDialog(context, fm, trace)
    fun openVipPurchase(context: Context, fm: FragmentManager, trace: String) = showVipDialog(context, fm, trace)

    /**
     * Every recharge entry below ends here, and showGiftRecharge and launch fix the type at 1.
     */
    fun showRecharge(context: Context, fm: FragmentManager, type: Int, trace: String) = ActivityRouteUtils.jump(context, type, trace)
    fun showRechargeDialog(context: Context, fm: FragmentManager, type: Int, trace: String) = showRecharge(context, fm, type, trace)
    fun showPayDialog(context: Context, fm: FragmentManager, type: Int, trace: String) = showRecharge(context, fm, type, trace)
    fun showGiftRecharge(context: Context, fm: FragmentManager, trace: String) = showRecharge(context, fm, 1, trace)
    fun launch(context: Context, fm: FragmentManager, trace: String) = showRecharge(context, fm, 1, trace)
    fun open(context: Context, fm: FragmentManager, type: Int, trace: String) = showRecharge(context, fm, type, trace)
    fun startCallForActivity(context: Context, fm: FragmentManager, type: Int, trace: String) = showRecharge(context, fm, type, trace)
    fun showCall(context: Context, fm: FragmentManager, type: Int, trace: String) = showRecharge(context, fm, type, trace)

    fun openWallet(context: Context, fm: FragmentManager, trace: String) = ActivityRouteUtils.startWallet(context, trace)

    /** After a recharge sheet closed unpaid, the first-recharge offer, when the user's config still offers it. */
    fun handleRechargeResult(result: RechargeDialogResultEntity, fm: FragmentManager) {
        // A paid result shows nothing, and an unpaid one goes through the same once-only check as
        // the home screen.
        if (!result.isPaySuccess) showFirstRechargeOffer(fm)
    }

    fun launchRecharge(result: RechargeDialogResultEntity, fm: FragmentManager) = handleRechargeResult(result, fm)

    /** Home: the offers in the user's config, once each: the first-recharge offer, the day's recharge check-in. */
    fun showConfigOffers(activity: FragmentActivity, config: UserConfigBean) {
        // Reads its own config from LiveDataBus rather than the one passed in, so it still runs
        // when config.data is null.
        showFirstRechargeOffer(activity.supportFragmentManager)
        val data = config.data ?: return
        if (!data.payUserCanSign) return
        // The flag is cleared before the request starts, so a repeat call while the request runs,
        // or after it fails, does not ask again.
        data.payUserCanSign = false
        activity.lifecycleScope.launch {
            // Runs in the activity's lifecycleScope, so it is cancelled when the activity is
            // destroyed; a response without data shows no dialog.
            val response = RetrofitRepository.request { RetrofitRepository.createService(SignInApi::class.java).checkInRechargeSign() }
            response.data?.let { RechargeSignInDialog().setSignInInfo(it).show(activity.supportFragmentManager) }
        }
    }

    /** The first-recharge offer, once, when the user's config offers it; once paid, the coins it brought. */
    fun showFirstRechargeOffer(fm: FragmentManager) {
        val config = LiveDataBus.with("user_config", UserConfigBean::class.java).value?.data ?: return
        if (!config.showFirstRechargePrompt) return
        config.showFirstRechargePrompt = false
        // When the offer closes, the reward uses the goldResult of the first recharge item, and
        // with no items, no amount or a false flag from the offer, no reward dialog shows.
        FirstSpecialOfferDialog().setOnDismissListener { paid ->
            val coins = MyApplication.getInstance().rechargeItems?.firstOrNull()?.goldResult
            if (paid && coins != null) CoinRewardDialog().setCoinAmount(coins.toInt()).show(fm)
        }.show(fm)
    }
}
