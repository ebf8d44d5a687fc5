/*
 * A grid page of one gift type in the gift panel. The type from withType picks which LiveData of
 * the activity-scoped ChatRoomVM feeds the grid. The pick is stored on that shared view model, so
 * all pages of the panel see one chosen gift.
 */
package app.cylatix.syveza.chatroom.fm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.ImageTextBinding
import app.cylatix.binding.RankListBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomGiftEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.getGiftList
import base.BaseBindingAdapter
import base.BaseVbFragment
import image.ImageLoader

/** One page of the gift panel: the gifts of a type (11 normal, 12 lucky, 13 VIP); a tap chooses one. */
class ChatRoomGiftFm : BaseVbFragment<RankListBinding>() {
    private val viewModel by activityViewModels<ChatRoomVM>()
    private val adapter = object : BaseBindingAdapter<ImageTextBinding, ChatRoomGiftEntity>() {
        override fun onBindData(binding: ImageTextBinding, data: ChatRoomGiftEntity, i: Int) {
            ImageLoader.load(context, data.icon, binding.image)
            binding.text1.text = data.name
            binding.text2.text = data.price.toString()
            // Matched by id against the shared chosenGift, so a gift picked on another page dims
            // every item here once the rows rebind.
            binding.root.alpha = if (viewModel.chosenGift?.id == data.id) 1f else 0.6f
        }
    }

    /**
     * Must be called before the fragment is shown, since initView reads "key_type" through
     * requireArguments, which throws when there are no arguments.
     */
    fun withType(type: Int) = apply { arguments = Bundle().apply { putInt("key_type", type) } }

    override fun initView(contentView: View) {
        val type = requireArguments().getInt("key_type")
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setEnableRefresh(false)
        adapter.setOnItemBindListener { _, data, _, _ ->
            viewModel.chosenGift = data
            // The whole grid is redrawn because the previously chosen item must dim as well.
            adapter.notifyDataSetChanged()
        }
        // Types 12 and 13 have their own LiveData; any other type, 11 included, shares
        // giftListLiveData.
        val list = when (type) {
            12 -> viewModel.giftList12LiveData
            13 -> viewModel.giftList13LiveData
            else -> viewModel.giftListLiveData
        }
        list.observe(viewLifecycleOwner) { adapter.setData(it) }
        viewModel.getGiftList(type)
    }
}
