/*
 * Every public loader funnels into one private glide call. They differ only in which placeholder,
 * corner radius and circle values they pass. A placeholder of 0 sets neither a placeholder nor an
 * error image. circle takes priority over radius, and a radius of 0 or less leaves the image
 * untransformed. The three-argument load skips loading when the context or the view is null.
 */
package image

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Glide loads. placeholder is also the error image; radius is in dp; circle crops round. */
object ImageLoader {

    private fun glide(context: Context, model: Any?, iv: ImageView, placeholder: Int = 0, radius: Int = 0, circle: Boolean = false) {
        var request = Glide.with(context).load(model)
        // Reusing the placeholder as the error image means a failed load keeps showing it instead
        // of an empty view.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (circle) {
            request = request.circleCrop()
        } else if (radius > 0) {
            // CenterCrop runs first, so corners are cut on the image already cropped to the view.
            // For example, 8 dp on a 3x density screen is 24 px.
            request = request.transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
        }
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same view.
        request.into(iv)
    }

    fun load(context: Context, url: String?, iv: ImageView, placeholder: Int = 0, radius: Int = 0) =
        glide(context, url, iv, placeholder, radius)

    /**
     * This differs from the first load only by its Boolean fifth argument, so a literal true or
     * false selects this circle variant.
     */
    fun load(context: Context, url: String?, iv: ImageView, placeholder: Int, circle: Boolean) =
        glide(context, url, iv, placeholder, circle = circle)

    fun load(context: Context?, iv: ImageView?, url: Any?) {
        if (context != null && iv != null) glide(context, url, iv)
    }

    fun loadImage(context: Context, source: Any?, target: ImageView, loadErrorResId: Int = 0, radius: Int = 0) =
        glide(context, source, target, loadErrorResId, radius)

    fun loadWithPlaceholder(context: Context, url: String?, iv: ImageView, placeholder: Int) =
        glide(context, url, iv, placeholder)

    fun loadWebpImage(context: Context, url: String?, iv: ImageView) = glide(context, url, iv)

    fun loadAvatar(context: Context, url: String?, iv: ImageView, placeholder: Int = 0, radius: Int = 0) =
        glide(context, url, iv, placeholder, radius)

    fun loadAvatarResource(context: Context, resId: Int, iv: ImageView) = glide(context, resId, iv)

    fun loadRegionIcon(context: Context, icon: Any?, iv: ImageView) = glide(context, icon, iv)

    fun loadResource(context: Context, resId: Int, iv: ImageView, placeholder: Int = 0, circle: Boolean = false) =
        glide(context, resId, iv, placeholder, circle = circle)

    fun loadImageRes(context: Context, resId: Int, iv: ImageView, placeholder: Int, circle: Boolean) =
        glide(context, resId, iv, placeholder, circle = circle)

    fun loadGiftImage(context: Context, gift: Any?, iv: ImageView, placeholder: Int, radius: Int, circle: Boolean) =
        glide(context, gift, iv, placeholder, radius, circle)

    fun loadCornerImage(context: Context, url: String?, iv: ImageView, placeholder: Int, radius: Int, circle: Boolean) =
        glide(context, url, iv, placeholder, radius, circle)

    fun loadRound(context: Context, url: String?, iv: ImageView, placeholder: Int, radius: Int) =
        glide(context, url, iv, placeholder, radius)

    fun loadRoundCorner(context: Context, url: String?, iv: ImageView, placeholder: Int, radius: Int) =
        glide(context, url, iv, placeholder, radius)

    fun loadRoundImage(context: Context, url: String?, iv: ImageView, placeholder: Int, radius: Int) =
        glide(context, url, iv, placeholder, radius)

    fun loadRounded(context: Context, url: String?, iv: ImageView, placeholder: Int, radius: Int) =
        glide(context, url, iv, placeholder, radius)
}
