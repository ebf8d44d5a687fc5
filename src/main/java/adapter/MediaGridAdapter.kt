/*
 * Shows media items as wrap-content-width thumbnails with 8-unit rounded corners and a fallback
 * image, and overlays a play icon on video items only.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import app.cylatix.binding.VideoThumbnailBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.ImagesBean
import base.BaseBindingAdapter
import image.ImageLoader

class MediaGridAdapter : BaseBindingAdapter<VideoThumbnailBinding, ImagesBean>() {

    override fun itemWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun onBind(binding: VideoThumbnailBinding, data: ImagesBean, position: Int) {
        ImageLoader.loadRoundImage(context, data.image, binding.imageView, R.mipmap.jg, 8)
        // The else branch hides the icon explicitly, because a recycled view may still show it
        // from an earlier video item.
        if (data.isVideo) {
            binding.ivVideoPlay.setImageResource(R.mipmap.m7)
            binding.ivVideoPlay.visibility = View.VISIBLE
        } else {
            binding.ivVideoPlay.visibility = View.GONE
        }
    }
}
