/*
 * Shows pending join requests as user cards. Both the accept and reject icons are registered
 * through bindClick with the same request and position.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.UserCardBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.entity.FamilyApplyEntity
import base.BaseBindingAdapter
import image.ImageLoader

/** Requests to join, each with accept and reject buttons. */
class FamilyApplyAdapter : BaseBindingAdapter<UserCardBinding, FamilyApplyEntity>() {

    override fun bindItem(binding: UserCardBinding, data: FamilyApplyEntity, position: Int) {
        // A request without a user leaves the card unbound.
        val user = data.user ?: return
        ImageLoader.loadAvatar(context, user.avatar, binding.ivAvatar, R.mipmap.gl)
        binding.tvNickname.text = user.nickname
        binding.tvId.text = context.getString(R.string.user_id_format, user.id.toString())
    }

    /**
     * The base bindClickListeners is not called, so the two icons are the only click targets
     * registered here.
     */
    override fun bindClickListeners(data: FamilyApplyEntity, i: Int, binding: UserCardBinding) {
        binding.ivAccept.bindClick(data, i, binding)
        binding.ivReject.bindClick(data, i, binding)
    }
}
