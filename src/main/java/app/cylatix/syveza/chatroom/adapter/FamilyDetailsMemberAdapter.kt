package app.cylatix.syveza.chatroom.adapter

import androidx.core.view.isVisible
import app.cylatix.binding.RoleMemberBinding
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.UserBean
import image.ImageLoader

/** Family members in a row, with the owner's and managers' role marks; a blank last item (id 0) is the "more" cell. */
class FamilyDetailsMemberAdapter : BaseBindingAdapter<RoleMemberBinding, UserBean>() {

    override fun bindItem(binding: RoleMemberBinding, data: UserBean, position: Int) {
        val more = data.id <= 0L
        binding.clMore.isVisible = more
        binding.clNonMore.isVisible = !more
        if (more) return
        ImageLoader.loadAvatar(context, data.avatar, binding.civAvatar, R.mipmap.gl)
        binding.tvNickname.text = data.nickname
        binding.tvRole1.isVisible = data.familyRole == 100
        binding.tvRole2.isVisible = data.familyRole == 50
    }
}
