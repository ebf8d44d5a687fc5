/*
 * Shows one period of a room's score rank. The period comes from the serialized params given to
 * FmChatroomScoreFactory, and the room comes from the activity's ChatRoomVM. Each rank answer
 * fills three podium slots and hands the remaining entries to the list.
 */
package app.cylatix.syveza.chatroom.fm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.RankTopThreeBinding
import app.cylatix.syveza.chatroom.adapter.PkResultAdapter
import app.cylatix.syveza.chatroom.entity.ChatroomScoreFmParams
import app.cylatix.syveza.chatroom.vm.ChatRoomInfoVM
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.chatroom.vm.extend.getRoomId
import base.BaseVbFragment
import image.ImageLoader
import o2.ScoreFormatter

/** The room's score rank of one period: the top three on the podium, the rest in the list. */
class FmChatroomScore : BaseVbFragment<RankTopThreeBinding>() {
    object FmChatroomScoreFactory {
        fun newInstance(params: ChatroomScoreFmParams) = FmChatroomScore().apply {
            // initView casts this "key_data" entry back, so an instance built any other way has no
            // params to read.
            arguments = Bundle().apply { putSerializable("key_data", params) }
        }
    }

    private val roomViewModel by activityViewModels<ChatRoomVM>()
    private val viewModel by viewModels<ChatRoomInfoVM>()
    private val adapter = object : PkResultAdapter() {
        // Set to 4 because the adapter only receives the entries after the first three.
        override val firstRank = 4
    }

    override fun initView(contentView: View) {
        val params = requireArguments().getSerializable("key_data") as ChatroomScoreFmParams
        binding.rvRankList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRankList.adapter = adapter
        // The spinner closes at once and the same period is requested again; the result arrives
        // through rankLiveData.
        binding.srl.setOnRefreshListener { it.finishRefresh(); viewModel.loadRank(roomViewModel.getRoomId(), params.period) }
        val podium = listOf(
            Triple(binding.ivAvatarFirst, binding.tvNicknameFirst, binding.tvScoreFirst),
            Triple(binding.ivAvatarSecond, binding.tvNicknameSecond, binding.tvScoreSecond),
            Triple(binding.ivAvatarThird, binding.tvNicknameThird, binding.tvScoreThird),
        )
        val waiting = listOf(binding.tvWaitingFirst, binding.tvWaitingSecond, binding.tvWaitingThird)
        viewModel.rankLiveData.observe(viewLifecycleOwner) { response ->
            val list = response.data?.list.orEmpty()
            podium.forEachIndexed { i, (avatar, name, score) ->
                val entry = list.getOrNull(i)
                // With two entries, for example, the third slot shows its waiting label, its name
                // and score become null and its avatar is cleared.
                waiting[i].visibility = if (entry == null) View.VISIBLE else View.GONE
                name.text = entry?.userCard?.user?.nickname
                score.text = entry?.let { ScoreFormatter.formatScore(it.score) }
                if (entry != null) ImageLoader.load(requireContext(), entry.userCard?.user?.avatar, avatar) else avatar.setImageDrawable(null)
            }
            // Entries from the fourth onward go to the list; fewer than four leaves it empty.
            adapter.setData(list.drop(3))
        }
        viewModel.loadRank(roomViewModel.getRoomId(), params.period)
    }
}
