package picture

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

/** The avatar picker on the served PictureSelector: one image. */
object PictureHelper {
    fun selectAvatar(activity: Activity): PictureSelectionModel =
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
}
