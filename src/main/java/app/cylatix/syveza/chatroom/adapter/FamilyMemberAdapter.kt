/*
 * Lists family members and shows a remove button on those the viewer outranks, using the role
 * passed in at construction. The remove button is the only click target registered here, because
 * the base bindClickListeners is not called.
 */
package app.cylatix.syveza.chatroom.adapter

import androidx.core.view.isVisible
import app.cylatix.binding.RemovableUserBinding
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.UserBean
import image.ImageLoader

/** Family members; with [myRole] of owner (100) or manager (50), members of a lower role show a remove button. */
class FamilyMemberAdapter(private val myRole: Int) : BaseBindingAdapter<RemovableUserBinding, UserBean>() {

    override fun bindItem(binding: RemovableUserBinding, data: UserBean, position: Int) {
        ImageLoader.loadAvatar(context, data.avatar, binding.ivAvatar, R.mipmap.gl)
        binding.tvNickName.text = data.nickname
        // E.g. with myRole 50, a member with familyRole 10 gets the button, but another 50 or the
        // 100 owner does not; any other myRole hides it on every row.
        binding.btnRemove.isVisible = (myRole == 100 || myRole == 50) && data.familyRole < myRole
    }

    override fun bindClickListeners(data: UserBean, i: Int, binding: RemovableUserBinding) {
        binding.btnRemove.bindClick(data, i, binding)
    }
}
