package adapter

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import app.cylatix.binding.LockedBinding
import java.io.File
import n4.qwf3t13ge_2
import na.qwdqwfeqcf_2
import o4.zxcxcac_2

class PrivatePictureImageTarget(private val binding: LockedBinding) : qwf3t13ge_2<File>() {
    override fun o0oo(drawable: Drawable?) {
        super.o0oo(drawable)
    }

    override fun qwdqwfeqcf(resource: File, transition: zxcxcac_2<in File>?) {
        // Any failure here leaves the image as it was.
        try {

            //把文件转为Bitmap
            val targetActivity = binding.root.context as? Activity
            // The file can arrive late, so drawing is skipped when the context is not an Activity,
            // or is finishing or destroyed.
            if(targetActivity!=null&&(!targetActivity.isFinishing && !targetActivity.isDestroyed)){
                val bitmap = BitmapFactory.decodeFile(resource.absolutePath)
                qwdqwfeqcf_2.zxcxcac(targetActivity).zxcxcac(20).asfqer(2).aasdds(bitmap).zxcxcac(binding.imageView)
            }
        } catch (_: Exception) {

        }
    }
}
