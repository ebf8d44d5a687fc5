/*
 * Handles the result of SVGA parsing for the screen. On success it wraps the parsed entity in a
 * drawable, puts it on the video call SVGA view and starts the animation; a failed parse changes
 * nothing.
 */
package app.cylatix.syveza.ui

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

internal class PersonalInfoVideoParseCallback(
    private val ui: PersonalInfoUI,
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // 设置 SVGADrawable
        val drawable = SVGADrawable(videoItem)
        ui.mViewBinding.videoCallSvga.setImageDrawable(drawable)
        ui.mViewBinding.videoCallSvga.startAnimation()
    }

    override fun onError() {
        // 解析失败时不做处理
    }
}
