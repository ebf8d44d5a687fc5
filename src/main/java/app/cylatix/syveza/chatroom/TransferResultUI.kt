/*
 * Shows a finished coin transfer: the receiver's avatar and name and the amount, with a button
 * that closes the screen.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.binding.CoinSuccessBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.BaseTitle2UI
import com.syveza.app.mvp.bean.UserBean
import image.ImageLoader

/** A transfer done: to whom and how many coins (extras "userBean", "amount"). */
class TransferResultUI : BaseTitle2UI<CoinSuccessBinding>() {

    override fun initViews() {
        setTitle(R.string.aa2)
        // The userBean extra must be a UserBean, since the cast throws if it is missing, while a
        // missing amount shows 0.
        @Suppress("DEPRECATION")
        val user = intent.getSerializableExtra("userBean") as UserBean
        ImageLoader.loadAvatar(this, user.avatar, binding.civAvatar, R.mipmap.c3)
        binding.tvCoin.text = intent.getLongExtra("amount", 0).toString()
        binding.tvSuccess.text = getString(R.string.im_transfer_done, user.nickname)
        binding.tvNext.setText(R.string.im_done)
        binding.tvNext.setOnClickListener { finish() }
    }
}
