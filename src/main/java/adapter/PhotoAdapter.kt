/*
 * Shows photos with 10-unit rounded corners, and fixes the item width at 180dp when the list holds
 * exactly one photo.
 */
package adapter

import app.cylatix.binding.ImageBinding as PhotoBinding
import app.cylatix.sugar.R
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.ImagesBean
import base.BaseBindingAdapter
import image.ImageLoader

class PhotoAdapter : BaseBindingAdapter<PhotoBinding, ImagesBean>() {
    private val itemWidth = SizeUtils.dp2px(180f)

    override fun onBindingCreated(binding: PhotoBinding) {
        super.onBindingCreated(binding)
        // Evaluated once per created binding, using the data list as it is at creation time rather
        // than at bind time.
        if (data?.size == 1) {
            binding.root.layoutParams.width = itemWidth
        }
    }
    override fun onBind(binding: PhotoBinding, data: ImagesBean, position: Int) {
        ImageLoader.loadRoundImage(context, data.image, binding.image, R.mipmap.jg, 10)
    }
}
