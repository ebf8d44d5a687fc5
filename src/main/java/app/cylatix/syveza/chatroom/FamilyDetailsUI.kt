/*
 * Shows one family's details, loaded by id through FamilyVM, and offers join, member, invite,
 * settings and exit actions according to the viewer's role. initViews reads the id and wires the
 * member list and the more button. onResume then requests the details, and the familyDetails
 * observer caches the result in familyEntity and redraws every field. The popup menu and the
 * invite route read that cached entity, so they reflect the last loaded details. Join results
 * trigger a reload, while exit results leave the screen.
 */
package app.cylatix.syveza.chatroom

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.ActivityFamilyDetailsBinding
import app.cylatix.binding.RoleMemberBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.adapter.FamilyDetailsMemberAdapter
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.chatroom.vm.FamilyVM
import app.cylatix.syveza.dialog.TwoButtonDialog
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.sugar.R
import util.SpaceItemDecoration
import ext.debounceClick
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean
import base.BaseBindingAdapter
import util.ResourceUtil
import image.ImageLoader

/**
 * 家族详情页面
 */
class FamilyDetailsUI : TransparentStatusBar2UI<ActivityFamilyDetailsBinding>()  {

    /**
     * Provides the details, join and exit LiveData that initObservers subscribes to, plus the
     * calls that feed them.
     */
    private val viewModel by viewModels<FamilyVM>()
    
    // 家族id
    private var familyId : Long ?= null

    // 家族详情数据
    private var familyEntity : FamilyListEntity ?= null
    
    /**
     * Created on the first showPopupWindow call and reused afterwards, so the listeners from
     * initPopupWindow are attached once.
     */
    private var popupWindow: PopupWindow? = null
    private lateinit var familyDetailsMemberAdapter: FamilyDetailsMemberAdapter

    override fun initViews() {
        super.initViews()
        // Falls back to -1 when the extra is missing, and loadFamily skips any id that is not
        // positive, so a missing extra sends no request.
        familyId = intent.getLongExtra("familyId", -1)

        mViewBinding.flMore.debounceClick({
            showPopupWindow()
        })

        // 初始化成员列表适配器
        familyDetailsMemberAdapter = FamilyDetailsMemberAdapter()
        mViewBinding.rvMember.apply {
            adapter = familyDetailsMemberAdapter
            addItemDecoration(SpaceItemDecoration().setSpace(10f))
            layoutManager = LinearLayoutManager(this@FamilyDetailsUI, LinearLayoutManager.HORIZONTAL, false)
        }
        // Items with a positive id open that user's profile. Any other item, including the
        // trailing default UserBean added by the details observer if its id is not positive, opens
        // the invite screen.
        familyDetailsMemberAdapter.setOnItemClickListener(object : BaseBindingAdapter.OnItemBindListener<RoleMemberBinding, UserBean>{
            override fun onItemClick(v: View, item: UserBean, position: Int, binding: RoleMemberBinding) {
                // 普通成员跳转用户主页
                if (item.id > 0L) {
                    ActivityRouteUtils.toUserProfile(this@FamilyDetailsUI, item.id.toString())
                } else {
                    familyId?.let {
                        // familyEntity is passed as is and can still be null if details have not
                        // arrived yet.
                        ActivityRouteUtils.toInviteMember(this@FamilyDetailsUI, it, familyEntity)
                    }
                }
            }

        })

        // 返回按钮
        mViewBinding.tvBack.setOnClickListener {
            finish()
        }
    }

    override fun initObservers() {
        super.initObservers()

        observe(viewModel)
        showLoadingLayout(viewModel)

        // Any join emission reloads the details, so the join button is recomputed from fresh data
        // rather than changed locally.
        viewModel.joinResult().observe(this) {
            viewModel.getFamilyDetails(familyId?: 0)
        }
        // After a successful exit, the current family screen is replaced by the family list.
        viewModel.exitResult().observe(this) {
            ToastUtils.showShort(R.string.a19)
            ActivityRouteUtils.toFamilyList(this)
            finish()
        }

        // Runs on every details emission and resets every view, so repeated loads never leave
        // stale state behind.
        viewModel.familyDetails().observe(this) {
            familyEntity = it.data
            // 家族头像
            ImageLoader.loadRoundImage(this@FamilyDetailsUI, it.data?.icon, mViewBinding.ivFamilyPortrait, R.mipmap.gl, 10)
            // 更多按钮
            mViewBinding.flMore.isVisible = it.data?.role == 100 || it.data?.role == 50 || it.data?.role == 10
            // 加入按钮
            mViewBinding.tvJoin.isVisible = it.data?.role == 1
            // 家族名称
            mViewBinding.tvFamilyName.text = it.data?.name
            // 家族等级
            mViewBinding.tvLevel.text = (it.data?.level ?: 0).toString()
            // 成员数量
            mViewBinding.tvFamilyMemberCount.text = it.data?.members.toString()
            // This block overrides the role == 1 visibility set above. Roles 100, 50 and 10 hide
            // the button, and every other role shows it. For example, role 0 with
            // applyReviewStatus 1 shows a disabled button with string adf and background uk.
            if (it.data?.role == 100 || it.data?.role == 50 || it.data?.role == 10) {
                mViewBinding.tvJoin.isVisible = false
            }else if(it.data?.applyReviewStatus == 1) {
                mViewBinding.tvJoin.isVisible = true
                mViewBinding.tvJoin.text = getString(R.string.adf)
                mViewBinding.tvJoin.setBackgroundResource(R.drawable.uk)
                mViewBinding.tvJoin.isEnabled = false
            } else {
                mViewBinding.tvJoin.isVisible = true
                mViewBinding.tvJoin.text = getString(R.string.ad5)
                mViewBinding.tvJoin.setBackgroundResource(R.drawable.ur)
                mViewBinding.tvJoin.isEnabled = true
                // The click listener is set only in the enabled branch, and each emission replaces
                // the previous listener.
                mViewBinding.tvJoin.setOnClickListener {
                    viewModel.applyJoin(familyId ?: 0)
                }
            }
            // 家族简介
            if (it.data?.intro.isNullOrEmpty()) {
                mViewBinding.tvIntro.isVisible = false
            } else {
                mViewBinding.tvIntro.isVisible = true
                mViewBinding.tvIntro.text = it.data?.intro
            }
            // 家族类型
            val typeStr = FamilyListEntity.getTypeStr(it.data?.type ?: 0)
            if (TextUtils.isEmpty(typeStr)) {
                mViewBinding.tvType.isVisible = false
            } else {
                mViewBinding.tvType.isVisible = true
                mViewBinding.tvType.text = typeStr
            }
            // 家族公告
            mViewBinding.tvNotice.text = it.data?.announcement
            // One default UserBean is always appended, so three members give the adapter four
            // items, and a null or empty list gives exactly one.
            val list = it.data?.memberList
            if (list.isNullOrEmpty()) {
                familyDetailsMemberAdapter.setData(listOf(UserBean()))
            } else {
                // Copies into a mutable list so the appended entry does not touch the entity's own
                // memberList.
                val list = list.toMutableList()
                list.add(UserBean())
                familyDetailsMemberAdapter.setData(list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in settings or invite screens appear when the
        // user comes back.
        loadFamily()
    }

    private fun loadFamily() {
        familyId?.let {
            // Excludes the -1 default and 0.
            if(it > 0) {
                viewModel.getFamilyDetails(it)
            }
        }
    }
    
    
    
    // ========== PopupWindow相关方法 ==========
    
    /**
     * 显示弹窗
     */
    private fun showPopupWindow() {
        // Lazy creation; the content view is then reused on every show.
        if (popupWindow == null) {
            initPopupWindow()
        }
        
        // 更新按钮显示状态
        val contentView = popupWindow!!.getContentView()
        val clSettings = contentView.findViewById<ConstraintLayout>(R.id.iv)
        val clExit = contentView.findViewById<ConstraintLayout>(R.id.ia)
        
        // Recomputed on each show from the cached entity. Role 100 sees settings only, 50 sees
        // both options, 10 sees exit only, and a null entity hides both.
        clSettings.isVisible = familyEntity?.role == 100 || familyEntity?.role == 50
        clExit.isVisible  = familyEntity?.role == 10  || familyEntity?.role == 50
        
        // Drops below flMore, aligned to its end edge and shifted 1dp left.
        PopupWindowCompat.showAsDropDown(popupWindow!!, mViewBinding.flMore, -ResourceUtil.dp2px(this, 1f), 0, Gravity.END)
    }
    
    /**
     * 初始化弹窗
     */
    private fun initPopupWindow() {
        // Inflated without a parent because the popup owns the view.
        val contentView = View.inflate(this, R.layout.ys, null)
        
        // 创建 PopupWindow
        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val clSettings = contentView.findViewById<ConstraintLayout>(R.id.iv)
        val clExit = contentView.findViewById<ConstraintLayout>(R.id.ia)

        // 设置按钮点击事件
        clSettings.setOnClickListener {
            onSettingsClicked()
        }
        clExit.setOnClickListener {
            onExitClicked()
        }

        // Together these let a tap outside or the back key dismiss the popup.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
    }
    
    /**
     * 设置按钮点击事件
     */
    private fun onSettingsClicked() {
        // 关闭弹窗
        popupWindow!!.dismiss()
        
        // 跳转到家族设置页面
        ActivityRouteUtils.toFamilySettings(this, familyEntity)
    }
    
    /**
     * 退出按钮点击事件
     */
    private fun onExitClicked() {
        // 关闭弹窗
        popupWindow!!.dismiss()
        
        // 显示退出确认弹窗
        TwoButtonDialog
            .TwoButtonDialogBuilder()
            .setTitle(getString(R.string.a5m))
            .setContent(getString(R.string.adw))
            .setLeftButton(getString(R.string.e7))
            .setRightButton(
                getString(R.string.a37)
            ) {
                // 点击退出按钮
                it.dismissAllowingStateLoss()
                // Falls back to id 0 when no details are cached. The outcome arrives through the
                // exitResult observer.
                viewModel.exitFamily(familyEntity?.id ?: 0L, MyApplication.getCurrentUser().id)
            }
            .build()
            .show(supportFragmentManager)
    }

}
