/*
 * A bottom sheet for starting a PK. It cycles through the configured durations and lists the
 * occupied seats from the shared room view model in a five-column grid. Seats can be toggled one
 * at a time or all selected at once. Start sends the room id, the chosen duration and the selected
 * seat numbers to the dialog's own ChatRoomPkVM, which closes the sheet on success or shows the
 * error as a toast.
 */
package app.cylatix.syveza.chatroom.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cylatix.binding.AvatarNumBinding
import app.cylatix.binding.ChatRoomDetailBinding
import app.cylatix.syveza.chatroom.adapter.ChatRoomMicAdapter
import app.cylatix.syveza.chatroom.entity.StartPkParams
import app.cylatix.syveza.chatroom.vm.ChatRoomPkVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.roomId
import base.BaseBindingDialog
import com.blankj.utilcode.util.ToastUtils
import ext.click

/** Starts a PK between the chosen seats for one of the offered durations (a tap on the time takes the next one). */
class ChatRoomPkStartDialog : BaseBindingDialog<ChatRoomDetailBinding>() {
    private val chatRoomVm by activityViewModels<ChatRoomVM>()
    private val pkVm by viewModels<ChatRoomPkVM>()
    private val micAdapter = ChatRoomMicAdapter()
    private var timeIndex = 0

    override fun getGravity() = Gravity.BOTTOM
    override fun getDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initView() {
        // With no config or an empty list, 5 is the only choice, so times is never empty and the
        // modulo below never divides by zero.
        val times = chatRoomVm.pkConfigData().value?.times.orEmpty().ifEmpty { listOf(5) }
        mViewBinding.tvTime.text = "${times[0]}"
        mViewBinding.tvTime.click {
            // E.g. with times [5, 10, 15], taps go 5, 10, 15, 5.
            timeIndex = (timeIndex + 1) % times.size
            mViewBinding.tvTime.text = "${times[timeIndex]}"
        }
        val seats = chatRoomVm.getMicQueue().value.orEmpty()
        // Copies the seat map, so the adapter does not hold the view model's own instance.
        micAdapter.setMicMap(HashMap(seats))
        // Only seats with a user are offered, in ascending seat number.
        micAdapter.setItems(seats.values.filter { it.roomUser != null }.map { it.micNum }.sorted())
        micAdapter.setOnItemClickListener { _, data, position, _ ->
            micAdapter.getSelectedIndices().apply { if (!remove(data)) add(data) }
            micAdapter.notifyItemChanged(position)
        }
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        mViewBinding.recyclerView.adapter = micAdapter
        mViewBinding.btnAllMic.click {
            // Copies every listed seat number into a fresh selection.
            micAdapter.setSelectedIndices(micAdapter.data.toMutableList())
            micAdapter.notifyDataSetChanged()
        }
        mViewBinding.btnStart.click {
            pkVm.startPk(StartPkParams(chatRoomVm.roomId().toString(), times[timeIndex], micAdapter.getSelectedIndices().toList()))
        }
        pkVm.startPkResult().observe(this) {
            if (it.isSuccess) dismiss() else ToastUtils.showShort(it.msg)
        }
    }
}
