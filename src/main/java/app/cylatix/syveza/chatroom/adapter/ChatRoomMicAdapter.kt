/*
 * Shows seat numbers as items. For each seat it looks up the occupant in micMap to get the avatar,
 * and it dims seats that are not in the selected list. The host sets the map and the items, then
 * toggles seats through getSelectedIndices, which returns the live list. setMicMap and
 * setSelectedIndices do not redraw anything, so the host must notify the adapter itself.
 */
package app.cylatix.syveza.chatroom.adapter

import app.cylatix.binding.AvatarNumBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import image.ImageLoader

/** The gift panel's seats: each seat's user avatar, dimmed unless chosen. */
class ChatRoomMicAdapter : BaseBindingAdapter<AvatarNumBinding, Int>() {
    private var micMap: HashMap<Int, ChatRoomMicQueueEntity>? = null
    /**
     * Holds seat numbers, which are matched against each item's value, not list positions.
     */
    private var selected = ArrayList<Int>()

    fun setItems(items: List<Int>) = setData(items)
    fun getItems(): List<Int>? = data
    fun setMicMap(map: HashMap<Int, ChatRoomMicQueueEntity>) {
        micMap = map
    }

    fun getMicMap() = micMap
    fun getSelectedIndices(): MutableList<Int> = selected
    fun setSelectedIndices(indices: MutableList<Int>) {
        // Copies the given list, so later changes to the caller's list do not alter the selection.
        selected = ArrayList(indices)
    }

    override fun onBindData(binding: AvatarNumBinding, data: Int, i: Int) {
        val user = micMap?.get(data)?.roomUser?.user
        binding.tvNum.text = data.toString()
        // A seat with no map entry or no occupant shows R.mipmap.jc instead of loading an avatar.
        if (user == null) binding.ivAvatar.setImageResource(R.mipmap.jc)
        else ImageLoader.load(context, user.avatar, binding.ivAvatar, R.mipmap.c3, true)
        // E.g. with [2, 5] selected, seats 2 and 5 draw at full alpha and every other seat at 0.4.
        binding.ivAvatar.alpha = if (selected.contains(data)) 1f else 0.4f
    }
}
