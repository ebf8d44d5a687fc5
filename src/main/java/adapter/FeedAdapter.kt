/*
 * Fills one feed row from a ListBean: author, text, like count and state, and a nested
 * three-column picture grid backed by a PhotoAdapter. onItemBound then routes the like and more
 * buttons through bindItemClick.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.FeedItemBinding
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.mvp.bean.MyDynamicBean
import image.ImageLoader

/** A post: author, text, a picture grid, likes; the like button and the more button reach the item listener. */
class FeedAdapter : BaseBindingAdapter<FeedItemBinding, MyDynamicBean.DataBean.ListBean>() {
    override fun itemHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBind(binding: FeedItemBinding, data: MyDynamicBean.DataBean.ListBean, position: Int) {
        ImageLoader.loadAvatar(context, data.user?.avatar, binding.ivAvatar, R.mipmap.c3)
        binding.tvNickName.text = data.user?.nickname
        binding.tvContent.text = data.content
        binding.tvLike.text = data.likeCount.toString()
        binding.ivLike.isSelected = data.liked
        // A liked post shows the icon fully opaque; otherwise it is dimmed to 40 percent.
        binding.ivLike.alpha = if (data.liked) 1f else 0.4f
        // Example: seven images fill grid rows of 3, 3 and 1.
        binding.pictureRecyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.pictureRecyclerView.adapter = PhotoAdapter().apply { setData(data.images) }
        // A null or empty image list hides the whole media block, so no empty grid takes space.
        binding.mediaContent.visibility = if (data.images.isNullOrEmpty()) View.GONE else View.VISIBLE
        // These six views are hidden on each bind, whatever the row showed before it was recycled.
        for (view in listOf(binding.btnCall, binding.btnChat, binding.ivVideoCover, binding.ivVideoPlay, binding.tvTranslate, binding.svga)) view.visibility = View.GONE
    }

    override fun onItemBound(data: MyDynamicBean.DataBean.ListBean, position: Int, binding: FeedItemBinding) {
        bindItemClick(binding.btnLike, data, position, binding)
        bindItemClick(binding.ivMore, data, position, binding)
    }
}
