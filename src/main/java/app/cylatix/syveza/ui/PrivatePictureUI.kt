/*
 * Pages through a user's private pictures, one full-size page each. PrivatePictureVM loads the
 * config first, then the list. An unlocked picture shows in full. A locked one shows a small
 * cover, the price and a lock layer whose tap asks to unlock it. A successful unlock reloads the
 * list, so the page redraws unlocked.
 */
package app.cylatix.syveza.ui

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.cylatix.binding.PicturePagerBinding
import app.cylatix.binding.PrivatePictureBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.mvvm.vm.PrivatePictureVM
import base.BaseBindingAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.syveza.app.mvp.bean.BaseBean
import com.syveza.app.mvp.bean.PrivatePictureBean
import y2.ToastHelper

/** A user's private pictures (extras "userId", "position"), one a page; a locked one shows its price and unlocks for coins. */
class PrivatePictureUI : TransparentStatusBar2UI<PicturePagerBinding>() {
    private val viewModel by viewModels<PrivatePictureVM>()
    /**
     * 0 when the extra is missing.
     */
    private val userId by lazy { intent.getLongExtra("userId", 0) }
    private val adapter = object : BaseBindingAdapter<PrivatePictureBinding, PrivatePictureBean.PrivatePicture>() {
        override fun itemWidth() = ViewGroup.LayoutParams.MATCH_PARENT
        override fun itemHeight() = ViewGroup.LayoutParams.MATCH_PARENT

        override fun onBindingCreated(binding: PrivatePictureBinding) {
            // Pages fill the pager, but the picture and cover inside each are fixed at a 320 dp
            // square.
            val size = SizeUtils.dp2px(320f)
            binding.pvPrivatePicture.layoutParams.apply { width = size; height = size }
            binding.ivCover.layoutParams.apply { width = size; height = size }
        }

        override fun onBind(binding: PrivatePictureBinding, data: PrivatePictureBean.PrivatePicture, position: Int) {
            binding.clBeLocked.visibility = if (data.unlock) View.GONE else View.VISIBLE
            binding.ivCover.visibility = if (data.unlock) View.GONE else View.VISIBLE
            binding.pvPrivatePicture.visibility = if (data.unlock) View.VISIBLE else View.GONE
            // The price is read at bind time. load posts a successful config before requesting the
            // list, so it is in place by the first bind; without it the text is empty.
            binding.tvCoin.text = viewModel.configLiveData.value?.unlockGoldPrice?.toString().orEmpty()
            if (data.unlock) {
                Glide.with(binding.root).load(data.path).into(binding.pvPrivatePicture)
            } else {
                // override(16) loads the locked picture at a 16-pixel size, so only a coarse
                // version reaches the cover.
                Glide.with(binding.root).load(data.path).override(16).into(binding.ivCover)
            }
        }

        override fun onItemBound(data: PrivatePictureBean.PrivatePicture, position: Int, binding: PrivatePictureBinding) {
            // Only the lock layer reports clicks.
            bindItemClick(binding.clBeLocked, data, position, binding)
        }
    }

    override fun initViews() {
        bindViewModel(viewModel)
        mViewBinding.vpPrivatePicture.adapter = adapter
        // Unlocked pictures never send an unlock, even if a click on the layer still arrives.
        adapter.setOnItemClickListener { view, data, _, binding -> if (view == binding.clBeLocked && !data.unlock) viewModel.unlock(data.id, userId) }
    }

    override fun initObservers() {
        viewModel.picturesLiveData.observe(this) {
            // The start position from the extra is applied only while the adapter was still empty,
            // as on the first list. The reload after an unlock keeps the current page.
            val first = adapter.data.isEmpty()
            adapter.setData(it)
            if (first) mViewBinding.vpPrivatePicture.setCurrentItem(intent.getIntExtra("position", 0), false)
        }
        // Only the no-gold code gets feedback here; a success shows through the reloaded list.
        viewModel.unlockLiveData.observe(this) { if (BaseBean.isNoGold(it)) ToastHelper.show(this, R.string.not_enough_coins) }
        // Loaded once, after the observers are set.
        viewModel.load(userId)
    }
}
