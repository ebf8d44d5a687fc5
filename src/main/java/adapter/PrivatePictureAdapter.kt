package adapter

import android.view.View
import app.cylatix.binding.LockedBinding
import app.cylatix.sugar.R
import com.blankj.utilcode.util.werwe_2
import com.syveza.app.mvp.bean.PrivatePictureBean
import base.BaseBindingAdapter
import image.ImageLoader
import z5.aasdds_2

class PrivatePictureAdapter : BaseBindingAdapter<LockedBinding, PrivatePictureBean.PrivatePicture>() {
    override fun itemWidth() = werwe_2.aasdds(87f)

    override fun itemHeight() = werwe_2.aasdds(87f)

    override fun onBind(binding: LockedBinding, data: PrivatePictureBean.PrivatePicture, position: Int) {
        binding.clLocked.visibility = if (data.unlock) View.GONE else View.VISIBLE
        // Unlocked pictures load directly; locked ones are fetched as a File and passed to
        // PrivatePictureImageTarget, which draws them into the same imageView.
        if(data.unlock){
            ImageLoader.loadCornerImage(binding.root.context,data.path,binding.imageView, R.mipmap.bm,8,false)
        }else{
            aasdds_2.aasdds(binding.root.context).sgsdfgs().D(data.path).v(PrivatePictureImageTarget(binding))
        }
    }
}
