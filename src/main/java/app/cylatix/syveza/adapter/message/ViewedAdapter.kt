package app.cylatix.syveza.adapter.message

import android.view.View
import base.BaseBindingAdapter
import com.syveza.app.mvp.application.MyApplication
import app.cylatix.binding.ViewedItemBinding

class ViewedAdapter : BaseBindingAdapter<ViewedItemBinding, Any>() {
    override fun onBindData(binding: ViewedItemBinding, data: Any, i: Int) {
        binding.ivUser.visibility =
            if (MyApplication.getCurrentUser().viewedCount > 0) View.VISIBLE else View.GONE
    }
}
