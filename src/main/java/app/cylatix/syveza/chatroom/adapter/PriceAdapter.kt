package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.PriceItemBinding
import app.cylatix.syveza.chatroom.entity.PriceOptionEntity
import base.BaseBindingAdapter

/** Exchange or withdrawal options: the diamonds, the ratio, and what they give ([unit] words the amount). */
class PriceAdapter(private val unit: (String) -> String) : BaseBindingAdapter<PriceItemBinding, PriceOptionEntity>() {
    override fun onBindData(binding: PriceItemBinding, data: PriceOptionEntity, i: Int) {
        binding.tvPrice.text = data.diamond.amountText()
        binding.tvRatio.text = data.ratio
        binding.tvUnit.text = unit(data.value.amountText())
    }
}
