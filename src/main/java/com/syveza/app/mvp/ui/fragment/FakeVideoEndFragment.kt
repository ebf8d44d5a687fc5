/*
 * Shows the screen at the end of a simulated video call: it reads dial and call data from the
 * fragment arguments, shows the other party's avatar and nickname, a blurred copy of the avatar as
 * background, and the call duration. Non-VIP users also get a VIP prompt. On start it asks the
 * presenter for the recharge list, which returns through onRechargeResult into the pay adapter,
 * and it opens a pay dialog straight away. Billing updates go from purchaseListener to
 * onPurchasesUpdated, and each purchased item is sent to the presenter for verification. Confirm
 * opens a chat with the caller and finishes the host activity.
 */
package com.syveza.app.mvp.ui.fragment

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import base.BaseMvpFragment
import blur.Blur
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.CallBean
import com.syveza.app.mvp.bean.CallDialBean
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.presenter.FakeVideoEndPresenter
import com.syveza.app.mvp.ui.adapter.FakeVideoPayAdapter
import contract.PayView
import app.cylatix.binding.VipCardBinding
import ext.setOnSingleClickListener
import timeformat.TimeFormatter
import com.bumptech.glide.Glide
import image.ImageLoader
import java.io.File
import java.lang.ref.WeakReference
import pay.PurchaseUpdateListener
import target.LoadTarget
import transition.LoadTransition
import utils.JsonUtils
import utils.Logger

/**
 * 假视频结束页
 */
class FakeVideoEndFragment : BaseMvpFragment<FakeVideoEndPresenter>(), View.OnClickListener, PayView {

    /**
     * Assigned in createView, so initView, initViewData and BlurCoverTarget must only run after
     * it.
     */
    private lateinit var mViewBinding: VipCardBinding

    //呼叫数据
    private var callDialBean: CallDialBean? = null
    /**
     * Supplies the duration text; when it is absent the duration shows as 0.
     */
    private var callBean: CallBean? = null

    //支付数据
    private var payBean: PayBean? = null

    /**
     * Filled by onRechargeResult with the list returned by presenter.loadRechargeList.
     */
    var fakeVideoPayAdapter = FakeVideoPayAdapter()
    /**
     * Forwards each billing update, with its result and purchase list, to onPurchasesUpdated.
     */
    private val purchaseListener = PurchaseUpdateListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    }

    override fun createPresenter(): FakeVideoEndPresenter {
        return FakeVideoEndPresenter(this)
    }

    override fun createView(): View {
        mViewBinding = VipCardBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        presenter.loadRechargeList()
    }

    override fun initView(view: View?) {
        // An argument of any other type is ignored, and the matching field stays null.
        val bundle_dial = arguments?.getSerializable("callDialBean")
        val bundle_call = arguments?.getSerializable("callBean")
        if (bundle_dial is CallDialBean) {
            this.callDialBean = bundle_dial
        }
        if (bundle_call is CallBean) {
            this.callBean = bundle_call
        }
        // The click handler is attached only for non-VIP users, and INVISIBLE still keeps the
        // view's layout space.
        if (!MyApplication.getCurrentUser().isVip) {
            mViewBinding.vipView.setOnSingleClickListener(
                { clickView: View -> this.onVipClick(clickView) })
        }
        mViewBinding.vipView.visibility =
            if (MyApplication.getCurrentUser().isVip) View.INVISIBLE else View.VISIBLE

        val callBean = callDialBean?.data
        // If the current user is the callee, the target is the caller. With no dial data, both ids
        // are null, so the query string carries toUserId=null.
        val isCallSelf = callBean?.toUser?.id == MyApplication.getCurrentUser().id
        var toUserId = if (isCallSelf) callBean?.fromUser?.id else callBean?.toUser?.id

        CallLauncher.showPayDialog(
            requireContext(),
            childFragmentManager,
            1,
            "from=freeVideoCall&toUserId=$toUserId&position=pick_up"
        )

        //VIP购买成功
        LiveDataBus.with("vip_buy_success", Boolean::class.java).observe(this) { b ->
            if (b) {
                // After a VIP purchase, GONE removes the prompt's space as well, unlike the
                // INVISIBLE used at start.
                mViewBinding.vipView.visibility =
                    if (MyApplication.getCurrentUser().isVip) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries only a pending non-app payment with a positive id. For example, paymentId 17
        // with type "web" queries 17, while a missing id becomes 0 and is skipped.
        if (payBean != null) {
            val type = payBean?.data?.type
            val paymentId = payBean?.data?.paymentId ?: 0
            if (type != "app" && paymentId > 0) {
                presenter.queryPayment(paymentId)
            }
        }
    }

    override fun initViewData(item: View?) {
        //填充用户信息
        val callBean = callDialBean?.data
        // Compares against fromUser here, so the shown user is whichever side is not the current
        // user.
        val isCallSelf = callBean?.fromUser?.id == MyApplication.getCurrentUser().id
        val user = if (isCallSelf) callBean?.toUser else callBean?.fromUser
        val imageUrl = user?.avatar
        ImageLoader.load(
            requireContext(), imageUrl, mViewBinding.ivAvatar
        )
        mViewBinding.tvNickname.text = user?.nickname

        //填充背景
        val reference = WeakReference(activity)
        // Downloads the avatar as a file. The target holds the activity weakly, so the blur is
        // skipped once the activity is finishing or destroyed.
        Glide.with(requireContext()).asFile().load(imageUrl)
            .into(BlurCoverTarget(reference, this))

        //填充提示
        val duration = this.callBean?.duration ?: 0
        mViewBinding.tvDuration.text = TimeFormatter.formatDuration(duration)
        mViewBinding.btnConfirm.setOnClickListener { clickView: View -> onConfirmClick(clickView) }
    }

    override fun onPurchaseResult(item: Purchase, success: Boolean, msg: String) {
    }

    override fun onRechargeResult(success: Boolean, data: String?) {
        if (success) {
            // Runs only on success. A missing list is handed to the adapter as null.
            val rechargeBean = JsonUtils.fromJson(data, RechargeBean::class.java)
            val rechargeList = rechargeBean.data?.list
            fakeVideoPayAdapter.setNewData(rechargeList)
        }
    }

    override fun onConsumeResult(success: Boolean, msg: String) {
    }

    /**
     * 确认点击
     */
    private fun onConfirmClick(v: View) {
        // The chat always opens with the caller's IM name, whichever side the current user was on.
        val callerId = callDialBean?.data?.fromUser?.imUsername
        with(ActivityRouteUtils) { requireContext().openChat(callerId) }
        activity?.finish()
    }

    /**
     * vip点击
     */
    private fun onVipClick(v: View) {
        CallLauncher.showVipDialog(
            requireContext(),
            childFragmentManager,
            "from=myTab"
        )
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        Logger.d("GOOGLE_PAY", "billingResult=" + JsonUtils.toJson(billingResult))
        Logger.d("GOOGLE_PAY", "purchases=" + JsonUtils.toJson(list))
        // A null or empty list counts as failure. Only purchases in the Play Billing PURCHASED
        // state (1) are verified, so pending ones are skipped.
        if ((list?.size ?: 0) > 0) {
            list?.onEach { purchase ->
                if (purchase.purchaseState == 1) {
                    handlePurchase(purchase)
                }
            }
        } else {
            onPurchaseFailed()
        }
    }

    fun handlePurchase(purchase: Purchase) {
        presenter.verifyPurchase(purchase)
    }

    /**
     * Receives the downloaded avatar file and writes a blurred bitmap into the cover image view.
     */
    private class BlurCoverTarget(
        private val reference: WeakReference<FragmentActivity?>,
        private val fragment: FakeVideoEndFragment
    ) : LoadTarget<File>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(
            resource: File,
            transition: LoadTransition<in File?>?
        ) {
            try {
                val activity = reference.get()
                // Guards against decoding into a view whose activity has already gone away.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Any exception from decoding or blurring is caught, so the cover keeps its
                    // previous image.
                    val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                    //设置模糊
                    val blur = Blur.with(activity)
                        .radius(25)
                        .sampling(2)
                        .from(bitmap)
                    blur.into(fragment.mViewBinding.ivCover)
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
