/*
 * Runs a chat screen with one AI character, stacking a header row, the message list and a waiting
 * row in one RecyclerView through a ConcatAdapter. initData reads the character id and asks the
 * view model for the character's detail. When that detail arrives, the screen fills the title and
 * header and notes whether a reply is pending. It then loads the current messages and the first
 * history page. New AI messages arrive over LiveDataBus, and sent messages come back from the view
 * model. The aiReplying flag blocks sending and resetting while a reply is pending.
 */
package app.cylatix.syveza.ui.ai

import base.BaseBindingAdapter
import aichat.AiChatAdapter
import aichat.AiChatWaitAdapter
import aichat.AiDetailAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.syveza.base.TransparentStatusBar2UI
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.entity.RechargeDialogResultEntity
import app.cylatix.syveza.entity.ai.AiDetailEntity
import app.cylatix.syveza.mvvm.repository.AiChatRepository
import app.cylatix.syveza.mvvm.vm.AiChatVM
import app.cylatix.syveza.util.ActivityRouteUtils
import app.cylatix.syveza.util.CallLauncher
import app.cylatix.sugar.R
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.view.dialog.ConfirmDialog
import app.cylatix.binding.ChatInputBinding2 as ChatInputBinding
import app.cylatix.binding.RoomDetailBinding
import ext.throttleClick
import model.ChatMessage

class AIChatUI : TransparentStatusBar2UI<ChatInputBinding>() {

    /**
     * These adapters are created in initView, and the observer callbacks use them without checks,
     * so they must exist before any of those callbacks run.
     */
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var headerAdapter: AiDetailAdapter
    private lateinit var aiChatAdapter: AiChatAdapter
    private lateinit var waitAdapter: AiChatWaitAdapter

    private val viewModel by viewModels<AiChatVM>()
    /**
     * Stays 0 when the intent carries no "key_id" extra.
     */
    private var characterId = 0L

    /**
     * History page last requested: pull-to-refresh raises it, and an empty page lowers it again,
     * never below 0.
     */
    private var pageIndex = 0

    /**
     * Set from the loaded detail, made true when a sent message comes back, and cleared when an AI
     * message arrives on the bus.
     */
    private var aiReplying = false

    override fun onDestroy() {
        super.onDestroy()
        // Clears the conversation id that the detail observer stored in the shared repository.
        AiChatRepository.getInstance().setConversationId(-1)
    }

    /**
     * Java callers see this getter under the name aiChatViewModel.
     */
    @JvmName("aiChatViewModel")
    fun getViewModel() = viewModel

    override fun initData() {
        super.initData()
        characterId = intent.getLongExtra("key_id", 0)

        viewModel.loadAiDetail(characterId)
    }

    override fun initObservers() {
        super.initObservers()
        observeViewModel(viewModel)
        observeLoading(viewModel)

        viewModel.aiDetailLiveData().observe(this, Observer {
            // The !! makes this throw if the detail carries no character.
            AiChatRepository.getInstance().setConversationId(it.character!!.id)
            // 先显示header
            mViewBinding.tvTitle.text = it.character!!.name
            aiReplying = it.isAiReplying
            headerAdapter.setData(listOf(it))
            showFreeTip(it.freeCount ?: 0)
            aiChatAdapter.setAiAvatar(it.character?.avatar)
            waitAdapter.avatarUrl = it.character?.avatar
            // The waiting row is only filled here and is never emptied here, so a pending reply
            // from the server shows the indicator straight away.
            if (aiReplying) {
                waitAdapter.setData(listOf(true))
            }

            scrollToBottom()

            // 获取消息列表
            viewModel.loadMessages()
            // 分页获取剩余历史消息
            viewModel.loadHistory(pageIndex)
        })

        // 接收到Ai的新消息，插入列表
        LiveDataBus.with("ws/ai/msg/insert", ChatMessage::class.java).observe(this, Observer {
            // Appends at the end of the message list, hides the waiting row and lets sending work
            // again.
            aiReplying = false
            waitAdapter.setData(arrayListOf())
            aiChatAdapter.data.add(it)
            aiChatAdapter.notifyItemInserted(aiChatAdapter.data.size - 1)
            viewModel.receiveMessage(it)
            // 滚动到底部
            scrollToBottom()
        })

        // 获取更多消息列表
        viewModel.historyLiveData().observe(this, Observer {
            mViewBinding.smartRefreshLayout.finishRefresh()
            if (null == it || it.isEmpty()) {
                // Example: if page 2 comes back empty, pageIndex drops to 1, so the next pull
                // requests page 2 again.
                if (pageIndex - 1 >= 0) {
                    pageIndex--
                }
            } else {
                // Older messages are put in front of the current ones, which shifts every
                // position, hence the full refresh; only the first page scrolls to the bottom.
                aiChatAdapter.data.addAll(0, it)
                aiChatAdapter.notifyDataSetChanged()
                if (pageIndex == 0) {
                    scrollToBottom()
                }
            }
        })

        viewModel.sendMessageLiveData().observe(this, Observer {
            it?.let {
                // The sent message is also posted on the "send_ai_message" bus before it is shown
                // locally.
                LiveDataBus.with("send_ai_message").postValue(it)
                aiChatAdapter.data.add(it)
                aiChatAdapter.notifyItemInserted(aiChatAdapter.data.size - 1)
                mViewBinding.etContent.text.clear()
                // The flag is set together with the waiting row, so both stay on until an AI
                // message arrives on the bus.
                aiReplying = true
                waitAdapter.setData(listOf(true))
                scrollToBottom()
            }
        })

        // 充值结果
        LiveDataBus.with(
            "recharge_dialog_result",
            RechargeDialogResultEntity::class.java
        ).observe(this, Observer { entity ->
            CallLauncher.handleRechargeResult(
                entity,
                supportFragmentManager
            )
        })

        viewModel.errorLiveData().observe(this, Observer {
            // An error with code 402 opens the recharge dialog, tagged with this screen and the
            // character id.
            if (it.code == 402) {
                CallLauncher.showRechargeDialog(
                    this,
                    supportFragmentManager,
                    1,
                    "from=aiChat&charId=$characterId"
                )
            }
        })
    }

    override fun initView() {
        super.initView()
        (mViewBinding.viewTitleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        mViewBinding.ivBack.throttleClick(::onBackClick)
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        KeyboardUtils.registerSoftInputChangedListener(this) {
            onKeyboardHeightChanged(it)
        }
        headerAdapter = AiDetailAdapter()
        headerAdapter.setOnItemBindListener(object : BaseBindingAdapter.OnItemBindListener<RoomDetailBinding, AiDetailEntity> {
            override fun onItemBind(view: View, entity: AiDetailEntity, position: Int, binding: RoomDetailBinding) {
                // Taps on any child view other than the item's root open the character detail
                // page.
                if (view != binding.root) {
                    ActivityRouteUtils.startAiDetail(this@AIChatUI, entity.character!!.id)
                }
            }
        })
        aiChatAdapter = AiChatAdapter()
        waitAdapter = AiChatWaitAdapter()
        // Position order is header, then messages, then the waiting row, so the last position is
        // the waiting row whenever it holds an item.
        concatAdapter = ConcatAdapter(headerAdapter, aiChatAdapter, waitAdapter)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.adapter = concatAdapter
        mViewBinding.smartRefreshLayout.setOnRefreshListener { onRefresh() }
        mViewBinding.btnSend.throttleClick(::onSendClick)
        mViewBinding.ivReset.throttleClick(::onResetClick)
    }

    // 滚动到底部
    private fun scrollToBottom() {
        val layoutManager = mViewBinding.recyclerView.layoutManager as LinearLayoutManager
        // 首先直接滚动到最后一个item，可能会因为item特别长而无法滚动到底部
        val last = concatAdapter.itemCount - 1
        layoutManager.scrollToPositionWithOffset(last, 0)
        // 然后再滚动一次，让最后一个item的底部与列表底部对齐
        mViewBinding.recyclerView.post(Runnable {
            // The posted pass runs after layout, so findViewByPosition can find the view; last was
            // captured earlier, so this pass aims at the same position.
            scrollToLastItem(layoutManager, last)
        })
    }

    private fun scrollToLastItem(manager: LinearLayoutManager, position: Int) {
        // If the item has not been laid out, the view is null and no second scroll happens.
        val view: View? = manager.findViewByPosition(position)
        view?.let {
            // Example: a 1000 px list and a 1400 px item give an offset of -400, which puts the
            // item's bottom on the list's bottom.
            manager.scrollToPositionWithOffset(position, mViewBinding.recyclerView.measuredHeight - view.measuredHeight)
        }
    }

    private fun showFreeTip(free: Int) {
        // A count of 0 hides the tip, and any other value shows it.
        if (free == 0) {
            mViewBinding.tipView.visibility = View.GONE
        } else {
            mViewBinding.tipView.visibility = View.VISIBLE
            val str = getString(R.string.ui_ai_chat_free_tip, free)
            val ss = SpannableString(str)
            // Only the first place where the count's digits appear in the formatted text gets
            // coloured.
            val start = str.indexOf(free.toString())
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF6F02"))
            ss.setSpan(colorSpan, start, start + free.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mViewBinding.tvTip.text = ss
        }
    }

    private fun onBackClick(followIv: View) {
        finish()
    }

    private fun onKeyboardHeightChanged(height: Int) {
        // The spacer view takes the keyboard's height, which pushes the input up, and then the
        // list scrolls to the bottom.
        mViewBinding.keyboardView.layoutParams.apply {
            this.height = height
            mViewBinding.keyboardView.layoutParams = this
            scrollToBottom()
        }
    }

    private fun onRefresh() {
        // The page number is raised before the request; the history observer lowers it again if
        // the page is empty.
        pageIndex++
        viewModel.loadHistory(pageIndex)
    }

    private fun onSendClick(view: View) {
        // Sending is refused while an AI reply is pending.
        if (aiReplying) {
            ToastUtils.showShort(getString(R.string.ui_ai_chat_replying_tip))
            return
        }
        val content = mViewBinding.etContent.text.toString()
        // Blank or whitespace-only input is ignored, but the untrimmed text is what gets sent.
        if (content.trim().isEmpty()) {
            return
        }
        viewModel.sendMessage(content)
    }

    private fun onResetClick(view: View) {
        if (aiReplying) {
            ToastUtils.showShort(getString(R.string.ui_ai_chat_replying_tip))
            return
        }
        val dialog = ConfirmDialog(this, 9)
        // The chat is cleared only after the user confirms.
        dialog.setOnConfirmListener {
            clearChat()
        }
        dialog.show()
    }

    private fun clearChat() {
        // The local list is emptied before the view model is asked to reset the chat.
        aiChatAdapter.data.clear()
        aiChatAdapter.notifyDataSetChanged()
        viewModel.resetChat()
        scrollToBottom()
    }

}
