package common

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import image.ImageLoader

/** Shows one picture full screen; a tap closes it. */
object ImagePreviewUtils {

    /** [type] is the caller's preview style; a single picture shows the same in every style. */
    fun showPreview(context: Context, url: String, type: Int) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context)
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        ImageLoader.load(context, url, image)
        dialog.show()
    }
}
