/*
 * Shows one family's members or its join requests in a single list, switching adapters with the
 * apply-list toggle, which only roles 100 and 50 see. Both lists page through FamilyVM: load
 * records the requested offset, and showPage uses it to tell a first page from a further one.
 * Removing a member or reviewing a request reloads the shown list from 0.
 */
package app.cylatix.syveza.chatroom

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.FamilyMemberListBinding
import app.cylatix.binding.RemovableUserBinding
import app.cylatix.binding.UserCardBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.chatroom.adapter.FamilyApplyAdapter
import app.cylatix.syveza.chatroom.adapter.FamilyMemberAdapter
import app.cylatix.syveza.chatroom.entity.FamilyApplyEntity
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.chatroom.vm.FamilyVM
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.UserBean

/** A family's members (the owner and managers remove them) and, for those two, the join requests to accept or reject. */
class FamilyMemberListUI : TransparentStatusBar2UI<FamilyMemberListBinding>() {
    private val vm: FamilyVM by viewModels()
    private var familyId = 0L
    private var showApplies = false
    /**
     * Offset of the request in flight, shared by both lists since only one is shown at a time.
     */
    private var offset = 0
    private lateinit var memberAdapter: FamilyMemberAdapter
    private val applyAdapter = FamilyApplyAdapter()

    override fun initView() {
        familyId = intent.getLongExtra("familyId", 0)
        // A missing or differently typed extra falls back to role 0, which hides the toggle.
        val role = (intent.getSerializableExtra("familyListEntity") as? FamilyListEntity)?.role ?: 0
        memberAdapter = FamilyMemberAdapter(role)
        mViewBinding.btnTitleBack.setOnClickListener { finish() }
        mViewBinding.tvApplyList.isVisible = role == 100 || role == 50
        mViewBinding.tvApplyList.setOnClickListener { show(!showApplies) }
        mViewBinding.rvFamilyMember.layoutManager = LinearLayoutManager(this)
        memberAdapter.setOnItemBindListener { _: View, data: UserBean, _: Int, _: RemovableUserBinding ->
            vm.exitFamily(familyId, data.id)
        }
        // Accept and reject share this listener; the clicked view decides, so any view other than
        // ivAccept counts as a rejection.
        applyAdapter.setOnItemBindListener { view: View, data: FamilyApplyEntity, _: Int, binding: UserCardBinding ->
            vm.reviewApply(data.id, view == binding.ivAccept)
        }
        mViewBinding.srl.setOnRefreshListener { load(0) }
        // Asks from the shown list's size: with 20 members on screen, the next request starts at
        // 20.
        mViewBinding.srl.setOnLoadMoreListener { load((if (showApplies) applyAdapter else memberAdapter).data.size) }
        show(false)
    }

    override fun initObservers() {
        bindViewModel(vm)
        vm.membersResult().observe(this) { showPage(memberAdapter, it.data?.list, it.isSuccess) }
        vm.appliesResult().observe(this) { showPage(applyAdapter, it.data?.list, it.isSuccess) }
        vm.exitResult().observe(this) { load(0) }
        vm.reviewResult().observe(this) { load(0) }
    }

    private fun show(applies: Boolean) {
        showApplies = applies
        mViewBinding.tvTitle.setText(if (applies) R.string.family_apply_list else R.string.family_members)
        mViewBinding.tvApplyList.setText(if (applies) R.string.family_members else R.string.family_apply_list)
        mViewBinding.rvFamilyMember.adapter = if (applies) applyAdapter else memberAdapter
        // Each switch starts the newly shown list again from offset 0.
        load(0)
    }

    private fun load(from: Int) {
        offset = from
        if (showApplies) vm.getApplies(familyId, from) else vm.getMembers(familyId, from)
    }

    private fun <T> showPage(adapter: BaseBindingAdapter<*, T>, list: List<T>?, success: Boolean) {
        // Both spinners stop on any result; on failure the adapter is not touched, so the rows
        // already shown stay.
        mViewBinding.srl.finishRefresh()
        mViewBinding.srl.finishLoadMore()
        // Passes true only for a first page, that is a request made from offset 0.
        if (success) adapter.setData(list, offset == 0)
    }
}
