/*
 * Builds PictureSelector requests that all load images through Glide: a single pick, a single pick
 * with a crop step, a multi-pick, and a preview. The crop engine does no editing and copies the
 * source into the crop destination. The compress engine re-encodes only files above a size limit.
 * For each source it reports the output path, or null when the file is kept.
 */
package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** The app's one picture picker on PictureSelector: images loaded by Glide. */
object PictureSelectorHelper {

    /**
     * All PictureSelector image loads go through Glide here; album covers and grid cells reuse the
     * plain load with no size override.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * This variant asks Glide to decode the image at maxWidth by maxHeight instead of at the
         * view's size.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) = loadImage(context, url, imageView)
        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) = loadImage(context, url, imageView)
        override fun pauseRequests(context: Context) = Glide.with(context).pauseRequests()
        override fun resumeRequests(context: Context) = Glide.with(context).resumeRequests()
    }

    /** No crop screen is served: the crop keeps the whole picture, written to the crop output. */
    private object CopyCropEngine : CropFileEngine {
        override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
            val resolver = fragment.requireContext().contentResolver
            // The source bytes are copied unchanged into destinationUri, and the use blocks close
            // both streams.
            resolver.openInputStream(srcUri)?.use { input -> resolver.openOutputStream(destinationUri)?.use { input.copyTo(it) } }
            // The fragment gets RESULT_OK right away, with its own requestCode and the destination
            // under "output". The selector therefore takes the copied file as the cropped result.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("output", destinationUri))
        }
    }

    /** One image, as it is. */
    fun createImageSelector(activity: Activity): PictureSelectionModel =
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)

    /** One image, cropped: the result's cutPath is set. */
    fun cropSelector(activity: Activity): PictureSelectionModel = createImageSelector(activity).setCropEngine(CopyCropEngine)

    /** Up to [maxCount] images; [language] is PictureSelector's language code. */
    fun openGallery(activity: Activity, maxCount: Int, showCamera: Boolean, language: Int): PictureSelectionModel =
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine)
            .setMaxSelectNum(maxCount).isDisplayCamera(showCamera).setLanguage(language)

    /** Pictures larger than [maxKb] are saved again as JPEG (quality 80) into the cache; smaller ones are kept. */
    fun createCompressEngine(maxKb: Int) = CompressFileEngine { context, source, call ->
        for (uri in source) {
            val file = File(uri.path.orEmpty())
            // The size comes from the file descriptor. If it cannot be read, length is 0 and the
            // picture passes through unchanged.
            val length = runCatching { context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } }.getOrNull() ?: 0L
            // maxKb is in kilobytes. With the default of 500 the limit is 512000 bytes, so a 300
            // KB picture comes back as is, with a null output path.
            if (length <= maxKb * 1024L) {
                call.onCallback(uri.toString(), null)
                continue
            }
            // The output name keeps the source's last path segment; for example, photo.png becomes
            // compress_photo.png.jpg in the cache directory.
            val out = File(context.cacheDir, "compress_${file.name}.jpg")
            // The picture is decoded whole and re-encoded as a quality-80 JPEG, whatever its
            // original format.
            out.outputStream().use { o -> context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it).compress(Bitmap.CompressFormat.JPEG, 80, o) } }
            call.onCallback(uri.toString(), out.path)
        }
    }

    /**
     * Without an argument the limit is 500 KB, and getDefaultCompressEngine gives that same
     * engine.
     */
    fun getCompressEngine(maxKb: Int = 500) = createCompressEngine(maxKb)
    fun getDefaultCompressEngine() = getCompressEngine()

    /**
     * index is the position in medias where the preview opens; false turns off the delete button.
     */
    fun previewImages(activity: Activity, medias: ArrayList<LocalMedia>, language: Int, index: Int) =
        PictureSelector.create(activity).openPreview().setImageEngine(GlideEngine).setLanguage(language)
            .startActivityPreview(index, false, medias)
}
