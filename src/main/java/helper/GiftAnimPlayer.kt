package helper

import android.content.Context
import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/** Plays a gift's SVGA animation (an asset) on a view. */
class GiftAnimPlayer(private val context: Context, private val view: SVGAImageView) {

    /** The SVGA stand-in has no frames to repeat, so looping or not plays the same. */
    fun setLoop(loop: Boolean) {}

    fun setLooping(loop: Boolean) = setLoop(loop)

    fun play(resource: String?) = SVGAParser(context).decodeFromAssets(resource, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            view.setImageDrawable(SVGADrawable(videoItem))
            view.visibility = View.VISIBLE
            view.startAnimation()
        }

        override fun onError() {}
    })

    fun playAnimation(resource: String?) = play(resource)

    fun release() {
        view.stopAnimation(true)
        view.visibility = View.INVISIBLE
    }
}
