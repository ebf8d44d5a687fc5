/*
 * Binds user beans to contact rows showing a rounded avatar, a nickname and an id line. The delete
 * icon goes through bindClick with the row's item, position and binding.
 */
package adapter

import app.cylatix.binding.ContactItemBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.UserBean
import base.BaseBindingAdapter
import image.ImageLoader

class DeletableUserAdapter : BaseBindingAdapter<ContactItemBinding, UserBean>() {
    override fun bindItem(binding: ContactItemBinding, data: UserBean, position: Int) {
        ImageLoader.loadRounded(context, data.avatar, binding.ivAvatar, R.mipmap.c3, 20)
        binding.tvName.text = data.nickname
        // The numeric id is turned into text and filled into the R.string.a4_ format string.
        binding.tvId.text = context.getString(R.string.a4_, data.id.toString())
    }

    override fun onItemBound(data: UserBean, position: Int, binding: ContactItemBinding) {
        super.onItemBound(data, position, binding)
        binding.ivDelete.bindClick(data, position, binding)
    }
}
