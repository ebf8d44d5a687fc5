/*
 * Lists PK scores with a rank computed from the row position plus firstRank, so the first row
 * shows rank 2 unless a subclass overrides firstRank. ScoreFormatter formats each score.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.UserInfoItemBinding
import app.cylatix.syveza.chatroom.entity.PkEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import image.ImageLoader
import o2.ScoreFormatter

/** PK scores after the first: rank, avatar, name and score. */
open class PkResultAdapter : BaseBindingAdapter<UserInfoItemBinding, PkEntity.Score>() {
    protected open val firstRank = 2

    override fun onBindData(binding: UserInfoItemBinding, data: PkEntity.Score, i: Int) {
        val user = data.userCard?.user
        ImageLoader.load(context, user?.avatar, binding.ivAvatar, R.mipmap.c3, true)
        binding.tvNickname.text = user?.nickname
        // E.g. position 0 shows 2 and position 3 shows 5.
        binding.tvId.text = (i + firstRank).toString()
        binding.tvCount.text = ScoreFormatter.formatScore(data.score)
    }
}
