/*
 * Shows recharge tiers from WalletVM in a bottom sheet activity and runs one purchase. Tapping a
 * tier opens RechargePayTypeDialog. The chosen channel either starts Google Play billing or
 * creates a server order whose pay page opens in WebActivity. A successful status or billing
 * result calls onPaid, which marks the purchase paid and finishes. onDestroy posts the paid flag
 * on the bus.
 */
package com.syveza.app.mvp.view.dialog

import adapter.RechargeAdapter
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.cylatix.binding.RechargeRecyclerBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.mvvm.vm.WalletVM
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.bean.PayBean
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.ui.activity.WebActivity

/**
 * The recharge sheet other screens open when coins run short ("key_param": where from, sent with the order):
 * a tier, then its channel, then the payment; once paid it closes. Closing posts "recharge_dialog_result".
 */
class RechargeDialogUI : TransparentStatusBar2UI<RechargeRecyclerBinding>() {

    private val walletVm: WalletVM by viewModels()
    private val adapter = RechargeAdapter()
    private var payData: PayBean.DataBeanX? = null
    private var paid = false

    override fun isTransparentStatusBar() = false

    override fun initView() {
        // The window size and gravity make this activity a full-width sheet at the bottom, only as
        // tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        // A missing key_param becomes an empty string, so both payment paths still receive a
        // non-null trace.
        val trace = intent.getStringExtra("key_param").orEmpty()
        mViewBinding.rechargeView.layoutManager = LinearLayoutManager(this)
        mViewBinding.rechargeView.adapter = adapter
        adapter.setListener(object : RechargeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, data: RechargeBean.RechargeItemBean, position: Int, binding: ViewBinding) {
                RechargePayTypeDialog(0, data).apply {
                    setChannelSelectListener { channel ->
                        if (channel.channel?.isGooglePay == true) {
                            walletVm.startGooglePay(this@RechargeDialogUI, data.iapProductId.orEmpty(), data.id, data.specialPriceId, trace)
                        } else {
                            walletVm.createOrder(data.id.toString(), channel.channel?.id.toString(), trace, data.specialPriceId)
                        }
                    }
                }.show(supportFragmentManager)
            }
        })
    }

    override fun initData() {
        walletVm.loadRechargeList()
    }

    override fun initObservers() {
        bindViewModel(walletVm)
        walletVm.rechargeListLiveData().observe(this) {
            adapter.setDatas(it?.list)
            adapter.notifyDataSetChanged()
        }
        walletVm.createPayLiveData().observe(this) {
            // A failed order shows its message and opens no pay page.
            if (!it.isSuccess) return@observe ToastUtils.showShort(it.msg)
            // The order is kept so that onResume can ask for its status when the user comes back
            // from the web page.
            payData = it.data
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", it.data?.data?.payInfo).putExtra("title", getString(R.string.pay_title)))
        }
        walletVm.payStatusLiveData().observe(this) { if (it.data?.success == true) onPaid() }
        walletVm.rechargeResultLiveData().observe(this) { if (it) onPaid() else ToastUtils.showShort(R.string.pay_failed) }
    }

    /** Back from the payment page: has the order been paid? */
    override fun onResume() {
        super.onResume()
        // Only a positive paymentId is queried. Before any order exists, payData is null and
        // nothing runs; after that, every resume queries again.
        payData?.let { if (it.paymentId > 0) walletVm.queryPayStatus(it.paymentId.toString()) }
    }

    private fun onPaid() {
        paid = true
        ToastUtils.showShort(R.string.pay_success)
        finish()
    }

    override fun onDestroy() {
        // Posted on every close, paid or not, so the screen that opened this one learns the
        // outcome; it is false when the user left without paying.
        LiveDataBus.with("recharge_dialog_result").postValue(RechargeDialogResultEntity(paid))
        super.onDestroy()
    }
}
