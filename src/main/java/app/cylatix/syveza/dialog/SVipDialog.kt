/*
 * Shows a centered SVIP purchase dialog with a horizontal product list, an auto-looping benefits
 * banner, an animated button and a countdown to the next local midnight. Confirming takes the
 * selected product, logs a click event and picks a payment channel, either the only one or one
 * chosen in a RechargePayTypeDialog. startRecharge then goes one of three ways: Google Play
 * billing, a confirmation dialog before a web payment, or a plain createPayment call. VipVM
 * results come back through the LiveData observers, which open the payment page and, after each
 * onResume, check the payment state. A successful purchase sets purchased, posts bus events and
 * dismisses the dialog, and onDestroyView reports the final purchased flag.
 */
package app.cylatix.syveza.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.vm.VipVM
import app.cylatix.sugar.R

import com.base.common.base.BaseActivity
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.PayStatusBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.UserConfigBean
import com.syveza.app.mvp.bean.VipBannerBean
import com.syveza.app.mvp.ui.activity.WebActivity
import com.syveza.app.mvp.view.dialog.RechargePayTypeDialog
import com.example.common.base.ui.BaseUI
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.adapter.BannerAdapter

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import base.BaseBindingDialog
import app.cylatix.binding.ImageTextBinding
import app.cylatix.binding.RechargeProductDialogBinding
import recharge.RechargeItemAdapter
import util.SpaceItemDecoration
import ext.onThrottleClick

/**
 * rechargeTrace is passed unchanged to purchaseGooglePay and createPayment.
 */
class SVipDialog(private val rechargeTrace: String = "") : BaseBindingDialog<RechargeProductDialogBinding>() {
    private val viewModel by viewModels<VipVM>()

    /**
     * Set in onConfirmClick from the adapter's selection. The payInfo observer and
     * reportPaymentReview dereference it with !!, so they rely on confirm having run first.
     */
    private var selectedRechargeItem: RechargeBean.RechargeItemBean? = null
    private var selectedPriceId: String? = null
    /**
     * Becomes true on either success path and is posted from onDestroyView as the dialog result.
     */
    private var purchased = false
    /**
     * Holds the last successful createPayment response. onResume uses it to decide whether to poll
     * the payment state, and the log events read their fields from it.
     */
    private var payBean: PayBean.DataBeanX? = null
    /**
     * Created in onResume and cancelled in onPause, so the countdown only ticks while the dialog
     * is resumed.
     */
    private var timer: Timer? = null
    private var payTypeDialog: RechargePayTypeDialog? = null

    /**
     * Assigned in setupViews, before any click handler or observer can touch it.
     */
    private lateinit var productAdapter: RechargeItemAdapter

    override fun setupViews() {
        super.setupViews()

        // Observers are registered before the loads below are started.
        initObservers()
        MyApplication.getInstance().initialized = true

        binding.productRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        productAdapter = RechargeItemAdapter()
        // Tapping a new item moves the selection and redraws the whole list, so the old and new
        // items both refresh. Tapping the selected item does nothing, so a selection can't be
        // cleared.
        productAdapter.setOnItemBindListener { itemView, item, position, itemBinding ->
            if (productAdapter.getSelectedPosition() != position) {
                productAdapter.setSelectedPosition(position)
                productAdapter.notifyDataSetChanged()
            }
        }
        binding.productRecyclerView.adapter = productAdapter
        binding.productRecyclerView.addItemDecoration(SpaceItemDecoration().create(10F))
        binding.ivClose.onThrottleClick(throttleClickListener = View.OnClickListener { onCloseClick(it) })

        // The gradient width is an estimate: text size times character count, taken from the text
        // present at setup. For example, 40px text with 10 characters gives a 400px gradient.
        // Pixels past it are clamped to the last color, and later countdown text reuses the same
        // shader.
        val linearGradient = LinearGradient(0f, 0f, binding.tvCountDownTimer.paint.textSize * binding.tvCountDownTimer.text.length, 0f, intArrayOf(Color.parseColor("#2DD2DA"), Color.parseColor("#8D56FF"), Color.parseColor("#F45AFF")), floatArrayOf(0f, 0.7f, 1f), Shader.TileMode.CLAMP)
        binding.tvCountDownTimer.paint.shader = linearGradient

        // rechargeLiveData's observer has an empty body. The list is filled only through
        // productListLiveData from loadProducts.
        viewModel.loadRechargeItems()
        viewModel.loadProducts()
        binding.btnConfirm.onThrottleClick(throttleClickListener = View.OnClickListener { onConfirmClick(it) })

        // banner
        val mVipBannerDataList = listOf(VipBannerBean(icon1 = R.mipmap.ns, tip1 = getString(R.string.agc), tip2 = getString(R.string.agd)),
                VipBannerBean(icon1 = R.mipmap.nt, tip1 = getString(R.string.aga), tip2 = getString(R.string.agb)),
                VipBannerBean(icon1 = R.mipmap.nu, tip1 = getString(R.string.age), tip2 = getString(R.string.agg)),
                VipBannerBean(icon1 = R.mipmap.nv, tip1 = getString(R.string.agh), tip2 = getString(R.string.ag5)),
                VipBannerBean(icon1 = R.mipmap.nx, tip1 = getString(R.string.ag6), tip2 = getString(R.string.ag7)),
                VipBannerBean(icon1 = R.mipmap.nw, tip1 = getString(R.string.ag9), tip2 = getString(R.string.ag_)))
        setBannerData(mVipBannerDataList)

        val svgaParser = SVGAParser(requireContext())
        // On success the decoded animation is set as the view's drawable and started. Errors are
        // ignored, which leaves the view without the animation.
        svgaParser.decodeFromAssets("svip_btn.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.svga.setImageDrawable(drawable)
                binding.svga.startAnimation()
            }

            override fun onError() {}
        })
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // -1 means no selection. In that case selectedRechargeItem keeps whatever it held before.
        if (productAdapter.getSelectedPosition() != -1) {
            selectedRechargeItem = productAdapter.data?.get(productAdapter.getSelectedPosition())
        }
        // With nothing selected so far, confirm only requests the product list again and returns.
        if (selectedRechargeItem == null) {
            viewModel.loadProducts()
            return
        }
        // Inside run, this is the selected item. When channelList is null, neither size check
        // matches, so it falls to the else branch and shows the pay-type dialog. An empty list
        // does nothing.
        selectedRechargeItem?.run {
            selectedPriceId = id.toString()
            val params = PayLogParams()
            params.userId = MyApplication.getCurrentUser().id.toString()
            params.name = "eve_price_click"
            params.type = "svip"
            params.priceId = id.toString()
            viewModel.logEvent(params)
            when {
                channelList?.size == 0 -> {
                }
                channelList?.size == 1 -> {
                    startRecharge(this, channelList!![0])
                }
                else -> {
                    payTypeDialog = RechargePayTypeDialog(1, this)
                    // The listener reads selectedRechargeItem at pick time instead of the captured
                    // item. It is the same object unless confirm is pressed again first.
                    payTypeDialog!!.setChannelSelectListener { channelBean ->
                        startRecharge(selectedRechargeItem!!, channelBean)
                    }
                    payTypeDialog!!.show(childFragmentManager)
                }
            }
        }
    }

    /**
     * Logs eve_payment_click, then routes by channel: Google Play billing, the web-pay
     * confirmation dialog, or a direct createPayment.
     */
    private fun startRecharge(itemData: RechargeBean.RechargeItemBean, channelItem: RechargeBean.ChannelBean?) {
        val params = PayLogParams()
        params.userId = MyApplication.getCurrentUser().id.toString()
        params.name = "eve_payment_click"
        params.type = "svip"
        params.priceId = itemData.id.toString()
        params.channelName = channelItem?.channel?.channelName
        params.subChannelName = channelItem?.channel?.subChannelName
        viewModel.logEvent(params)

        // Google Play is used only when the product has a non-empty iapProductId. Otherwise
        // nothing starts.
        if (channelItem?.channel?.isGooglePay == true) {
            if (!itemData.iapProductId.isNullOrEmpty()) {
                viewModel.purchaseGooglePay(requireActivity(), itemData.id.toString(), itemData.iapProductId.toString(), rechargeTrace)
            }
        } else if (PayBean.matchGoogleWebPay(channelItem?.channel?.channelName, channelItem?.channel?.subChannelName)) {
            // Both buttons log eve_payment_pending, with state "cancel" or "ok". Only the right
            // button goes on to create the payment.
            TwoButtonDialog.TwoButtonDialogBuilder().setContent(getString(R.string.tx))
                    .setLeftButton(getString(R.string.a2v)) { dialog ->
                        val params = PayLogParams()
                        params.userId = MyApplication.getCurrentUser().id.toString()
                        params.name = "eve_payment_pending"
                        params.type = "svip"
                        params.priceId = itemData.id.toString()
                        params.channelName = channelItem?.channel?.channelName
                        params.subChannelName = channelItem?.channel?.subChannelName
                        params.state = "cancel"
                        viewModel.logEvent(params)
                        dialog.dismissAllowingStateLoss()
                    }.setRightButton(getString(R.string.a37)) { dialog ->
                        val params = PayLogParams()
                        params.userId = MyApplication.getCurrentUser().id.toString()
                        params.name = "eve_payment_pending"
                        params.type = "svip"
                        params.priceId = itemData.id.toString()
                        params.channelName = channelItem?.channel?.channelName
                        params.subChannelName = channelItem?.channel?.subChannelName
                        params.state = "ok"
                        viewModel.logEvent(params)

                        // If the channel or its id is null, Kotlin's toString on null passes the
                        // text "null" as the channel id.
                        viewModel.createPayment(itemData.id.toString(), channelItem?.channel?.id.toString(), rechargeTrace)
                        dialog.dismissAllowingStateLoss()
                    }.build().show(childFragmentManager)
        } else {
            viewModel.createPayment(itemData.id.toString(), channelItem?.channel?.id.toString(), rechargeTrace)
        }
    }

    private fun initObservers() {
        // Hands the view model to the host activity's observeViewModel, checking BaseUI before
        // BaseActivity. Any other host gets no such call.
        if (requireActivity() is BaseUI) {
            (requireActivity() as BaseUI).observeViewModel(viewModel)
        } else if (requireActivity() is BaseActivity<*>) {
            (requireActivity() as BaseActivity<*>).observeViewModel(viewModel)
        }
        viewModel.vipConfigLiveData.observe(this) {}
        viewModel.rechargeLiveData.observe(this) { }

        // This is the Google Play result. Success clears showFirstVipPrompt on the cached user
        // config, if the bus holds one, marks the purchase, posts vip_buy_success, shows a toast
        // and dismisses.
        viewModel.purchaseSuccessLiveData.observe(this) { success ->
            if (success) {
                LiveDataBus.with("user_config", UserConfigBean::class.java).value?.let { it.data!!.showFirstVipPrompt = false }
                purchased = true
                LiveDataBus.with("vip_buy_success").postValue(true)
                ToastUtils.showShort(R.string.a7o)
                dismiss()
            }
        }

        // Fires after createPayment. A success is routed by payBean.type: "h5" web-pay channels
        // open in Chrome, falling back to any browser; other "h5" goes to WebActivity; "deeplink"
        // uses ACTION_VIEW; any other type counts as failed. A failed response shows its message
        // and is logged as eve_payment_created with the whole response as JSON.
        viewModel.payInfoLiveData.observe(this) { response: DataResponse<PayBean.DataBeanX> ->
            val params = PayLogParams()
            params.userId = MyApplication.getCurrentUser().id.toString()
            params.type = "svip"
            params.priceId = selectedRechargeItem!!.id.toString()
            if (response.isSuccess) {
                payBean = response.data
                params.paymentId = payBean?.paymentId.toString()
                params.channelName = payBean?.channelName
                params.subChannelName = payBean?.subChannelName
                params.name = "eve_payment_start"
                params.uri = payBean?.data?.payInfo
                if ("h5" == payBean?.type) {
                    if (PayBean.matchGoogleWebPay(payBean?.channelName, payBean?.subChannelName)) {
                        try {
                            val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(payBean?.data?.payInfo))
                            viewIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Pinning the package makes startActivity throw if Chrome is missing,
                            // and that throw leads into the default-browser fallback below.
                            viewIntent.setPackage("com.android.chrome")
                            startActivity(viewIntent)

                            params.target = "chrome"
                            params.state = "success"
                            // Logs a separate eve_payment_review event. The start event is only
                            // logged once the whole observer finishes.
                            reportPaymentReview("chrome")
                        } catch (e: Exception) {
                            // The review is logged as default_browser before the launch is tried,
                            // so it is recorded even if that launch also fails.
                            reportPaymentReview("default_browser")
                            params.target = "default_browser"
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payBean?.data?.payInfo))
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                startActivity(intent)

                                params.state = "success"
                            } catch (e: Exception) {
                                ToastUtils.showShort(R.string.tt)
                                params.state = "failed"
                                params.message = e.toString()
                            }
                        }
                    } else {
                        startActivity(
                            Intent(context, WebActivity::class.java).apply {
                                putExtra("url", payBean?.data?.payInfo)
                                putExtra("title", getString(R.string.a7e))
                            }
                        )

                        params.target = "webview"
                        params.state = "success"
                    }
                } else if ("deeplink" == payBean?.type) {
                    params.target = "deeplink"
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payBean?.data?.payInfo))
                        startActivity(intent)

                        params.state = "success"
                    } catch (e: Exception) {
                        params.state = "failed"
                        params.message = e.toString()
                        ToastUtils.showShort(R.string.tt)
                    }
                } else {
                    params.state = "failed"
                    params.message = getString(R.string.tt)
                    ToastUtils.showShort(R.string.tt)
                }
            } else {
                ToastUtils.showShort(response.msg)
                params.name = "eve_payment_created"
                params.message = Gson().toJson(response)
            }
            // Exactly one log event is sent per response, whichever branch ran.
            viewModel.logEvent(params)
        }

        // Answers the checkPaymentState call from onResume. Success does the same work as the
        // Google Play success path; failure only shows a toast. Both outcomes log
        // eve_payment_state_check, which carries no priceId.
        viewModel.payStatusLiveData.observe(this) { bean: PayStatusBean.DataBean ->
            val params = PayLogParams()
            params.userId = MyApplication.getCurrentUser().id.toString()
            params.name = "eve_payment_state_check"
            params.type = "svip"
            params.paymentId = payBean?.paymentId.toString()
            params.channelName = payBean?.channelName
            params.subChannelName = payBean?.subChannelName
            params.uri = payBean?.data?.payInfo
            if (bean.success) {
                params.state = "success"
                LiveDataBus.with("user_config", UserConfigBean::class.java).value?.let { it.data!!.showFirstVipPrompt = false }

                purchased = true
                LiveDataBus.with("vip_buy_success").postValue(true)
                ToastUtils.showShort(R.string.a7i)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.a7f)
            }
            viewModel.logEvent(params)
        }

        viewModel.productListLiveData.observe(this) { response: DataResponse<ListResponse<RechargeBean.RechargeItemBean>> ->
            if (response.isSuccess) {
                // A failed response leaves the current list unchanged.
                productAdapter.setData(response.data?.list?.toMutableList())
            }
        }
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.svga.stopAnimation(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted on every view teardown, whether the dialog closed after a purchase or without
        // one, so listeners always get the outcome.
        LiveDataBus.with("recharge_dialog_result").postValue(RechargeDialogResultEntity(purchased))
        binding.productRecyclerView.adapter = null
        MyApplication.getInstance().initialized = false
    }

    override fun onPause() {
        super.onPause()

        // Stops the countdown while paused; onResume schedules a fresh Timer.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()

        // Polls only when a payment was created, its type is not "app", and its paymentId is
        // positive. A null or zero id counts as 0 and is skipped. Coming back from the browser,
        // WebActivity or a deeplink goes through here.
        if (payBean != null && payBean?.type != "app" && (payBean?.paymentId ?: 0L) > 0L) {
            viewModel.checkPaymentState(payBean?.paymentId.toString())
        }
        startCountDown()
        // enableLog is false from onResume until onStop sets it back to true.
        MyApplication.enableLog = false
    }

    override fun onStop() {
        super.onStop()
        MyApplication.enableLog = true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Binds each VipBannerBean's icon and two tip strings into one ImageTextBinding page.
     */
    class VipBannerAdapter(mDatas: List<VipBannerBean>) : BannerAdapter<VipBannerBean, BannerViewHolder>(mDatas) {
        override fun onBindView(holder: BannerViewHolder, data: VipBannerBean, position: Int, size: Int) {
            holder.binding.image.setImageResource(data.icon1)
            holder.binding.text1.text = data.tip1
            holder.binding.text2.text = data.tip2
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            // attachToRoot is false because the banner's RecyclerView attaches the item view
            // itself.
            val binding = ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                                                  )
            return BannerViewHolder(binding)
        }
    }

    class BannerViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    private fun setBannerData(mVipBannerDataList: List<VipBannerBean>) {
        /**
         * Auto-loops every 5000 ms with a circle indicator. The lifecycle observer ties the
         * banner's looping to this dialog's lifecycle.
         */
        binding.banner.isAutoLoop(true).setLoopTime(5000).setIndicator(binding.circleIndicator, false)
                .setIndicatorNormalColor(Color.parseColor("#66FFFFFF"))
                .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
                .addBannerLifecycleObserver(this).setAdapter(VipBannerAdapter(mVipBannerDataList.toMutableList()))
    }

    /**
     * Logs eve_payment_review for the chosen browser target. The state is "failed" only when
     * payInfo parses with neither a scheme nor a host.
     */
    private fun reportPaymentReview(targetType: String) {
        val params = PayLogParams()
        params.userId = MyApplication.getCurrentUser().id.toString()
        params.name = "eve_payment_review"
        params.type = "svip"
        params.priceId = selectedRechargeItem!!.id.toString()
        params.channelName = payBean?.channelName
        params.subChannelName =payBean?.subChannelName
        params.paymentId = payBean?.paymentId.toString()
        params.uri = payBean?.data?.payInfo
        params.target = targetType
        val uri = Uri.parse(payBean?.data?.payInfo)
        if (uri.scheme.isNullOrEmpty() && uri.host.isNullOrEmpty()) {
            params.state = "failed"
        } else {
            params.state = "success"
        }
        viewModel.logEvent(params)
    }

    /**
     * The Timer fires at once, then every 1000 ms on its own thread. Posting to the root view
     * moves the view update onto the main thread, and any exception from touching the binding is
     * swallowed.
     */
    private fun startCountDown() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    binding.root.post {
                        // 获取当前日期
                        val currentDate = Calendar.getInstance()

                        // 设置为下一天
                        currentDate.add(Calendar.DAY_OF_MONTH, 1)

                        // 将时间设置为00:00:00
                        currentDate.set(Calendar.HOUR_OF_DAY, 0)
                        currentDate.set(Calendar.MINUTE, 0)
                        currentDate.set(Calendar.SECOND, 0)
                        currentDate.set(Calendar.MILLISECOND, 0)

                        // 距离次日零点的剩余秒数
                        val nowSecond = (currentDate.timeInMillis - System.currentTimeMillis()) / 1000

                        // 将秒数转换为小时、分钟和秒
                        var hours = nowSecond / 3600
                        var mins: Long = (nowSecond % 3600) / 60
                        var sec = nowSecond % 60
                        // Each part below 10 gets a leading zero. Hours stay within 0 to 24,
                        // because the target is always the next midnight.
                        val time = (if (hours < 10) "0$hours" else hours.toString() + "") + ":" +
                                (if (mins < 10) "0$mins" else mins.toString() + "") + ":" +
                                if (sec < 10) "0$sec" else sec.toString() + ""

                        // If the fragment is no longer attached, context is null and the text is
                        // set to null.
                        binding.tvCountDownTimer.text = context?.getString(R.string.ag8, time)
                    }
                } catch (ignored: Exception) {
                }
            }
        }, 0, 1000)
    }
}
