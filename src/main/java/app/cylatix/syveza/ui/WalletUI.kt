/*
 * Runs the wallet screen: it shows gold and diamond balances, a list of recharge items and a VIP
 * banner, and walks each recharge through ordering and payment. Tapping an item logs a click and
 * then either starts the recharge with its only channel or opens a channel picker. startRecharge
 * routes Google Pay to walletVm.startGooglePay and every other channel to walletVm.createOrder,
 * asking for confirmation first on Google web pay channels. The createPay observer stores payData
 * and opens the returned link. onResume then queries that payment's status, and the status
 * observer clears payData once the server answers. Each step sends a PayLogParams event through
 * walletVm.trackPayEvent.
 */
package app.cylatix.syveza.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.vm.IncomeVM
import app.cylatix.syveza.dialog.MonthSignInDialog
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.entity.PayLogParams
import app.cylatix.syveza.mvvm.vm.WalletVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher

import app.cylatix.sugar.R

import adapter.RechargeAdapter
import androidx.viewbinding.ViewBinding
import ext.onSingleClick
import q5.BannerAdapterBase
import q5.BannerHolder
import image.ImageLoader
import app.cylatix.binding.WalletUIBinding

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.PayBean.DataBeanX
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.RechargeBean.ChannelBean
import com.syveza.app.mvp.bean.RechargeBean.RechargeItemBean
import com.syveza.app.mvp.bean.UserConfigBean
import com.syveza.app.mvp.bean.VipBannerBean
import com.syveza.app.mvp.ui.activity.WebActivity
import com.syveza.app.mvp.view.dialog.RechargePayTypeDialog
import com.google.gson.Gson
import com.youth.banner.indicator.CircleIndicator

/**
 * 钱包页面 Activity。
 *
 * 处理钱包余额展示、充值流程、充值渠道选择、支付状态查询等功能。
 */
class WalletUI : TransparentStatusBar2UI<WalletUIBinding>() {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes; walletVm supplies gold, recharge list, order, pay status and banner
     * data.
     */
    private val walletVm: WalletVM by viewModels()
    private val incomeVm: IncomeVM by viewModels()
    /**
     * Assigned in initView; the recharge list observer calls it, so the list must not be delivered
     * before initView runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var walletAdapter: RechargeAdapter

    /** 从外部传入的参数，随下单请求一起提交 */
    private var keyParam: String = ""

    /** 当前选中的充值项位置 */
    private var selectedPosition = -1

    /** 最近一次点击的充值项价格ID */
    private var priceId: String? = null

    /** 最近一次选中的充值渠道 */
    private var selectedChannel: ChannelBean? = null

    /** 充值渠道选择弹窗 */
    private var payTypeDialog: RechargePayTypeDialog? = null

    /** 最近一次支付数据，用于支付状态查询 */
    private var payData: DataBeanX? = null

    /**
     * 非VIP用户显示 VIP 轮播 Banner，VIP 用户隐藏 Banner。
     */
    private fun updateBannerVisibility() {
        // Reads the VIP flag each time it is called, so the vip bonus bus event can re-evaluate it
        // after the user's status changes.
        mViewBinding.banner.visibility = if (MyApplication.getCurrentUser().isVip) View.GONE else View.VISIBLE
    }

    /**
     * 启动充值：根据渠道创建支付订单或切换到 Google Pay。
     *
     * @param bean 充值项数据
     * @param channel 当前选中的渠道
     */
    private fun startRecharge(bean: RechargeItemBean, channel: ChannelBean?) {
        // The click event is built and sent before the channel branch, so every attempt is logged,
        // including a Google Pay attempt that does nothing because the product id is empty.
        val logP = PayLogParams().apply {
            setUserId(MyApplication.getCurrentUser().id.toString())
            setName("eve_payment_click")
            setType("recharge")
            setPriceId(bean.id.toString())
            setChannelName(channel?.channel?.channelName)
            setSubChannelName(channel?.channel?.subChannelName)
        }
        walletVm.trackPayEvent(logP)
        // The == true comparison treats a null channel or null inner channel as non-Google Pay,
        // sending it down the createOrder path.
        if (channel?.channel?.isGooglePay == true) {
            // With a null or empty iapProductId nothing happens after the click log: no purchase
            // flow, no toast and no selectedChannel update.
            if (!bean.iapProductId.isNullOrEmpty()) {
                // Google Pay
                walletVm.startGooglePay(this, bean.iapProductId.orEmpty(), bean.id, bean.specialPriceId, keyParam)
            }
        } else {
            //记录选中的渠道
            selectedChannel = channel
            //非 Google Pay
            val channelName = channel?.channel?.channelName
            val subChannelName = channel?.channel?.subChannelName
            // This decides whether the user must confirm before the order is created; other
            // non-Google Pay channels go straight to createOrder.
            if (PayBean.matchGoogleWebPay(channelName, subChannelName)) {
                // The left button only logs a pending event with state cancel and closes the
                // dialog without creating an order; the right button logs state ok and then
                // creates the order.
                TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.tx))
                    .setLeftButton(getString(R.string.a2v)) {
                        val logPayState = PayLogParams().apply {
                            setUserId(MyApplication.getCurrentUser().id.toString())
                            setName("eve_payment_pending")
                            setType("recharge")
                            setPriceId(bean.id.toString())
                            setChannelName(channel?.channel?.channelName)
                            setSubChannelName(channel?.channel?.subChannelName)
                            setState("cancel")
                        }
                        walletVm.trackPayEvent(logPayState)
                        it.dismissAllowingStateLoss()
                    }
                    .setRightButton(getString(R.string.a37)) {
                        val logPayState = PayLogParams().apply {
                            setUserId(MyApplication.getCurrentUser().id.toString())
                            setName("eve_payment_pending")
                            setType("recharge")
                            setPriceId(bean.id.toString())
                            setChannelName(channel?.channel?.channelName)
                            setSubChannelName(channel?.channel?.subChannelName)
                            setState("ok")
                        }
                        walletVm.trackPayEvent(logPayState)
                        // The result of the order arrives asynchronously through
                        // createPayLiveData, where the payment link is opened.
                        walletVm.createOrder(
                            bean.id.toString(),
                            channel?.channel?.id.toString(),
                            keyParam,
                            bean.specialPriceId
                        )
                        it.dismissAllowingStateLoss()
                    }
                    .build()
                    .show(supportFragmentManager)
            } else {
                walletVm.createOrder(
                    bean.id.toString(),
                    channel?.channel?.id.toString(),
                    keyParam,
                    bean.specialPriceId
                )
            }
        }
    }

    /**
     * Clearing the adapter lets the RecyclerView drop its reference to the adapter and its click
     * listener; the two application flags are then set to the reverse of the values initView gave
     * them.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放RecyclerView的Adapter
        mViewBinding.rvWalletRecharge.adapter = null
        MyApplication.getInstance().isActivityInitialized = false
        MyApplication.getInstance().isInWalletPage = true
    }

    override fun onResume() {
        super.onResume()
        // payData is set only by a successful create-pay response. Payments of type app and ids of
        // zero or less are skipped. For example, type h5 with paymentId 42 calls
        // queryPayStatus("42") when the user returns from the browser or WebActivity.
        payData?.let {
            if (it.type != "app" && it.paymentId > 0) {
                walletVm.queryPayStatus(it.paymentId.toString())
            }
        }
        // Logging is switched off while the page is visible and switched back on in onStop.
        MyApplication.enableLog = false
        // Balances are fetched again on every resume, so returning from a payment page or the
        // record page shows fresh values.
        incomeVm.fetchIncome()
        walletVm.refreshWallet()
    }

    override fun onStop() {
        super.onStop()
        MyApplication.enableLog = true
    }

    /**
     * Banner 轮播适配器，展示 VIP 相关优惠信息。
     */
    private inner class WalletBannerAdapter(list: List<VipBannerBean>) :
        BannerAdapterBase<VipBannerBean>(list) {
        /**
         * A null holder makes every view lookup null, so nothing is bound. The click listener is
         * still attached when data is null, so an empty slide still opens the VIP dialog.
         */
        override fun onBindView(holder: BannerHolder?, data: VipBannerBean?, position: Int, total: Int) {
            val iconView = holder?.itemView?.findViewById<ImageView>(R.id.ty)
            val tip1View = holder?.itemView?.findViewById<TextView>(R.id.aib)
            val tip2View = holder?.itemView?.findViewById<TextView>(R.id.aic)
            if (data != null) {
                ImageLoader.load(iconView?.context, iconView, data.icon1)
                tip1View?.text = data.tip1
                tip2View?.text = data.tip2
            }
            // 点击打开VIP弹窗
            holder?.itemView?.onSingleClick {
                CallLauncher.showVipDialog(this@WalletUI, supportFragmentManager, "from=walletActivity")
            }
        }
    }

    /**
     * 初始化数据。
     */
    override fun initData() {
        super.initData()
        // Starts the initial wallet fetch; its results reach the UI only through the observers
        // registered in initObservers.
        walletVm.loadData()
    }

    /**
     * 注册所有数据观察者。
     *
     * 涵盖钱包余额、充值列表、充值结果、下单结果、支付状态、VIP配置、Banner刷新等。
     */
    override fun initObservers() {
        super.initObservers()
        registerVms(walletVm)
        registerVm(walletVm)
        // The diamond value is truncated toward zero, not rounded: 12.9 shows as 12, and a null
        // bean or null diamond shows as 0.
        incomeVm.walletLiveData().observe(this) { walletBean ->
            mViewBinding.tvWalletSoundWave.text = (walletBean?.diamond ?: 0.0).toInt().toString()
        }
        // A null wallet or gold sets the text to null, which TextView shows as empty.
        walletVm.goldLiveData().observe(this) { data ->
            mViewBinding.tvWalletGold.text = data.wallet?.gold?.toString()
        }
        // Replaces the cached items set in initView with the server list; notifyDataSetChanged
        // redraws every row.
        walletVm.rechargeListLiveData().observe(this) { rechargeBean ->
            walletAdapter.setDatas(rechargeBean?.list)
            walletAdapter.notifyDataSetChanged()
        }
        // On success the wallet is refreshed and any open channel picker is dismissed; on failure
        // the picker stays open so the user can try again.
        walletVm.rechargeResultLiveData().observe(this) { success ->
            if (success) {
                ToastUtils.showShort(R.string.a7i)
                walletVm.refreshWallet()
                payTypeDialog?.dismiss()
            } else {
                ToastUtils.showShort(R.string.a7f)
            }
        }
        // The priceId in this log is the one stored by the most recent item click, not one taken
        // from the response.
        walletVm.createPayLiveData().observe(this, Observer {
            val logP = PayLogParams().apply {
                setUserId(MyApplication.getCurrentUser().id.toString())
                setType("recharge")
                setPriceId(priceId)
            }
            if (it.isSuccess) {
                // The response is stored so that onResume, reportPayEvent and the status observer
                // can use the same paymentId, channel names and link.
                payData = it.data
                logP.setPaymentId(payData?.paymentId.toString())
                logP.setChannelName(payData?.channelName)
                logP.setSubChannelName(payData?.subChannelName)
                logP.setName("eve_payment_start")
                logP.setUri(payData?.data?.payInfo)
                if ("h5" == payData?.type) {
                    if (PayBean.matchGoogleWebPay(payData?.channelName, payData?.subChannelName)) {
                        try {
                            //使用Chrome打开支付链接，失败时改用系统浏览器
                            val checkoutUrl = payData?.data?.payInfo
                            // setPackage limits the intent to Chrome. If Chrome is missing,
                            // startActivity throws ActivityNotFoundException and the catch retries
                            // with any browser that can handle the link.
                            val chromeSpecificIntent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(checkoutUrl)
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                setPackage("com.android.chrome")
                            }
                            startActivity(chromeSpecificIntent)
                            logP.setTarget("chrome")
                            logP.setState("success")
                            // A separate review event is sent on top of the start event; its state
                            // depends on the shape of the link, not on whether the page loaded.
                            reportPayEvent("chrome")
                        } catch (t: Exception) {
                            reportPayEvent("default_browser")
                            logP.setTarget("default_browser")
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(payData?.data?.payInfo)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                startActivity(intent)
                                logP.setState("success")
                            } catch (tt: Exception) {
                                ToastUtils.showShort(R.string.tt)
                                logP.setState("failed")
                                logP.setMessage(tt.toString())
                            }
                        }
                    } else {
                        // Any h5 link that is not Google web pay opens inside the app's
                        // WebActivity, so no intent can fail on this path.
                        val intent = Intent(this, WebActivity::class.java).apply {
                            putExtra("url", payData?.data?.payInfo)
                            putExtra("title", getString(R.string.a7e))
                        }
                        startActivity(intent)
                        logP.setTarget("webview")
                        logP.setState("success")
                    }
                } else if ("deeplink" == payData?.type) {
                    logP.setTarget("deeplink")
                    // Without CATEGORY_BROWSABLE, any installed app that claims the link's scheme
                    // may handle it; if none does, the failure is logged and a toast is shown.
                    try {
                        //通过外部应用打开支付链接
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(payData?.data?.payInfo)
                        startActivity(intent)
                        logP.setState("success")
                    } catch (tt: Exception) {
                        logP.setState("failed")
                        logP.setMessage(tt.toString())
                        ToastUtils.showShort(R.string.tt)
                    }
                } else {
                    // A successful response whose type is neither h5 nor deeplink opens nothing
                    // and is logged as failed.
                    logP.setState("failed")
                    logP.setMessage(getString(R.string.tt))
                    ToastUtils.showShort(R.string.tt)
                }
            } else {
                // On failure payData keeps its previous value, and the whole response is
                // serialised to JSON as the log message.
                ToastUtils.showShort(it.msg)
                logP.setName("eve_payment_created")
                logP.setMessage(Gson().toJson(it))
            }
            // Exactly one start or created event is sent per create-pay response, after every
            // branch has set its target and state.
            walletVm.trackPayEvent(logP)
        })
        walletVm.payStatusLiveData().observe(this, Observer {
            val logP = PayLogParams().apply {
                setUserId(MyApplication.getCurrentUser().id.toString())
                setName("eve_payment_state_check")
                setType("recharge")
                setPaymentId(payData?.paymentId.toString())
                setChannelName(payData?.channelName)
                setSubChannelName(payData?.subChannelName)
                setUri(payData?.data?.payInfo)
            }
            // Only responses with isSuccess are handled. A failed query leaves payData in place,
            // so the next onResume asks for the same payment again.
            if (it.isSuccess) {
                if (it.data?.success == true) {
                    ToastUtils.showShort(R.string.a7i)
                    logP.setState("success")
                    logP.setMessage(it.msg)
                    walletVm.refreshWallet()
                    payTypeDialog?.dismiss()
                } else {
                    logP.setState("failed")
                    logP.setMessage(it.msg)
                    ToastUtils.showShort(R.string.tw)
                }
                // Clearing payData stops later resumes from querying a payment that already has a
                // final result.
                payData = null
                walletVm.trackPayEvent(logP)
            }
        })
        // These bus events all cause walletVm.reloadData(); the VIP bonus event also re-checks
        // banner visibility, because the user may have just become VIP.
        LiveDataBus.with("ws/vip/bonus/gold", Boolean::class.java).observe(this) {
            updateBannerVisibility()
            walletVm.reloadData()
        }
        LiveDataBus.with("ws/payment/success", Long::class.java).observe(this) {
            walletVm.reloadData()
        }
        (LiveDataBus.with("user_config", UserConfigBean::class.java).value)?.let {
            mViewBinding.monthSignIn.visibility =
                if (it.data?.largeRechargeCanSign == true) View.VISIBLE else View.GONE
        }
        LiveDataBus.with("ws/checkIn/payUser/start", Boolean::class.java).observe(this) {
            walletVm.reloadData()
        }
        // The large recharge start event shows the sign-in entry whatever the cached config says.
        LiveDataBus.with("ws/checkIn/largeRecharge/start", Boolean::class.java).observe(this) {
            mViewBinding.monthSignIn.visibility = View.VISIBLE
        }
        walletVm.vipConfigLiveData().observe(this) { }
        walletVm.bannerLiveData().observe(this) {
            try {
                // Every page is rebound in place; any exception from the adapter is swallowed and
                // the banner keeps its current content.
                mViewBinding.banner.adapter.notifyItemRangeChanged(0, mViewBinding.banner.adapter.itemCount)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 初始化视图、RecyclerView、点击事件、Banner等UI组件。
     */
    override fun initView() {
        super.initView()
        // Passing false gives light status bar icons on top of the screen's own header.
        BarUtils.setStatusBarLightMode(this, false)
        MyApplication.getInstance().isActivityInitialized = true
        MyApplication.getInstance().isInWalletPage = false
        // If the key_param extra is absent, the empty default stays and is still sent with each
        // order.
        keyParam = intent.getStringExtra("key_param") ?: keyParam
        (mViewBinding.viewTitleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        mViewBinding.rvWalletRecharge.layoutManager = LinearLayoutManager(this)
        walletAdapter = RechargeAdapter()
        // The cached recharge items fill the list at once, before walletVm delivers the server
        // list.
        walletAdapter.setDatas(MyApplication.getInstance().rechargeItems)
        mViewBinding.rvWalletRecharge.adapter = walletAdapter
        // 设置点击监听器
        walletAdapter.setListener(object : RechargeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, data: RechargeBean.RechargeItemBean, position: Int, binding: ViewBinding) {
                // Saved before branching so that the later create-pay log and reportPayEvent can
                // attach the clicked price.
                priceId = data.id.toString()
                val logP = PayLogParams().apply {
                    setUserId(MyApplication.getCurrentUser().id.toString())
                    setName("eve_price_click")
                    setType("recharge")
                    setPriceId(data.id.toString())
                }
                walletVm.trackPayEvent(logP)
                // One channel starts at once. An empty list is ignored. A null channelList matches
                // neither size check, because null is not equal to 1 or 0, so it falls through to
                // the picker dialog.
                if (data.channelList?.size == 1) {
                    selectedPosition = position
                    startRecharge(data, data.channelList?.get(0))
                } else if (data.channelList?.size == 0) {
                    // 没有可用渠道时不处理
                } else {
                    // 弹出渠道选择
                    payTypeDialog = RechargePayTypeDialog(0, data)
                    payTypeDialog?.setChannelSelectListener(object : RechargePayTypeDialog.OnChannelSelectListener {
                        override fun onChannelSelected(channel: RechargeBean.ChannelBean) {
                            // The position is recorded only when a channel is actually chosen;
                            // closing the picker leaves selectedPosition unchanged.
                            selectedPosition = position
                            startRecharge(data, channel)
                        }
                    })
                    payTypeDialog?.show(supportFragmentManager)
                }
            }
        })
        mViewBinding.ivBack.setOnClickListener { finish() }
        mViewBinding.flWalletRecord.setOnClickListener {
            ActivityRouteUtils.openRecord(this)
        }
        mViewBinding.monthSignIn.onSingleClick {
            MonthSignInDialog().show(supportFragmentManager)
        }
        mViewBinding.clCoinSeller.setOnClickListener {
            ActivityRouteUtils.openCoinSeller(this)
        }
        mViewBinding.tvLabel2.setOnClickListener {
            ActivityRouteUtils.openWalletPage(this)
        }
        mViewBinding.tvWalletSoundWave.setOnClickListener {
            ActivityRouteUtils.openWalletPage(this)
        }
        updateBannerVisibility()
        // Six fixed slides are built locally from resources, each with an icon and two tip
        // strings.
        val list: List<VipBannerBean> = listOf(
            VipBannerBean(R.mipmap.p0, getString(R.string.aga), getString(R.string.agb)),
            VipBannerBean(R.mipmap.p1, getString(R.string.agc), getString(R.string.agd)),
            VipBannerBean(R.mipmap.p2, getString(R.string.age), getString(R.string.agg)),
            VipBannerBean(R.mipmap.p3, getString(R.string.agh), getString(R.string.ag5)),
            VipBannerBean(R.mipmap.p4, getString(R.string.ag6), getString(R.string.ag7)),
            VipBannerBean(R.mipmap.p5, getString(R.string.ag9), getString(R.string.ag_))
        )
        initBanner(list)
    }

    /**
     * 初始化 Banner 轮播组件。
     *
     * @param list VIP专属优惠列表
     */
    private fun initBanner(list: List<VipBannerBean>) {
        updateBannerVisibility()
        // 指示器居中
        val banner = mViewBinding.banner.isAutoLoop(true).setLoopTime(5000)
            .setIndicator(CircleIndicator(this), true)
            .setIndicatorGravity(1)
        // Registering the activity as lifecycle owner lets the banner pause and resume its auto
        // loop with the activity.
        banner.addBannerLifecycleObserver(this)
        banner.setAdapter(WalletBannerAdapter(list))
    }

    /**
     * 上报支付链接打开结果。
     *
     * @param target 打开方式（chrome/default_browser等）
     */
    private fun reportPayEvent(target: String) {
        // Sent from the Chrome branch as well as from its fallback, using the payData stored by
        // the create-pay observer.
        val payLogParams = PayLogParams().apply {
            setUserId(MyApplication.getCurrentUser().id.toString())
            setName("eve_payment_review")
            setType("recharge")
            setPriceId(priceId)
            setChannelName(payData?.channelName)
            setSubChannelName(payData?.subChannelName)
            setPaymentId(payData?.paymentId.toString())
            setUri(payData?.data?.payInfo)
            setTarget(target)
        }
        val checkoutUrl = payData?.data?.payInfo
        val uri = Uri.parse(checkoutUrl)
        if (uri.scheme.isNullOrEmpty()) {
            if (uri.host.isNullOrEmpty()) {
                payLogParams.setState("failed")
            } else {
                payLogParams.setState("success")
            }
        } else {
            payLogParams.setState("success")
        }
        walletVm.trackPayEvent(payLogParams)
    }
}
