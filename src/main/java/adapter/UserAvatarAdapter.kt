/*
 * Shows each user's portrait in a single image cell, loaded through ImageLoader with R.mipmap.jg
 * passed alongside.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.ImageBinding as UserItemBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.UserBean
import base.BaseBindingAdapter
import image.ImageLoader

class UserAvatarAdapter: BaseBindingAdapter<UserItemBinding, UserBean>() {

    /**
     * The base adapter receives MATCH_PARENT as the item height.
     */
    override fun itemHeight() = RecyclerView.LayoutParams.MATCH_PARENT

    override fun bindItem(binding: UserItemBinding, data: UserBean, position: Int) {
        ImageLoader.loadImage(context, data.portrait, binding.image, R.mipmap.jg)
    }
}
