/*
 * Shows 87dp square private pictures. Unlocked pictures load normally with rounded corners. Locked
 * pictures are fetched as a file and shown heavily downscaled under a lock overlay through
 * PrivatePictureImageTarget.
 */
package adapter

import android.view.View
import app.cylatix.binding.LockedBinding
import app.cylatix.sugar.R
import com.blankj.utilcode.util.SizeUtils
import com.syveza.app.mvp.bean.PrivatePictureBean
import base.BaseBindingAdapter
import image.ImageLoader
import com.bumptech.glide.Glide
import java.util.WeakHashMap

class PrivatePictureAdapter : BaseBindingAdapter<LockedBinding, PrivatePictureBean.PrivatePicture>() {
    /**
     * Maps each binding to its pending file target. Weak keys let entries for released bindings
     * drop out.
     */
    private val fileTargets = WeakHashMap<LockedBinding, PrivatePictureImageTarget>()

    override fun itemWidth() = SizeUtils.dp2px(87f)

    override fun itemHeight() = SizeUtils.dp2px(87f)

    override fun onBind(binding: LockedBinding, data: PrivatePictureBean.PrivatePicture, position: Int) {
        binding.clLocked.visibility = if (data.unlock) View.GONE else View.VISIBLE
        // Clearing the old target first keeps a recycled binding from getting a late result for
        // the item it showed before.
        fileTargets.remove(binding)?.let { Glide.with(binding.root.context).clear(it) }
        if(data.unlock){
            ImageLoader.loadCornerImage(binding.root.context,data.path,binding.imageView, R.mipmap.bm,8,false)
        }else{
            val target = PrivatePictureImageTarget(binding)
            fileTargets[binding] = target
            Glide.with(binding.root.context).asFile().load(data.path).into(target)
        }
    }
}
