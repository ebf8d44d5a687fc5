/*
 * Lists room members with their avatar, nickname and a role mark, and shows a settings button on a
 * row only when the checker given by the host approves that user. The host must call
 * setPermissionChecker before rows bind; until then every settings button stays hidden. The
 * settings button is added as a child click next to the base row click.
 */
package app.cylatix.syveza.chatroom.adapter

import android.view.View
import app.cylatix.binding.ProfileHeaderBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import image.ImageLoader

/** Room members; the settings icon shows on those the permission checker lets me act on. */
class ChatRoomMemberListAdapter : BaseBindingAdapter<ProfileHeaderBinding, ChatRoomUserContainerEntity>() {
    /**
     * Gets the row user's id and role, and either one may be null.
     */
    private var checker: ((Long?, Int?) -> Boolean)? = null

    fun setPermissionChecker(checker: (Long?, Int?) -> Boolean) {
        this.checker = checker
    }

    fun setList(list: List<ChatRoomUserContainerEntity>?, refresh: Boolean) = setData(list, refresh)

    override fun onBindData(binding: ProfileHeaderBinding, data: ChatRoomUserContainerEntity, i: Int) {
        ImageLoader.load(context, data.user?.avatar, binding.ivAvatar, R.mipmap.c3, true)
        binding.tvNickName.text = data.user?.nickname
        binding.charmTagView.visibility = View.GONE
        binding.wealthTagView.visibility = View.GONE
        // A role of 50 or more (manager or owner) shows the mark; a missing status counts as 0, so
        // it hides.
        binding.ivIdentity.visibility = if ((data.roomUserStatus?.role ?: 0) >= 50) View.VISIBLE else View.GONE
        // The comparison with true turns both a missing checker and a false answer into a hidden
        // button.
        val canOperate = checker?.invoke(data.user?.id, data.roomUserStatus?.role) == true
        binding.ivSetting.visibility = if (canOperate) View.VISIBLE else View.GONE
    }

    override fun bindClickListeners(data: ChatRoomUserContainerEntity, i: Int, binding: ProfileHeaderBinding) {
        super.bindClickListeners(data, i, binding)
        bindChildClick(binding.ivSetting, data, i, binding)
    }
}
