package app.cylatix.syveza.adapter.message

import android.graphics.Color
import android.view.View
import app.cylatix.syveza.mvvm.repository.NIMRepository
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import com.syveza.app.im.custom.GiftAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import app.cylatix.binding.ConversationItemBinding
import image.ImageLoader
import util.ResourceUtil
import timeformat.TimeFormatter

class ConversationAdapter : BaseBindingAdapter<ConversationItemBinding, RecentContact>() {
    fun getUserInfo(
        account: String,
        callback: (NimUserInfo) -> Unit,
        onFail: (Int?, Throwable?) -> Unit = { _, _ -> },
    ) {
        // Use the locally cached user info first, otherwise fetch it
        NIMRepository.userInfoService.getLocalUserInfo(account)?.also {
            callback(it)
        } ?: kotlin.run {
            NIMRepository.userInfoService.fetchUserInfo(
                account,
                { list ->
                    if (!list.isNullOrEmpty()) {
                        callback(list[0])
                    }
                },
                onFail
            )
        }
    }

    override fun bindClickListeners(
        data: RecentContact,
        i: Int,
        binding: ConversationItemBinding,
    ) {
        super.bindClickListeners(data, i, binding)
        bindChildClick(binding.civAvatar, data, i, binding)
        bindItemClick(binding.root, data, i, binding)
    }


    override fun onBindData(binding: ConversationItemBinding, data: RecentContact, i: Int) {
        getUserInfo(data.contactId, { info ->
            ImageLoader.loadAvatar(
                context,
                info.avatar,
                binding.civAvatar,
                R.mipmap.c3,
                20
            )
            binding.tvNickName.text = info.name
        }, { _, _ ->
            binding.civAvatar.setImageResource(R.mipmap.c3)
            binding.tvNickName.setText(R.string.a9j)
        })
        binding.tvTime.text = TimeFormatter.formatTime(data.time)
        binding.tvContent.setTextColor(context.resources.getColor(R.color.bs))
        if (data.unreadCount > 0) {
            if (data.unreadCount > 99) {
                binding.tvUnreadNum.text = "99+"
            } else {
                binding.tvUnreadNum.text = data.unreadCount.toString()
            }
            binding.tvUnreadNum.visibility = View.VISIBLE
        } else {
            binding.tvUnreadNum.visibility = View.GONE
        }
        when (data.msgType) {
            MsgTypeEnum.custom -> {
                if (data.attachment == null) {
                    binding.tvContent.setText(R.string.a6s)
                } else {
                    val attachment =
                        data.attachment as GiftAttachment
                    // Custom attachment type decides the preview text
                    when (attachment.type) {
                        1 -> {
                            binding.tvContent.text =
                                context.getString(
                                    R.string.a4j,
                                    attachment.data.number.toString(),
                                    attachment.data.gift.name
                                )
                        }
                        2 -> {
                            binding.tvContent.setTextColor(Color.parseColor("#28DC22"))
                            if (attachment.data.call.type == 1) {
                                binding.tvContent.setText(R.string.a6t)
                            } else {
                                binding.tvContent.setText(R.string.a6u)
                            }
                        }
                        3 -> {
                            binding.tvContent.setTextColor(Color.parseColor("#28DC22"))
                            binding.tvContent.setText(R.string.a6p)
                        }
                        104 -> binding.tvContent.setText(R.string.aa1)
                        else -> binding.tvContent.setText(R.string.a6s)
                    }
                }
            }
            MsgTypeEnum.image -> {
                binding.tvContent.setTextColor(Color.parseColor("#FFBB37"))
                binding.tvContent.setText(R.string.a6r)
            }
            MsgTypeEnum.audio -> {
                binding.tvContent.setTextColor(Color.parseColor("#FFBB37"))
                binding.tvContent.setText(R.string.a6o)
            }
            MsgTypeEnum.tip -> binding.tvContent.setText(R.string.a6s)
            else -> binding.tvContent.text = data.content
        }
        val recentMessageId = data.recentMessageId
        if (!recentMessageId.isNullOrEmpty()) {
            val list = NIMRepository.userInfoService.queryMessagesByUuid(
                listOf(
                    recentMessageId
                )
            )
            if (!list.isNullOrEmpty()) {
                val first = list.first()
                first.remoteExtension?.also {
                    if (it["type"] == "match") {
                        binding.tvContent.setTextColor(
                            ResourceUtil.getColor(
                                context,
                                R.color.dt
                            )
                        )
                        binding.tvContent.text =
                            "[\uD83D\uDC8F" + ResourceUtil.getString(
                                context,
                                R.string.a6q
                            ) + "]"
                    }
                }
            }
        }
    }
}
