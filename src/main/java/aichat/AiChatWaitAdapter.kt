/*
 * Renders the waiting row of an AI chat: the current time, a shared avatar and the
 * ai_chat_wait.svga animation. Item data is typed Any and bindItem never reads it, so rows differ
 * only in the time captured when each was bound. Two paths drive the animation. Each bind parses
 * the asset, and AiChatWaitSvgaCallback sets and starts the drawable. The attach, detach and
 * recycle hooks start, pause and stop whatever the view currently holds as the row moves through
 * the RecyclerView.
 */
package aichat

import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.SvgaTimeItemBinding as AdapterItemAiChatWaitBinding
import app.cylatix.sugar.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import timeformat.TimeFormatter
import base.BaseBindingAdapter
import image.ImageLoader

class AiChatWaitAdapter : BaseBindingAdapter<AdapterItemAiChatWaitBinding, Any>() {

    /**
     * This value is read at bind time and not observed, so changing it affects only rows bound
     * afterward.
     */
    var avatarUrl: String? = null

    /**
     * Lifecycle: attach calls startAnimation, detach calls pauseAnimation, and recycle calls stopAnimation(true).
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every holder must be a BindingViewHolder for this cast to succeed. The is-check then
        // skips holders whose binding is of another type.
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is AdapterItemAiChatWaitBinding) {
            binding.svga.startAnimation()
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is AdapterItemAiChatWaitBinding) {
            // Pausing leaves the drawable in place, so the next attach can resume it with
            // startAnimation.
            binding.svga.pauseAnimation()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val binding = (holder as BindingViewHolder<*>).binding
        if (binding is AdapterItemAiChatWaitBinding) {
            // Recycling ends this row's use of the animation, so the true flag clears it before
            // the view is rebound, and that rebind parses the asset again.
            binding.svga.stopAnimation(true)
        }
    }

    override fun bindItem(binding: AdapterItemAiChatWaitBinding, data: Any, position: Int) {
        // The shown time is the moment of binding, so rebinding the same row replaces it with a
        // newer time.
        binding.tvTime.text = TimeFormatter.format(System.currentTimeMillis())
        ImageLoader.loadAvatar(context, avatarUrl, binding.ivAvatar, R.mipmap.c3)

        // Each bind starts a new parse. Its callback sets the drawable and calls startAnimation when
        // decoding finishes, which can be after attach.
        SVGAParser(context).decodeFromAssets("ai_chat_wait.svga", AiChatWaitSvgaCallback(binding))
    }


    // Shows the decoded waiting animation and starts it
    private class AiChatWaitSvgaCallback internal constructor(val binding: AdapterItemAiChatWaitBinding) :
        SVGAParser.ParseCompletion {
        override fun onError() {

        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            binding.svga.setImageDrawable(drawable)
            binding.svga.startAnimation()
        }
    }
}
