/*
 * Binds NIM chat messages into three row layouts chosen per item: a card row for a custom
 * GiftAttachment of type -2, an outgoing row and an incoming row. convert first decides which one
 * of the text, image, audio, call and gift views is visible, then fills that view. It finishes
 * with the send status for outgoing rows, or the avatar, online dot and cached translation for
 * incoming ones. Clicks are left to the owner through the registered child ids. userActive is
 * shared by every incoming row.
 */
package com.syveza.app.mvp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.MediaGridAdapter
import app.cylatix.sugar.R
import app.cylatix.syveza.mvvm.repository.NIMRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.syveza.app.im.custom.GiftAttachment
import com.syveza.app.mvp.application.MyApplication
import image.ImageLoader

/**
 * The chat's messages: mine on the right, the other user's on the left (text with its translation, picture, voice,
 * gift, call), and the other user's card (custom type -2) above the history.
 */
class IMAdapter : BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.im_item_in) {

    /**
     * Read by each incoming row's online dot.
     */
    private var userActive = false

    init {
        // These views report taps through BaseQuickAdapter's child-click listener.
        addChildClickViewIds(R.id.ht, R.id.u0, R.id.tk, R.id.tq, R.id.ym, R.id.yr, R.id.yh, R.id.yi, R.id.tv, R.id.a5t, R.id.btnCall, R.id.f0)
    }

    /** Whether the other user is online (a dot on their avatar). */
    fun setUserActive(active: Boolean) {
        userActive = active
        // A full redraw is needed because the dot sits on every incoming row.
        notifyDataSetChanged()
    }

    fun setActive(active: Boolean) = setUserActive(active)

    fun bindToRecyclerView(recyclerView: RecyclerView) {
        // Skips re-setting the adapter when it is already attached, which would rebind every row.
        if (recyclerView.adapter != this) recyclerView.adapter = this
    }

    /**
     * Returns null when the row is not laid out or lacks that view.
     */
    fun getViewByPosition(recyclerView: RecyclerView, position: Int, viewId: Int): View? =
        (recyclerView.findViewHolderForLayoutPosition(position) as? BaseViewHolder)?.getViewOrNull(viewId)

    /**
     * The card check comes first, so a type -2 message uses the card layout whatever its
     * direction.
     */
    override fun getDefItemViewType(position: Int): Int = when {
        (data[position].attachment as? GiftAttachment)?.type == -2 -> CARD
        data[position].direct == MsgDirectionEnum.Out -> OUT
        else -> IN
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = createBaseViewHolder(
        parent, when (viewType) {
            CARD -> R.layout.im_item_card
            OUT -> R.layout.im_item_out
            else -> R.layout.im_item_in
        }
    )

    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        val custom = item.attachment as? GiftAttachment
        // Card rows skip all the message views and status below.
        if (custom?.type == -2) return bindCard(holder, custom)
        val out = item.direct == MsgDirectionEnum.Out
        // Each role has different view ids in the outgoing and incoming layouts.
        val text = if (out) R.id.imContent else R.id.imText
        val image = if (out) R.id.tq else R.id.tk
        val audio = if (out) R.id.yr else R.id.ym
        val call = if (out) R.id.yi else R.id.yh
        val shown = when (item.msgType) {
            MsgTypeEnum.image -> image
            MsgTypeEnum.audio -> audio
            // Custom type 2 shows the call view. Any other custom type, including a missing
            // attachment, shows the gift view.
            MsgTypeEnum.custom -> if (custom?.type == 2) call else R.id.imGift
            else -> text
        }
        // Exactly one of the five views stays visible. Recycled holders would otherwise keep the
        // previous message's visibility. For example, an image message hides text, audio, call and
        // gift.
        for (id in listOf(text, image, audio, call, R.id.imGift)) holder.setGone(id, id != shown)
        when (item.msgType) {
            MsgTypeEnum.image -> (item.attachment as ImageAttachment).let {
                ImageLoader.load(context, it.path ?: it.url, holder.getView(image), R.mipmap.img_placeholder)
            }
            MsgTypeEnum.audio -> {
                // The duration is divided as an integer, so 4500 ms shows as 4".
                holder.setText(if (out) R.id.aef else R.id.aeb, "${(item.attachment as AudioAttachment).duration / 1000}\"")
                // For incoming audio, the marker stays visible until the status becomes read.
                if (!out) holder.setGone(R.id.azm, item.status == MsgStatusEnum.read)
            }
            MsgTypeEnum.custom -> when (custom?.type) {
                // Call type 1 picks one label; every other call type picks the other.
                2 -> holder.setText(call, if (custom.data.call.type == 1) R.string.a6t else R.string.a6u)
                1 -> holder.setText(R.id.imGift, context.getString(R.string.a4j, custom.data.number.toString(), custom.data.gift.name))
                else -> holder.setText(R.id.imGift, R.string.a6s)
            }
            else -> holder.setText(R.id.imContent, item.content)
        }
        if (out) {
            // This status view shows only for a failed send.
            holder.setGone(R.id.tv, item.status != MsgStatusEnum.fail)
            // Empty after a failure; otherwise read or unread, following the remote read receipt.
            holder.setText(R.id.imRead, if (item.status == MsgStatusEnum.fail) "" else context.getString(if (item.isRemoteRead) R.string.im_read else R.string.im_unread))
            return
        }
        // Looks up the sender in NIM's local user info; an unknown sender gives a null avatar.
        val avatar = NIMRepository.userInfoService.getLocalUserInfo(item.fromAccount)?.avatar
        ImageLoader.loadAvatar(context, avatar, holder.getView(R.id.ht), R.mipmap.c3)
        holder.setGone(R.id.imOnline, !userActive)
        // The key joins "TRANSLATE" with the app language, for example "TRANSLATEen". A missing or
        // non-string value counts as no translation.
        val translation = item.localExtension?.get("TRANSLATE" + MyApplication.getLocale().language) as? String
        // The translate control hides once a translation is cached, and the translation text shows
        // instead.
        holder.setGone(R.id.u0, translation != null)
        holder.setText(R.id.imTranslation, translation)
        holder.setGone(R.id.imTranslation, translation == null)
    }

    private fun bindCard(holder: BaseViewHolder, card: GiftAttachment) {
        ImageLoader.loadAvatar(context, card.data.user?.avatar, holder.getView(R.id.imCardAvatar), R.mipmap.c3)
        holder.setText(R.id.imCardName, card.data.user?.nickname)
        val album = holder.getView<RecyclerView>(R.id.imCardAlbum)
        album.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Every bind sets a fresh horizontal layout manager and a fresh adapter for the card's
        // album images.
        album.adapter = MediaGridAdapter().apply { setData(card.data.albumBean?.data?.images) }
    }

    private companion object {
        /**
         * View-type ids returned by getDefItemViewType and mapped to layouts in
         * onCreateDefViewHolder.
         */
        const val IN = 0
        const val OUT = 1
        const val CARD = 2
    }
}
