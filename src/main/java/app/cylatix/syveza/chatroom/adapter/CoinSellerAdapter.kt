/*
 * Binds each coin seller into a user row. The numeric id is turned into a string and passed
 * through the a4_ string resource, and loadAvatar receives R.mipmap.c3 along with the avatar
 * value.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.UserInfoItemBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.entity.CoinSellerListEntity
import base.BaseBindingAdapter
import image.ImageLoader

/** The coin sellers: avatar, nickname and id. */
class CoinSellerAdapter : BaseBindingAdapter<UserInfoItemBinding, CoinSellerListEntity>() {
    override fun onBindData(binding: UserInfoItemBinding, data: CoinSellerListEntity, i: Int) {
        ImageLoader.loadAvatar(context, data.avatar, binding.ivAvatar, R.mipmap.c3)
        binding.tvNickname.text = data.nickname
        binding.tvId.text = context.getString(R.string.a4_, data.id.toString())
    }
}
