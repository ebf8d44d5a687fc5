/*
 * Shows each gift's icon and its count as x followed by total, so a total of 3 reads x3.
 */
package adapter

import com.syveza.app.mvp.bean.PersonalGiftBean
import base.BaseBindingAdapter
import app.cylatix.binding.ImageNumBinding
import image.ImageLoader

class GiftListAdapter : BaseBindingAdapter<ImageNumBinding, PersonalGiftBean.Data.GiftList>() {
    override fun onBind(binding: ImageNumBinding, data: PersonalGiftBean.Data.GiftList, position: Int) {
        ImageLoader.loadImage(context, data.gift?.icon, binding.imageView)
        binding.tvNum.text = "x" + data.total
    }
}
