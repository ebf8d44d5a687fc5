/*
 * Shows the current user's profile tab and sends taps on its views to other screens. initViews
 * registers this fragment as the click listener for most views and subscribes to bus events.
 * initObservers draws whatever MyVM posts to its LiveData. onResume starts the loads, with profile
 * reloads throttled and the wallet reloaded every time. Several places write the visibility of
 * tvFamily: the purchase event, the role result and updateVipStatus. Whichever of them runs last
 * decides whether the family entry shows.
 */
package com.syveza.app.mvp.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.mvvm.vm.MyVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import base.BaseVbFragment
import com.base.common.util.SpanUtil
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.MyUserBean
import com.syveza.app.mvp.bean.UserConfigBean
import app.cylatix.binding.ProfileBinding
import ext.onClick
import image.ImageLoader
import util.ResourceUtil

class MyFragment : BaseVbFragment<ProfileBinding>(), View.OnClickListener {
    /**
     * Time in milliseconds of the last profile reload. It starts at 0, so the first onResume
     * always loads.
     */
    private var lastRefreshTime = 0L

    val viewModel: MyVM by viewModels()

    override fun initViews(view: View) {
        super.initViews(view)
        mViewBinding.ivEdit.onClick(this)
        mViewBinding.btnIdCopy.onClick(this)
        mViewBinding.btnFollowing.onClick(this)
        mViewBinding.btnFollowers.onClick(this)
        mViewBinding.btnVisitor.onClick(this)
        mViewBinding.itemWallet.onClick(this)
        mViewBinding.itemBackpack.onClick(this)
        mViewBinding.itemBlackList.onClick(this)
        mViewBinding.itemSetting.onClick(this)
        mViewBinding.ivAvatar.onClick(this)

        mViewBinding.layoutVip.onClick(this)
        mViewBinding.btnMoments.onClick(this)
        mViewBinding.itemTask.onClick(this)
        mViewBinding.itemLevel.onClick(this)
        // Contact-us has its own listener rather than a branch in onClick. It does nothing until
        // customerServiceLiveData holds a value, and then opens a chat using that user's name.
        mViewBinding.itemContactUs.onClick(View.OnClickListener {
            viewModel.customerServiceLiveData.value?.let { user ->
                ActivityRouteUtils.openChat(requireContext(), user.getName())
            }
        })
        mViewBinding.tvFamily.setOnClickListener {
            ActivityRouteUtils.openFamily(requireContext())
        }

        // The wallet entry is hidden only when vipType is 2 and the current user is not a chatroom
        // anchor. For example, a null vipType keeps it visible.
        LiveDataBus.with("user_config", UserConfigBean::class.java)
            .observe(this) {
                val vipType = it.data?.vipType
                mViewBinding.itemWallet.isVisible = vipType !=2 || MyApplication.getCurrentUser().isChatroomAnchor()
            }

        viewModel.customerServiceLiveData.observe(this) {
            mViewBinding.itemContactUs.isVisible = it.getShow()
        }
        // After a purchase event the profile is reloaded, and the family entry is shown at once
        // without waiting for that response.
        LiveDataBus.with("ws/vip/purchase/success").observe(this) {
            viewModel.getUser()

            mViewBinding.tvFamily.isVisible = true
        }
    }

    override fun initObservers(view: View) {
        super.initObservers(view)
        // The wallet's gold value is shown as the coin count. Null data or a null wallet leaves
        // the previous text in place.
        viewModel.walletLiveData.observe(this) { data ->
            data?.wallet?.let { wallet ->
                mViewBinding.tvMyCoins.text = wallet.gold.toString()
            }
        }
        // Any exception thrown while binding is swallowed, so a malformed response can leave the
        // header partly filled.
        viewModel.userLiveData.observe(this) { response ->
            try {
                bindUserInfo(response.data)
            } catch (_: Exception) {

            }
        }

        // The role result is applied only when isSuccess is true. The task and level entries need
        // verification, while the family entry is hidden only when the user is neither verified
        // nor VIP.
        viewModel.userRoleLiveData.observe(this) {
            if (it.isSuccess) {
                val verified= viewModel.isVerified()
                mViewBinding.itemTask.isVisible = verified
                mViewBinding.itemLevel.isVisible = verified

                mViewBinding.tvFamily.isGone =  !verified && !MyApplication.getCurrentUser().isVip
            }
        }
    }

    /**
     * The tapped view is matched against the binding's views with equals, and a view with no
     * matching branch does nothing.
     */
    override fun onClick(view: View) {
        when (view) {
            mViewBinding.btnMoments -> ActivityRouteUtils.openMoments(requireContext())
            mViewBinding.itemTask -> {
                ActivityRouteUtils.openWebPage(
                    requireContext(),
                    getString(R.string.b2),
                    "https://webapp.example/pages/hostTasks/index"
                )
            }

            mViewBinding.itemLevel -> ActivityRouteUtils.openWebPage(
                requireContext(),
                getString(R.string.a2),
                "https://webapp.example/pages/wealthLevel/index"
            )

            mViewBinding.itemSetting -> ActivityRouteUtils.openSettings(requireContext())
            mViewBinding.ivEdit -> ActivityRouteUtils.openEditProfile(requireContext())
            // The wallet, and the purchase sheet further down, open through CallLauncher with the
            // child fragment manager and the "from=myTab" source tag.
            mViewBinding.itemWallet -> CallLauncher.openWallet(requireContext(), childFragmentManager,"from=myTab")
            mViewBinding.itemBlackList -> ActivityRouteUtils.openBlackList(requireContext())

            mViewBinding.btnFollowing -> ActivityRouteUtils.openFollowing(requireContext())

            mViewBinding.btnFollowers -> ActivityRouteUtils.openFollowers(requireContext(),false)
            mViewBinding.btnVisitor -> ActivityRouteUtils.openVisitors(requireContext())

            mViewBinding.btnIdCopy -> {
                // This copies the text currently shown, which is the cute ID written by
                // bindUserInfo. Before the first user load the copied text is empty.
                ClipboardUtils.copyText("member_id", mViewBinding.tvUserId.text.toString())
                ToastUtils.showShort(getString(R.string.l))
            }

            mViewBinding.ivAvatar -> {
                ActivityRouteUtils.openAvatar(
                    requireContext(),
                    MyApplication.getCurrentUser().getId().toString()
                )
            }

            mViewBinding.layoutVip -> {
                // VIP status is read from the current user at tap time: VIPs go to the VIP center
                // and everyone else to the purchase sheet.
                if (MyApplication.getCurrentUser().isVip()) {
                    ActivityRouteUtils.openVipCenter(requireContext())
                } else {
                    CallLauncher.openVipPurchase(requireContext(), childFragmentManager,"from=myTab")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload profile data at most once every two minutes; the wallet is refreshed every time
        if (System.currentTimeMillis() - lastRefreshTime > 2 * 60 * 1000) {
            // The timestamp is set before the requests are sent, so a failed load still waits out
            // the window. For example, 2 * 60 * 1000 = 120000 ms; resuming 90 s after a load skips
            // this block, but getWallet still runs.
            lastRefreshTime = System.currentTimeMillis()

            viewModel.customerService()
            viewModel.getUser()
            // The role is requested only while the user is unverified. Once verified, the task and
            // level entries keep whatever state they were last given.
            if(!viewModel.isVerified()){
                viewModel.getUserRole()

            }
        }
        viewModel.getWallet()
    }

    /**
     * A null data object or null user leaves the texts empty. The avatar call receives a null URL
     * together with the R.mipmap.c3 resource.
     */
    private fun bindUserInfo(userData: MyUserBean.DataBean?) {
        val user = userData?.user
        ImageLoader
            .loadImage(
                requireContext(),
                user?.getAvatar(),
                mViewBinding.ivAvatar,
                R.mipmap.c3
            )

        mViewBinding.tvNickname.text = user?.getNickname()
        // With a null user, the view is left empty.
        mViewBinding.tvAge.text = user?.getAge()?.toString()
        mViewBinding.tvUserId.text = user?.getCuteId()?.toString()

        if (user != null) {
            // The region icon is loaded only for a non-null user. The fragment's context is cast
            // to FragmentActivity for getRegionIv.
            val regionIv = user.getRegionIv(context as FragmentActivity)
            ImageLoader
                .loadRegionIcon(requireContext(), regionIv, mViewBinding.ivRegion)
        }

        mViewBinding.tvFollowingNum.text = user?.getFollowingsCount()?.toString()
        mViewBinding.tvFollowersNum.text = user?.getFollowersCount()?.toString()
        mViewBinding.tvVisitorNum.text = user?.getVisitorCount()?.toString()
        mViewBinding.tvMoments.text = user?.getPostCount()?.toString()
        updateVipStatus(userData)
        // TextUtils.equals tolerates null, so only a gender of "F" picks the first background and
        // icon pair. Any other value, including null, picks the second pair.
        if (TextUtils.equals(user?.getGender(), "F")) {
            mViewBinding.tvAge.setBackgroundResource(R.drawable.vl)
            mViewBinding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtil.getDrawable(
                    requireContext(),
                    R.mipmap.o2
                ), null, null, null
            )
        } else {
            mViewBinding.tvAge.setBackgroundResource(R.drawable.tn)
            mViewBinding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtil.getDrawable(
                    requireContext(),
                    R.mipmap.o1
                ), null, null, null
            )
        }
        updateVipStatus(userData)
    }

    /**
     * A null user counts as non-VIP. For a VIP, a blank expiry hides tvTipTime with INVISIBLE,
     * which keeps its space; non-VIPs get GONE instead.
     */
    private fun updateVipStatus(userData: MyUserBean.DataBean?) {
        val user = userData?.user
        if (user?.isVip() == true) {
            mViewBinding.tvNoVip.isGone = true
            val vipValidEnd = userData?.info?.vipValidEnd
            if (vipValidEnd.isNullOrBlank()) {
                mViewBinding.tvTipTime.visibility = View.INVISIBLE
            } else {
                mViewBinding.tvTipTime.visibility = View.VISIBLE
                // The expiry line is the R.string.uo label followed by a newline and the raw
                // vipValidEnd text.
                mViewBinding.tvTipTime.text = getString(R.string.uo) + "\n" + vipValidEnd
            }
            mViewBinding.ivVip.setImageResource(R.mipmap.ll)
            mViewBinding.tvFamily.isVisible = true
        } else {
            mViewBinding.tvNoVip.isVisible = true
            mViewBinding.ivVip.setImageResource(R.mipmap.lk)
            mViewBinding.tvTipTime.visibility = View.GONE
            // R.string.ur is formatted with "VIP", and that substring is coloured #FF0073 before
            // the span is set into tvNoVip.
            SpanUtil.create().append(getString(R.string.ur, "VIP")).run {
                setForegroundColor("VIP", Color.parseColor("#FF0073"))
                into(mViewBinding.tvNoVip)
            }
            // Non-VIP hides the family entry here, even if the role observer showed it earlier for
            // a verified user.
            mViewBinding.tvFamily.isVisible = false
        }
    }


}
