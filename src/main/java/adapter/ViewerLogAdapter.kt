/*
 * Lists profile visitors with a rounded avatar, nickname, id, visit count and visit time, each
 * formatted through string resources.
 */
package adapter

import app.cylatix.binding.ViewerLogBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.ViewedLogBean
import base.BaseBindingAdapter
import image.ImageLoader

class ViewerLogAdapter : BaseBindingAdapter<ViewerLogBinding, ViewedLogBean.DataBean.ListBean>() {
    override fun onBind(binding: ViewerLogBinding, data: ViewedLogBean.DataBean.ListBean, position: Int) {
        //头像
        ImageLoader.loadRoundImage(context, data.user?.avatar, binding.ivAvatar, R.mipmap.c3, 20)
        binding.tvName.text = data.user?.nickname
        // With a null user, cuteId.toString() gives the text null.
        binding.tvId.text = context.getString(R.string.a4_, data.user?.cuteId.toString())
        binding.tvVisit.text = context.getString(R.string.a89, data.count.toString())
        // The empty-string else keeps a recycled row from showing a previous visitor's time.
        if (!data.updatedAt.isNullOrEmpty()) {
            binding.tvTime.text = context.getString(R.string.a87, data.updatedTime)
        }else{
            binding.tvTime.text = ""
        }

    }
}
