/*
 * Receives a downloaded image file from Glide and shows a tiny downscaled copy in the binding's
 * image view, but only while the host activity is still alive.
 */
package adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.cylatix.binding.LockedBinding
import java.io.File
import com.bumptech.glide.request.target.SimpleTarget
import android.graphics.Bitmap
import com.bumptech.glide.request.transition.Transition

class PrivatePictureImageTarget(private val binding: LockedBinding) : SimpleTarget<File>() {
    override fun onLoadCleared(drawable: Drawable?) {
        super.onLoadCleared(drawable)
    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        try {

            //把文件转为Bitmap
            val targetActivity = binding.root.context as? Activity
            // Skips decoding when the context is not an Activity, or when that activity is
            // finishing or destroyed.
            if(targetActivity!=null&&(!targetActivity.isFinishing && !targetActivity.isDestroyed)){
                val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                // Dividing by 20 and adding 1 keeps each side at least 1 pixel, so 1000x600
                // becomes 51x31. Any exception while decoding or scaling is swallowed by the catch
                // below.
                binding.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, bitmap.width / 20 + 1, bitmap.height / 20 + 1, true))
            }
        } catch (_: Exception) {

        }
    }
}
