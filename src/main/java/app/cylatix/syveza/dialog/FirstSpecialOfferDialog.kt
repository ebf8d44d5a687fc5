/*
 * Shows a centered first-recharge offer that prices the first recharge tier, can loop a muted
 * promo video, and runs the purchase of that tier. Tapping buy takes tier 0 and logs it. It then
 * pays at once when the tier has exactly one channel, or opens RechargePayTypeDialog, whose
 * ChannelPickCallback calls back into startPayment. startPayment either calls launchGooglePay or
 * asks walletVM to create an order. The createOrderResult observer stores the order in payData and
 * opens its payInfo in a browser, WebActivity or a deeplink target. onResume uses payData to
 * request a status check, and the status or pay result sets paySuccess, which onDismiss hands to
 * the listener.
 */
package app.cylatix.syveza.dialog

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Outline
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.mvvm.vm.WalletVM
import app.cylatix.sugar.R

import base.BaseBindingDialog
import app.cylatix.binding.VideoPurchaseBinding

import com.base.common.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.UserConfigBean
import com.syveza.app.mvp.ui.activity.WebActivity
import com.syveza.app.mvp.view.dialog.RechargePayTypeDialog
import com.example.common.base.ui.BaseUI
import com.google.gson.Gson

import ext.ViewClickUtils

class FirstSpecialOfferDialog : BaseBindingDialog<VideoPurchaseBinding>() {

    /**
     * Scoped to this dialog fragment by viewModels(); initView also hands it to the host activity
     * when that activity is one of the two base types.
     */
    private val walletVM: WalletVM by viewModels()

    /**
     * Set only while the multi-channel picker exists, so success paths and ChannelPickCallback can
     * close it; it stays null when a tier has a single channel, hence the safe calls.
     */
    private var payTypeDialog: com.syveza.app.mvp.view.dialog.RechargePayTypeDialog? = null
    private var selectedChannel: RechargeBean.ChannelBean? = null
    /**
     * Id of the clicked tier as text, kept so that later start and review logs carry the same
     * price as the click log.
     */
    private var priceId: String? = null
    /**
     * Last successfully created order. While it is non-null, onResume asks for a status check. A
     * successful status response clears it whether or not the order was paid.
     */
    private var payData: PayBean.DataBeanX? = null
    private var player: ExoPlayer? = null
    private var onDismissListener: ((Boolean) -> Unit)? = null
    /**
     * Set by payResult in either direction, or to true by a paid status check; stays false if the
     * user closes the dialog first.
     */
    private var paySuccess = false

    // 来源参数
    private val fromSource = "from=firstRechargePrompt"

    /**
     * Lets the dialog height follow the content, whose height is fixed by the 3:4 ratio set in
     * initView.
     */
    override fun getLayoutHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Order matters: observers are attached before loadRechargeList runs, so its response reaches
     * updatePriceViews and onBuyClick.
     */
    override fun initView() {
        super.initView()

        // 设置宽高比 3:4
        mViewBinding.content.setAspectRatio(0.75f)

        // Assigning flags replaces every paint flag with just strike-through and anti-alias, so
        // the original price is drawn crossed out.
        mViewBinding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // 立即购买按钮点击事件
        ViewClickUtils.setOnDebounceClickListener(mViewBinding.btnBuy, { onBuyClick(it) })

        // 关闭按钮点击事件
        ViewClickUtils.setOnDebounceClickListener(mViewBinding.ivClose, { onCloseClick(it) })

        // A host of neither base type gets no registration; the observers below still work,
        // because they are bound to this fragment.
        val activity = requireActivity()
        if (activity is BaseUI) {
            activity.registerViewModel(walletVM)
        } else if (activity is BaseActivity<*>) {
            activity.bindViewModel(walletVM)
        }

        // Each new recharge list from the ViewModel repaints the price views from its first tier.
        walletVM.rechargeInfo().observe(this) { data ->
            updatePriceViews(data.list)
        }

        // Cached items are painted at once so the offer isn't blank while loading. onBuyClick
        // reads only the ViewModel value, so a tap before the list arrives does nothing even
        // though prices show.
        val items = MyApplication.getInstance().rechargeItems
        if (!items.isNullOrEmpty()) {
            updatePriceViews(items)
        }

        // 监听支付结果
        walletVM.payResult().observe(this) { success ->
            paySuccess = success
            // On success both the picker and this dialog close, and onDismiss then reports true. A
            // failure only shows a toast and leaves the dialog open for another try.
            if (success) {
                ToastUtils.showShort(R.string.pay_success)
                payTypeDialog?.dismiss()
                dismiss()
            } else {
                ToastUtils.showShort(R.string.pay_failed)
            }
        }

        // 监听支付创建结果
        walletVM.createOrderResult().observe(this) { response ->
            val payLogParams = PayLogParams()
            // Every created-order response yields exactly one log: named eve_payment_start on
            // success and eve_payment_created on failure. It is sent at the end, once the branches
            // have filled in target and state.
            payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
            payLogParams.setType("recharge")
            payLogParams.setPriceId(priceId)
            if (response.isSuccess) {
                payData = response.data
                payLogParams.setPaymentId(payData?.paymentId.toString())
                payLogParams.setChannelName(payData?.channelName)
                payLogParams.setSubChannelName(payData?.subChannelName)
                payLogParams.setName("eve_payment_start")
                payLogParams.setUri(payData?.data?.payInfo)
                // The order type picks how payInfo is opened: "h5" goes to a browser or
                // WebActivity, and "deeplink" goes to any app that handles the URI. Any other type
                // is logged as failed and shows a toast.
                if ("h5" == payData?.type) {
                    // Channels that match matchGoogleWebPay leave the app for a browser; other h5
                    // channels stay inside the app in WebActivity.
                    if (PayBean.matchGoogleWebPay(
                            payData?.channelName,
                            payData?.subChannelName
                        )
                    ) {
                        // The first attempt pins the intent to the browser package named here. If
                        // that package is missing, startActivity throws and the catch retries with
                        // no package, so any browsable handler can take it.
                        try {
                            val uri = Uri.parse(payData?.data?.payInfo)
                            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                `package` = "com.android.chrome"
                            }
                            startActivity(intent)
                            payLogParams.setTarget("chrome")
                            payLogParams.setState("success")
                            reportPayResult("chrome")
                        } catch (e: Exception) {
                            // The review log for default_browser is sent before the fallback
                            // startActivity, so it goes out even if that second attempt then
                            // fails.
                            reportPayResult("default_browser")
                            payLogParams.setTarget("default_browser")
                            try {
                                val uri = Uri.parse(payData?.data?.payInfo)
                                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                }
                                startActivity(intent)
                                payLogParams.setState("success")
                            } catch (ex: Exception) {
                                ToastUtils.showShort(R.string.open_pay_failed)
                                payLogParams.setState("failed")
                                payLogParams.setMessage(ex.toString())
                            }
                        }
                    } else {
                        // WebActivity gets payInfo under "url" plus a localized title; state is
                        // logged as success as soon as the activity is started.
                        val intent = Intent(requireContext(), WebActivity::class.java).apply {
                            putExtra("url", payData?.data?.payInfo)
                            putExtra("title", getString(R.string.pay_title))
                        }
                        startActivity(intent)
                        payLogParams.setTarget("webview")
                        payLogParams.setState("success")
                    }
                } else if ("deeplink" == payData?.type) {
                    payLogParams.setTarget("deeplink")
                    try {
                        val uri = Uri.parse(payData?.data?.payInfo)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                        payLogParams.setState("success")
                    } catch (e: Exception) {
                        payLogParams.setState("failed")
                        payLogParams.setMessage(e.toString())
                        ToastUtils.showShort(R.string.open_pay_failed)
                    }
                } else {
                    payLogParams.setState("failed")
                    payLogParams.setMessage(getString(R.string.open_pay_failed))
                    ToastUtils.showShort(R.string.open_pay_failed)
                }
            } else {
                // On failure the server message is shown, and the whole response is serialized
                // into the log message.
                ToastUtils.showShort(response.msg)
                payLogParams.setName("eve_payment_created")
                payLogParams.setMessage(Gson().toJson(response))
            }
            walletVM.reportPayLog(payLogParams)
        }


        // Responses come from checkPayStatus, which onResume calls after the user returns from an
        // external pay page.
        walletVM.payStatusResult().observe(this) { response ->
            val payLogParams = PayLogParams()
            payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
            payLogParams.setName("eve_payment_state_check")
            payLogParams.setType("recharge")
            // When payData is null, the nullable toString yields the text "null" rather than
            // throwing.
            payLogParams.setPaymentId(payData?.paymentId.toString())
            payLogParams.setChannelName(payData?.channelName)
            payLogParams.setSubChannelName(payData?.subChannelName)
            payLogParams.setUri(payData?.data?.payInfo)

            // A successful request whose data.success is not true means the order is unpaid. It
            // still clears payData, so later resumes skip the check, and it leaves the logged
            // state unset. A failed request keeps payData, so the next onResume checks again.
            if (response.isSuccess) {
                if (response.data?.success == true) {
                    paySuccess = true
                    payLogParams.setState("success")
                    payLogParams.setMessage(response.msg)
                    ToastUtils.showShort(R.string.pay_success)
                    payTypeDialog?.dismiss()
                    dismiss()
                }
                payData = null
            } else {
                payLogParams.setState("failed")
                payLogParams.setMessage(response.msg)
                ToastUtils.showShort(R.string.pay_check_failed)
            }
            walletVM.reportPayLog(payLogParams)
        }

        // 获取价格列表
        walletVM.loadRechargeList()

        // 初始化视频播放器
        val config = LiveDataBus.with("user_config", UserConfigBean::class.java).getValue()
        // The video URL comes from the user_config value held on LiveDataBus; when it is null or
        // empty, player stays null and playerView is never shown.
        val videoUrl = config?.data?.firstRechargePromptVideo
        if (!videoUrl.isNullOrEmpty()) {
            // Skip buttons and the settings control are hidden and the controller is disabled, so
            // the video is a non-interactive background.
            mViewBinding.playerView.apply {
                setShowNextButton(false)
                setShowPreviousButton(false)
                setShowRewindButton(false)
                setShowFastForwardButton(false)
                findViewById<View>(R.id.exo_settings).visibility = View.GONE
                setUseController(false)
            }

            // Loops the single item forever with volume 0, so the promo never plays sound.
            player = ExoPlayer.Builder(requireContext()).build().apply {
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
                addListener(object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        super.onEvents(player, events)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // Playback starts once the player reaches STATE_READY after prepare, and
                        // resumes later through onResume.
                        if (playbackState == Player.STATE_READY) {
                            player!!.play()
                        }
                    }
                })
            }

            mViewBinding.playerView.player = player
            player!!.setMediaItem(MediaItem.fromUri(videoUrl ?: ""))
            player!!.prepare()
            // Shown only after the media item is set and prepare has begun.
            mViewBinding.playerView.visibility = View.VISIBLE
        }

        // Clipping to the outline cuts the content to rounded corners. The radius comes from 24f
        // passed through SizeUtils.dp2px.
        mViewBinding.content.outlineProvider = RoundOutlineProvider()
        // Without clipToOutline the outline would only shape the shadow; with it, drawing is cut
        // to RoundOutlineProvider's rounded rectangle.
        mViewBinding.content.clipToOutline = true
    }

    // 添加圆角边框的Provider内部类
    class RoundOutlineProvider : ViewOutlineProvider() {
        /**
         * Rebuilt from the view's current size whenever requested, so the corners follow resizing.
         * The radius is 24dp in pixels as a Float; on a density-3 screen dp2px(24f) gives 72,
         * passed as 72f.
         */
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height,
                SizeUtils.dp2px(24f) * 1f
            )
        }
    }

    /**
     * Only the first tier is ever sold, and only from the ViewModel's loaded list.
     */
    private fun onBuyClick(view: View) {
        val price = walletVM.rechargeInfo().value
        if (price != null && !price.list.isNullOrEmpty()) {
            // 取第一档位进行购买
            val rechargeItem = price.list!![0]
            priceId = rechargeItem.id.toString()
            val payLogParams = PayLogParams()
            payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
            payLogParams.setName("eve_price_click")
            payLogParams.setType("recharge")
            payLogParams.setPriceId(rechargeItem.id.toString())
            walletVM.reportPayLog(payLogParams)
            val channelLis = rechargeItem.channelList
            // Exactly one channel pays at once and an empty list does nothing. A null list also
            // reaches the picker, because null?.size equals neither 1 nor 0.
            if (channelLis?.size == 1) {
                startPayment(rechargeItem, channelLis?.get(0))
            } else if (channelLis?.size == 0) {
                // 没有可用渠道，不处理
            } else {
                payTypeDialog = RechargePayTypeDialog(
                    0,
                    rechargeItem
                )
                // The callback holds this dialog and the tier, so the picked channel goes back
                // into startPayment for the same item.
                payTypeDialog!!.setChannelSelectListener(ChannelPickCallback(this, rechargeItem))
                payTypeDialog!!.showDialog(childFragmentManager)
            }

        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 上报支付结果
     */
    private fun reportPayResult(target: String) {
        // Logs eve_payment_review for the h5 browser path, with the target that was tried.
        val payLogParams = PayLogParams()
        payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
        payLogParams.setName("eve_payment_review")
        payLogParams.setType("recharge")
        payLogParams.setPriceId(priceId)
        payLogParams.setChannelName(payData?.channelName)
        payLogParams.setSubChannelName(payData?.subChannelName)
        payLogParams.setPaymentId(payData?.paymentId.toString())
        payLogParams.setUri(payData?.data?.payInfo)
        payLogParams.setTarget(target)
        val uri = Uri.parse(payData?.data?.payInfo)
        if (uri.scheme.isNullOrEmpty()) {
            if (uri.host.isNullOrEmpty()) {
                payLogParams.setState("failed")
            } else {
                payLogParams.setState("success")
            }
        } else {
            payLogParams.setState("success")
        }
        walletVM.reportPayLog(payLogParams)
    }

    /**
     * 更新价格显示
     */
    private fun updatePriceViews(rechargeItems: List<RechargeBean.RechargeItemBean>?) {
        // A null or empty list leaves whatever prices are already shown, such as the cached ones.
        if (rechargeItems.isNullOrEmpty()) {
            return
        }

        val rechargeItem = rechargeItems[0]

        // 更新金币
        val gold = rechargeItem.gold + rechargeItem.firstGoldBonus + rechargeItem.bonus
        // Shown coins add base gold and both bonuses: gold 100, firstGoldBonus 50 and bonus 20
        // display as 170 through coin_amount.
        mViewBinding.tvCoin.text = getString(R.string.coin_amount, gold.toString())

        // 更新价格
        val channelLis = rechargeItem.channelList
        // 选择第一个渠道进行显示
        if (channelLis != null) {
            // Only the first channel's price is shown; with no channel or no price, both price
            // texts stay unchanged.
            val channel2 = channelLis.firstOrNull()
            if (channel2?.price != null) {
                mViewBinding.tvPrice.text =
                    channel2.price.symbol + channel2.price.money.toPlainString()
                // 如果有原价，显示原价（带删除线）
                if (channel2.price.originalMoney.toDouble() > 0) {
                    // toPlainString avoids exponent notation. With symbol "$", money 4.99 and
                    // originalMoney 9.99, the views read "$4.99" and a struck-out "$9.99"; an
                    // originalMoney of 0 hides the second view.
                    mViewBinding.tvOriginalPrice.text =
                        channel2.price.symbol + channel2.price.originalMoney.toPlainString()
                    mViewBinding.tvOriginalPrice.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvOriginalPrice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the dialog for chaining; only one listener is kept, so a later call replaces the
     * earlier one.
     */
    fun setOnDismissListener(listener: (Boolean) -> Unit): FirstSpecialOfferDialog {
        this.onDismissListener = listener
        return this
    }

    /**
     * Runs for every dismissal: close button, success or otherwise. The listener learns whether
     * payment succeeded.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(paySuccess)
    }

    override fun onPause() {
        super.onPause()
        // Stops the background video while the dialog isn't in the foreground; onResume restarts
        // it.
        player?.pause()
    }


    override fun onResume() {
        super.onResume()
        // Checks only non-"app" orders with a positive paymentId; a null id counts as 0 and is
        // skipped. On first show payData is null, so nothing is checked.
        if (payData != null && "app" != payData?.type) {
            if ((payData?.paymentId ?: 0) > 0) {
                walletVM.checkPayStatus(payData?.paymentId.toString())
            }
        }
        // Turned off while this dialog is resumed, and back on in onStop.
        MyApplication.enableLog = false
        player?.play()
    }

    override fun onStop() {
        super.onStop()
        MyApplication.enableLog = true
    }

    override fun onDestroyView() {
        // Release frees the decoder and network resources; nulling the field keeps onPause and
        // onResume from touching a released player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun getGravity(): Int {
        return android.view.Gravity.CENTER
    }

    /**
     * A nested, not inner, class, so it takes the dialog explicitly. Kotlin still lets it reach
     * the private payTypeDialog and startPayment.
     */
    class ChannelPickCallback constructor(
        val dialog: FirstSpecialOfferDialog,
        val item: RechargeBean.RechargeItemBean
    ) : RechargePayTypeDialog.ChannelSelectListener {
        override fun onChannelSelected(channel: RechargeBean.ChannelBean) {
            // payTypeDialog is assigned before this listener is registered, so it is non-null
            // while the picker can report a choice.
            dialog.payTypeDialog!!.dismiss()
            dialog.startPayment(item, channel)
        }
    }

    /**
     * 开启支付
     */
    private fun startPayment(
        rechargeItem: RechargeBean.RechargeItemBean,
        selectedChannel: RechargeBean.ChannelBean?
    ) {
        // 支付前置日志
        val payLogParams = PayLogParams()
        // The eve_payment_click log is sent for every path, including an isGooglePay channel whose
        // tier has no iapProductId, where nothing else happens.
        payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
        payLogParams.setName("eve_payment_click")
        payLogParams.setType("recharge")
        payLogParams.setPriceId(rechargeItem.id.toString())
        payLogParams.setChannelName(selectedChannel?.channel?.channelName)
        payLogParams.setSubChannelName(selectedChannel?.channel?.subChannelName)
        walletVM.reportPayLog(payLogParams)
        // A null channel or flag counts as false, so such a channel goes to the order branch.
        if (selectedChannel?.channel?.isGooglePay ?: false) {
            if (!rechargeItem.iapProductId.isNullOrEmpty()) {
                walletVM.launchGooglePay(
                    requireActivity(),
                    rechargeItem.iapProductId.toString(),
                    rechargeItem.id,
                    rechargeItem.specialPriceId,
                    fromSource
                )
            }
        } else {
            this.selectedChannel = selectedChannel
            val channelName = selectedChannel?.channel?.channelName
            val subChannelName = selectedChannel?.channel?.subChannelName
            // Matching web-pay channels ask for confirmation first. Cancel logs
            // eve_payment_pending with state cancel. Confirm logs it with state ok, then creates
            // the order. Both close the prompt with dismissAllowingStateLoss.
            if (PayBean.matchGoogleWebPay(channelName, subChannelName)) {
                TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.google_web_pay_tip))
                    .setLeftButton(
                        getString(R.string.cancel)
                    ) {
                        val payLogParams = PayLogParams()
                        payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
                        payLogParams.setName("eve_payment_pending")
                        payLogParams.setType("recharge")
                        payLogParams.setPriceId(rechargeItem.id.toString())
                        payLogParams.setChannelName(selectedChannel?.channel?.channelName)
                        payLogParams.setSubChannelName(selectedChannel?.channel?.subChannelName)
                        payLogParams.setState("cancel")
                        walletVM.reportPayLog(payLogParams)
                        it.dismissAllowingStateLoss()
                    }
                    .setRightButton(
                        getString(R.string.confirm)
                    ) {
                        val payLogParams = PayLogParams()
                        payLogParams.setUserId(MyApplication.getCurrentUser().id.toString())
                        payLogParams.setName("eve_payment_pending")
                        payLogParams.setType("recharge")
                        payLogParams.setPriceId(rechargeItem.id.toString())
                        payLogParams.setChannelName(selectedChannel?.channel?.channelName)
                        payLogParams.setSubChannelName(selectedChannel?.channel?.subChannelName)
                        payLogParams.setState("ok")
                        walletVM.reportPayLog(payLogParams)
                        walletVM.createOrder(
                            rechargeItem.id.toString(),
                            selectedChannel?.channel?.id.toString(),
                            fromSource,
                            rechargeItem.specialPriceId
                        )
                        it.dismissAllowingStateLoss()
                    }
                    .build().showDialog(childFragmentManager)
            } else {
                // Other channels create the order directly; the result arrives in the
                // createOrderResult observer, and a null channel id is sent as the text "null".
                walletVM.createOrder(
                    rechargeItem.id.toString(),
                    selectedChannel?.channel?.id.toString(),
                    fromSource,
                    rechargeItem.specialPriceId
                )
            }
        }
    }
}
