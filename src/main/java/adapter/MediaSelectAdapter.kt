/*
 * Shows selectable media thumbnails, drawing a frame on the item at selectedPosition and marking
 * videos with a play icon.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import app.cylatix.binding.MediaSelectBinding
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.ImagesBean
import base.BaseBindingAdapter
import image.ImageLoader

class MediaSelectAdapter : BaseBindingAdapter<MediaSelectBinding, ImagesBean>() {
    /**
     * A list index compared with the bound position. The default 0 means the first item starts
     * framed.
     */
    var selectedPosition: Int = 0

    override fun itemWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBind(binding: MediaSelectBinding, data: ImagesBean, position: Int) {
        binding.ivFrame.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        if (data.isVideo) {
            // Video thumbnails use a snapshot path derived from resourcePath, so a/b.mp4 becomes
            // a/b_snapshot.webp. resourcePath must be non-null for video items.
            val imagePath = data.resourcePath!!.replace(".mp4", "_snapshot.webp")
            ImageLoader.loadRoundImage(context, imagePath, binding.imageView, R.mipmap.jg, 8)
            binding.ivVideoPlay.setImageResource(R.mipmap.m7)
            binding.ivVideoPlay.visibility = View.VISIBLE

        } else {
            // Photos use corner radius 6, while videos use 8.
            ImageLoader.loadRoundImage(context, data.image, binding.imageView, R.mipmap.jg, 6)
            binding.ivVideoPlay.visibility = View.GONE
        }
    }
}
