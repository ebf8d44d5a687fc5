package picture

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelectionModel

/** The avatar picker: one image, cropped (the result's cutPath is set), on the app's one picture picker. */
object PictureHelper {
    fun selectAvatar(activity: Activity): PictureSelectionModel = common.PictureSelectorHelper.cropSelector(activity)
}
