/*
 * Shows the room's seats as a four-column grid whose items are seat numbers. The seat entries live
 * in a separate map keyed by seat number, so which seats exist and what they hold are updated
 * independently. setMicType or refreshMics sets the seat numbers, setMicQueue and updateMic fill
 * the map, and updateVolumes supplies levels by user id. Each change rebinds the affected items,
 * and binding reads the map and the volumes at that moment.
 */
package app.cylatix.syveza.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.binding.MicSoundBinding
import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity
import app.cylatix.sugar.R
import base.BaseBindingAdapter
import image.ImageLoader

/** The room's seats, four to a row: each shows its number, or its user (avatar, name, muted, a wave while heard), or a lock. */
class ChatRoomMicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private val mics = HashMap<Int, ChatRoomMicQueueEntity>()
    private var volumes = emptyMap<Long, Float>()
    private val seats = object : BaseBindingAdapter<MicSoundBinding, Int>() {
        override fun onBindData(binding: MicSoundBinding, data: Int, i: Int) {
            // A seat number without an entry binds as empty: the number stands as the name, with
            // no mute icon and no wave.
            val mic = mics[data]
            val user = mic?.roomUser
            binding.tvMicNo.text = data.toString()
            binding.tvNickName.text = user?.user?.nickname ?: data.toString()
            // The mute icon needs allowVoice to be exactly false, so a missing status leaves it
            // hidden.
            binding.ivMute.visibility = if (user?.roomUserStatus?.allowVoice == false) View.VISIBLE else View.GONE
            binding.integralContainer.visibility = View.GONE
            binding.ivAvatarFrame.visibility = View.GONE
            // A user missing from volumes counts as 0, which hides the wave.
            binding.soundSvga.visibility = if ((volumes[user?.user?.id] ?: 0f) > 0f) View.VISIBLE else View.GONE
            binding.tvMicNo.visibility = View.GONE
            // The user case is checked first, so an occupied seat that is also locked still shows
            // the avatar.
            when {
                user != null -> ImageLoader.load(context, user.user?.avatar, binding.image, R.mipmap.c3, true)
                mic?.lock == true -> binding.image.setImageResource(R.mipmap.jd)
                else -> binding.image.setImageResource(R.mipmap.jc)
            }
        }
    }

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = seats
    }

    fun setOnItemClickListener(listener: BaseBindingAdapter.OnItemBindListener<MicSoundBinding, Int>) = seats.setOnItemBindListener(listener)

    /**
     * A micType of 80 gives seats 1..8, and any value below 10 gives an empty list.
     */
    fun setMicType(micType: Int) = refreshMics((1..micType / 10).toList())

    fun refreshMics(indices: List<Int>) {
        // The lists are compared by content, so an identical list does not reset the adapter.
        if (indices != seats.data) seats.setData(indices)
    }

    fun setMicQueue(queue: Map<Int, ChatRoomMicQueueEntity>) {
        mics.clear()
        mics.putAll(queue)
        seats.notifyDataSetChanged()
    }

    fun updateMic(mic: ChatRoomMicQueueEntity) {
        mics[mic.micNum] = mic
        seats.notifyItemChanged(seats.data.indexOf(mic.micNum))
    }

    /** Volumes by user id: a seat's wave shows while its user is heard. */
    fun updateVolumes(volumes: Map<Long, Float>) {
        this.volumes = volumes
        seats.notifyDataSetChanged()
    }

    fun onPkEnd() = seats.notifyDataSetChanged()
}
