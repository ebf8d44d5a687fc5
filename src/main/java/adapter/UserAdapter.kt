/*
 * Binds a user row by loading the avatar, with a default image as placeholder, and showing the
 * nickname and the cuteId in the user_id_format string.
 */
package adapter

import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.UserBean
import app.cylatix.binding.UserItemBinding2
import image.ImageLoader

class UserAdapter : BaseBindingAdapter<UserItemBinding2, UserBean>() {
    override fun onBindItem(binding: UserItemBinding2, item: UserBean, position: Int) {
        ImageLoader.loadImage(context, item.avatar, binding.ivAvatar, R.mipmap.default_avatar, 20)
        binding.tvName.text = item.nickname
        binding.tvId.text =
            context.getString(R.string.user_id_format, item.cuteId.toString())
    }
}
