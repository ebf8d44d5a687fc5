/*
 * Blurs by shrinking a bitmap twice with filtering and scaling it back up, and the view gets the
 * image at the reduced size.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/** Blurs a bitmap into an ImageView: shrunk by [sampling] and [radius], then scaled back up smoothly. */
class Blur private constructor() {
    private var radius = 10
    private var sampling = 1
    private var bitmap: Bitmap? = null

    fun radius(radius: Int) = apply { this.radius = radius }
    fun sampling(sampling: Int) = apply { this.sampling = sampling }
    fun from(bitmap: Bitmap?) = apply { this.bitmap = bitmap }

    fun into(view: ImageView) {
        // Without a bitmap, into does nothing.
        val source = bitmap ?: return
        val w = (source.width / sampling).coerceAtLeast(1)
        val h = (source.height / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true)
        val r = (radius / sampling).coerceAtLeast(1)
        // Example: a 1000×800 source with sampling 2 and radius 10 gives small 500×400, r 5 and
        // tiny 100×80, shown as 500×400.
        val tiny = Bitmap.createScaledBitmap(small, (w / r).coerceAtLeast(1), (h / r).coerceAtLeast(1), true)
        view.setImageBitmap(Bitmap.createScaledBitmap(tiny, w, h, true))
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun with(context: Context) = Blur()
    }
}
