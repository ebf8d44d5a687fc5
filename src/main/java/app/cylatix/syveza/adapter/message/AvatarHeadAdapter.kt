package app.cylatix.syveza.adapter.message

import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.MessageActiveBean
import app.cylatix.binding.AvatarHeadBinding
import image.ImageLoader

class AvatarHeadAdapter : BaseBindingAdapter<AvatarHeadBinding, MessageActiveBean.DataBean.ListBean>() {
    override fun getItemViewType(): Int {
        return -2
    }

    override fun onBindData(binding: AvatarHeadBinding, data: MessageActiveBean.DataBean.ListBean, i: Int) {
        ImageLoader.loadWithPlaceholder(context, data.user?.avatar, binding.ivAvatar, R.mipmap.c3)
    }
}
