/*
 * Bind listener for locked private-picture items that leaves the LockedBinding views untouched, so
 * no field of the item and not its index reaches the layout.
 */
package app.cylatix.syveza.ui

import base.BaseBindingAdapter
import android.view.View
import com.syveza.app.mvp.bean.PrivatePictureBean
import app.cylatix.binding.LockedBinding

internal class PersonalInfoLockedItemBinder :
    BaseBindingAdapter.OnItemBindListener<LockedBinding, PrivatePictureBean.PrivatePicture> {
    override fun onItemBind(
        itemView: View,
        itemData: PrivatePictureBean.PrivatePicture,
        itemIndex: Int,
        binding: LockedBinding
    ) {

    }

}
