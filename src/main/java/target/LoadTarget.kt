package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/** A Glide target that only needs onResourceReady. */
abstract class LoadTarget<T : Any> : CustomTarget<T>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
}
