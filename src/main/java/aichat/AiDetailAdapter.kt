/*
 * Builds the detail card for an AI character with avatar, name, a gender badge that carries the
 * age, an optional price, an intro, and three optional sections for the initial message, the
 * initial image and the rule text. Every bind sets the price and each optional section to VISIBLE
 * or GONE, so a recycled view shows only what the current item has. Tapping the initial image
 * opens a preview through ImagePreviewHelper. The four avatar views report taps through bindClick.
 */
package aichat

import android.view.View
import app.cylatix.binding.RoomDetailBinding
import app.cylatix.syveza.entity.ai.AiDetailEntity
import app.cylatix.sugar.R
import common.ImagePreviewUtils as ImagePreviewHelper
import base.BaseBindingAdapter
import image.ImageLoader

class AiDetailAdapter : BaseBindingAdapter<RoomDetailBinding, AiDetailEntity>() {

    override fun onItemBound(data: AiDetailEntity, position: Int, binding: RoomDetailBinding) {
        super.onItemBound(data, position, binding)
        binding.ivAvatar.bindClick(data, position, binding)
        binding.ivAvatar1.bindClick(data, position, binding)
        binding.ivAvatar2.bindClick(data, position, binding)
        binding.ivAvatar3.bindClick(data, position, binding)
    }

    override fun bindItem(binding: RoomDetailBinding, data: AiDetailEntity, position: Int) {
        val context = context
        ImageLoader.loadAvatar(context, data.character?.avatar, binding.ivAvatar, R.mipmap.c3)
        ImageLoader.loadAvatar(context, data.character?.avatar, binding.ivAvatar3, R.mipmap.c3)

        binding.tvName.text = data.character?.name
        // Only the exact string "M" selects the first badge. Any other gender, including a missing
        // character, gets the second.
        if (data.character?.gender == "M") {
            binding.tvSex.setBackgroundResource(R.drawable.tw)
            val drawable = context.getDrawable(R.mipmap.m_)
            binding.tvSex.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        } else {
            binding.tvSex.setBackgroundResource(R.drawable.vm)
            val drawable = context.getDrawable(R.mipmap.ma)
            binding.tvSex.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        // With a null character, age is null and toString() on it yields the text "null".
        binding.tvSex.text = data.character?.age.toString()

        if (data.showPrice) {
            // goldPrice is the format argument and is null when character is missing.
            binding.tvPrice.text = context.getString(R.string.a_x, data.character?.goldPrice)
            binding.tvPrice.visibility = View.VISIBLE
        } else {
            binding.tvPrice.visibility = View.GONE
        }

        binding.tvIntro.text = data.info?.intro

        if (data.info?.initialMsg != null) {
            binding.view3.visibility = View.VISIBLE
            // The !! requires an item with an initial message to also have a character, or it
            // throws NullPointerException.
            ImageLoader.loadAvatar(context, data.character!!.avatar, binding.ivAvatar2, R.mipmap.c3)
            binding.tvContent.text = data.info!!.initialMsg
        } else {
            binding.view3.visibility = View.GONE
        }

        if (data.info?.initialImage != null) {
            binding.view2.visibility = View.VISIBLE
            ImageLoader.loadAvatar(context, data.character!!.avatar, binding.ivAvatar1, R.mipmap.c3)
            ImageLoader.loadRounded(context, data.info!!.initialImage, binding.image, 0, 10)
            // The lambda captures this item. A later bind either replaces the listener or hides
            // view2, so a visible image always previews its own item.
            binding.image.setOnClickListener {
                ImagePreviewHelper.showPreview(
                    context,
                    data.info!!.initialImage!!,
                    2
                )
            }
        } else {
            binding.view2.visibility = View.GONE
        }

        // isNullOrEmpty treats a missing info, a null rule and an empty rule alike and hides
        // view4. Otherwise the text is set before the section is shown.
        if (data.info?.rule.isNullOrEmpty()) {
            binding.view4.visibility = View.GONE
        } else {
            binding.tvRule.text = data.info?.rule
            binding.view4.visibility = View.VISIBLE
        }
    }
}
