/*
 * Shows each ImagesBean in the banner as a cover image loaded through ImageLoader, with a
 * placeholder while loading. Video items load a snapshot image derived from their resource path
 * and show the play icon; other items load their image field and hide the icon.
 */
package app.cylatix.syveza.ui

import base.BaseBindingAdapter
import android.view.View
import android.view.ViewGroup
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.ImagesBean
import com.youth.banner.adapter.BannerAdapter
import app.cylatix.binding.VideoCoverBinding
import image.ImageLoader

/**
 * 轮播Adapter
 */
internal class PersonalInfoBannerAdapter(
    mDatas: List<ImagesBean>,
    private val ui: PersonalInfoUI
) : BannerAdapter<ImagesBean, BaseBindingAdapter.BindingViewHolder<*>>(
    mDatas
) {

    override fun onBindView(holder: BaseBindingAdapter.BindingViewHolder<*>, data: ImagesBean, position: Int, size: Int) {
        (holder.binding as VideoCoverBinding).run {
            val ctx = root.context
            var path = data.image
            if (data.isVideo) {
                // The snapshot path comes from the video path, so "a/clip.mp4" becomes
                // "a/clip_snapshot.webp"; every ".mp4" in the path is replaced, and a video item
                // with a null resourcePath throws here.
                path = data.resourcePath!!.replace(".mp4","_snapshot.webp")
            }
            ImageLoader.loadImage(ctx, path, defaultImageView, R.mipmap.img_placeholder)
            ivVideoPlay.visibility =
                if (data.isVideo) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseBindingAdapter.BindingViewHolder<*> {
        // Inflated with no parent, so the root gets layout params here that make it fill the
        // banner page.
        val binding = VideoCoverBinding.inflate(ui.layoutInflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BaseBindingAdapter.BindingViewHolder(binding)
    }
}
