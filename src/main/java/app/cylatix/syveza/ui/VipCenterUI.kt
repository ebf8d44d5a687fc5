package app.cylatix.syveza.ui

import adapter.SignInAdapter
import adapter.SignInRewardAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.SignInApi
import app.cylatix.binding.SignInBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.util.CallLauncher
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.bean.SignInConfigBean
import com.syveza.app.mvp.view.dialog.AwardDialog
import com.syveza.app.mvp.view.dialog.VipSignDialog
import ext.click
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timeformat.toDateString

/** The VIP center: the week's check-in days, the month's total rewards, today's check-in and the VIP renewal. */
class VipCenterUI : TransparentStatusBar2UI<SignInBinding>() {
    private val api by lazy { RetrofitRepository.createService(SignInApi::class.java) }
    private val days = SignInAdapter()
    private val awards = SignInRewardAdapter()

    override fun initViews() {
        mViewBinding.tvTitle.setText(R.string.vip_center)
        mViewBinding.btnTitleBack.click { finish() }
        mViewBinding.signRecyclerView.layoutManager = GridLayoutManager(this, 4)
        mViewBinding.signRecyclerView.adapter = days
        mViewBinding.awardRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.awardRecyclerView.adapter = awards
        mViewBinding.btnSignIn.click { signIn() }
        mViewBinding.btnRenew.click { CallLauncher.openVipPurchase(this, supportFragmentManager, "from=vipCenter") }
        load(true)
    }

    /** The config; with [prompt], the check-in prompt while today is open. */
    private fun load(prompt: Boolean): Job = lifecycleScope.launch {
        val data = RetrofitRepository.request { api.getVipCheckInConfig() }.data ?: return@launch
        days.selectedStates = data.signStates
        days.setData(data.list)
        awards.currentDay = data.signDays
        awards.setData(data.awardList)
        mViewBinding.tvDayTitle.text = getString(R.string.check_in_day, currentDay(data))
        mViewBinding.tvDayCount.text = data.signDays.toString()
        mViewBinding.tvTime.text = data.vipValidEnd.toDateString()
        if (prompt && !data.todaySigned) VipSignDialog.show(supportFragmentManager) { signIn() }
    }

    private fun signIn(): Job = lifecycleScope.launch {
        val response = RetrofitRepository.request { api.claimVipCheckIn() }
        val award = response.data
        if (!response.isSuccess || award == null) {
            ToastUtils.showShort(response.msg)
            return@launch
        }
        AwardDialog().setTitle(getString(R.string.check_in_day, award.day)).setAwardText("x${award.amount}")
            .setAwardType(award.awardType).show(supportFragmentManager)
        load(false)
    }

    companion object {
        /** Today's day of the cycle: the days before it, plus today. */
        fun currentDay(data: SignInConfigBean.DataBean) = (data.signStates?.size ?: 0) + if (data.todaySigned) 0 else 1
    }
}
