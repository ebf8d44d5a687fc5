/*
 * Shows a centered dialog with PK scores taken from the activity-scoped ChatRoomVM. initView wires
 * the close button and a vertical list, then observes the view model's PK entity. Each emission
 * redraws the header from the first score (avatar, formatted score, optional frame) and hands the
 * remaining scores to the adapter. A null entity changes nothing, while a null or empty score list
 * hides the score container.
 */
package app.cylatix.syveza.chatroom.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.chatroom.adapter.PkResultAdapter
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import o2.ScoreFormatter
import util.SpaceItemDecoration
import ext.setOnSafeClickListener
import base.BaseBindingDialog
import app.cylatix.binding.IntegralDialogBinding
import image.ImageLoader

class ChatRoomPkResultDialog : BaseBindingDialog<IntegralDialogBinding>() {

    /**
     * Scoped to the host activity, so the dialog reads the same PK data the room already holds.
     */
    private val viewModel: ChatRoomVM by activityViewModels()
    private lateinit var adapter: PkResultAdapter

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isCancelable(): Boolean {
        return cancelable
    }

    /**
     * Value reported by isCancelable; it starts as true.
     */
    private var cancelable: Boolean = true

    override fun initView() {
        super.initView()

        binding.ivClose.setOnSafeClickListener({
            dismiss()
        })

        adapter = PkResultAdapter()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration().setSpace(5f))

        // Observed with the dialog as lifecycle owner, so updates stop once it is destroyed; each
        // emission replaces both the header and the list.
        viewModel.getPkEntityLiveData().observe(this) { pkEntity ->
            if (pkEntity != null) {
                if (!pkEntity.scores.isNullOrEmpty()) {
                    val scoreList = pkEntity.scores
                    // The top scorer is shown in the header, the rest in the list.
                    val scores = scoreList!!.first()
                    ImageLoader.loadImage(requireContext(), scores.userCard?.user?.icon, binding.ivAvatar)
                    binding.tvIntegral.text = ScoreFormatter.formatScore(scores.score)
                    val headwear = scores.userCard?.activateCard?.headwear
                    if (!TextUtils.isEmpty(headwear)) {
                        // The frame loader is picked by whether the URL contains ".webp" anywhere,
                        // not only at the end. An empty headwear clears the frame view.
                        if(headwear!!.contains(".webp")){
                            ImageLoader.loadWebpImage(requireContext(), headwear, binding.ivAvatarFrame)
                        }else{
                            ImageLoader.loadImage(requireContext(), headwear, binding.ivAvatarFrame)
                        }
                    }else{
                        binding.ivAvatarFrame.setImageDrawable(null)
                    }

                    // List rows start after the header entry, so 4 scores give 3 rows. With a
                    // single score, the list is emptied.
                    if(scoreList.size>1){
                        // subList is only a view over scoreList, so toMutableList gives the
                        // adapter its own copy.
                        adapter.setData(
                            scoreList.subList(1, scoreList.size).toMutableList()
                        )
                    }else{
                        adapter.setData(mutableListOf())
                    }
                    binding.integralContainer.visibility = View.VISIBLE
                }else{
                    // The list contents are not cleared here, only hidden with the container.
                    binding.integralContainer.visibility = View.GONE
                }
            }
        }
    }

}
