/*
 * Binds live-stream user entities to status cards with a rounded avatar, nickname, region image, a
 * region-and-age line, a call button and an SVGA call animation. The animation follows window
 * attachment rather than binding. Each attach decodes the call.svga asset, and CallSvgaCallback
 * sets and starts the drawable once parsing completes. Each detach stops the view. The call button
 * goes through the base adapter's bindClick with the item, its position and its binding.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.LiveStatusCardBinding
import app.cylatix.syveza.entity.LiveStreamUserEntity
import app.cylatix.sugar.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import base.BaseBindingAdapter
import image.ImageLoader

class CallListAdapter : BaseBindingAdapter<LiveStatusCardBinding, LiveStreamUserEntity>() {

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(holder is BindingViewHolder<*>) {
            // ViewBinding.bind wraps the holder's existing item view, so this binding reaches the
            // same svga view the card already shows.
            val binding = LiveStatusCardBinding.bind(holder.itemView)
            // The callback keeps this binding and touches the view only when parsing completes,
            // not during this call.
            SVGAParser(context).decodeFromAssets(
                "call.svga", CallSvgaCallback(binding));
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is BindingViewHolder<*>) {
            val binding = LiveStatusCardBinding.bind(holder.itemView)
            // Paired with the attach above: the view gets stopAnimation(true) whenever the card leaves
            // the window.
            binding.svga.stopAnimation(true);
        }
    }
    override fun onItemBound(data:LiveStreamUserEntity, position: Int, binding: LiveStatusCardBinding) {
        super.onItemBound(data, position, binding)
        binding.btnCall.bindClick(data, position, binding)
    }

    override fun bindItem(binding: LiveStatusCardBinding, data: LiveStreamUserEntity, position: Int) {
        ImageLoader.loadRounded(context, data.portrait, binding.rivHomeVideoRecommendAvatar, R.mipmap.jg, 5)
        binding.tvNickname.text = data.nickname
        ImageLoader.loadResource(context, data.getRectRegionIv(context), binding.ivRegion, 0, false)
        // Example: region "US" and age 25 give "US·25".
        binding.tvRegion.text = data.region + "·" + data.age
    }

    // Shows the decoded call animation and starts it
    private class CallSvgaCallback(val binding: LiveStatusCardBinding) : SVGAParser.ParseCompletion {

        override fun onError() {

        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem);
            binding.svga.setImageDrawable(drawable);
            binding.svga.startAnimation()
        }
    }
}
