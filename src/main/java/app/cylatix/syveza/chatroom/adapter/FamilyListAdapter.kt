/*
 * Draws a family row with a rounded icon, name and member count, plus a join button whose state
 * comes from the row's role and applyReviewStatus. The base bindClickListeners still wires the row
 * click, and the join button is added as a further target through bindClick.
 */
package app.cylatix.syveza.chatroom.adapter

import androidx.core.view.isVisible
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import base.BaseBindingAdapter
import app.cylatix.binding.ItemFamilyListBinding
import image.ImageLoader

/** A family row; families I am not in show a join button (disabled while my request waits). */
class FamilyListAdapter : BaseBindingAdapter<ItemFamilyListBinding, FamilyListEntity>() {

    override fun bindItem(binding: ItemFamilyListBinding, data: FamilyListEntity, position: Int) {
        ImageLoader.loadRound(context, data.icon, binding.ivIcon, R.mipmap.gl, 10)
        binding.tvName.text = data.name
        binding.tvMembers.text = context.getString(R.string.family_member_count, data.members)
        // The join button shows only when role is exactly 1.
        binding.tvJoin.isVisible = data.role == 1
        // When applyReviewStatus is 1, the button is disabled and shows adf; any other value keeps
        // it enabled with ad5.
        binding.tvJoin.isEnabled = data.applyReviewStatus != 1
        binding.tvJoin.setText(if (data.applyReviewStatus == 1) R.string.adf else R.string.ad5)
    }

    override fun bindClickListeners(data: FamilyListEntity, i: Int, binding: ItemFamilyListBinding) {
        super.bindClickListeners(data, i, binding)
        binding.tvJoin.bindClick(data, i, binding)
    }
}
