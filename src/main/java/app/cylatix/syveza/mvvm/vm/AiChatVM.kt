/*
 * Holds one character chat. loadAiDetail sets the character id that loadMessages, sendMessage and
 * resetChat then use; before it runs they use 0. Stored messages live in AiChatRepository, and
 * this VM serves pages from a deferred snapshot of them. Results go out through LiveData, and
 * failed sends go to the error data.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cylatix.syveza.entity.ai.AiDetailEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.mvvm.repository.AiChatRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import model.ChatMessage

/**
 * One AI character's detail and my chat with it. The stored messages are read once ([loadMessages])
 * and shown page by page from the newest, so messages sent or received meanwhile don't shift the pages.
 */
class AiChatVM : BaseVM() {

    private val repository by lazy { AiChatRepository.getInstance() }

    private val detailLiveData = MutableLiveData<AiDetailEntity>()
    private val historyLiveData = MutableLiveData<List<ChatMessage>>()
    private val sendMessageLiveData = MutableLiveData<ChatMessage>()
    private val errorLiveData = MutableLiveData<BaseResponse>()

    private var characterId = 0L
    /**
     * Starts as an already completed empty list, so loadHistory called before loadMessages gives
     * empty pages instead of waiting.
     */
    private var messages: Deferred<List<ChatMessage>> = CompletableDeferred(emptyList())

    fun aiDetailLiveData(): LiveData<AiDetailEntity> = detailLiveData
    /**
     * An alias of aiDetailLiveData; both expose the same LiveData.
     */
    fun detailData(): LiveData<AiDetailEntity> = detailLiveData
    fun historyLiveData(): LiveData<List<ChatMessage>> = historyLiveData
    fun sendMessageLiveData(): LiveData<ChatMessage> = sendMessageLiveData

    /** Failed sends; code 402 is too few coins. */
    fun errorLiveData(): LiveData<BaseResponse> = errorLiveData

    fun loadAiDetail(charId: Long) = launch {
        characterId = charId
        val response = request { repository.getAiDetail(charId) }
        if (response.isSuccess) detailLiveData.value = response.data
    }

    fun loadDetail(charId: Long) = loadAiDetail(charId)

    fun loadMessages() {
        // Starts the query now. loadHistory awaits it, so pages asked for before it finishes wait
        // rather than fail.
        messages = viewModelScope.async { repository.queryMessages(characterId) }
    }

    /** Page [page] of the stored messages (page 0 the newest), oldest first; empty past the end. */
    fun loadHistory(page: Int) = launch {
        // Example: with 45 messages, newest first, page 1 drops 20 and takes 20 (indices 20 to
        // 39), then reverses them so they display oldest first.
        historyLiveData.value = messages.await().drop(page * PAGE_SIZE).take(PAGE_SIZE).reversed()
    }

    fun sendMessage(content: String) = launch {
        // The message is built before the request, so its sendTime is the moment of sending, not
        // of the reply.
        val message = ChatMessage(content, MyApplication.getCurrentUser().id, characterId, ROLE_USER, TYPE_TEXT)
        message.sendTime = System.currentTimeMillis()
        val response = request { repository.sendMessage(characterId, content) }
        // The message is saved and shown only after the server accepts it; on failure only the
        // response is posted.
        if (!response.isSuccess) {
            errorLiveData.value = response
            return@launch
        }
        repository.saveMessage(message)
        sendMessageLiveData.value = message
    }

    /**
     * Only stores the message; it posts to no LiveData and does not add it to the loaded snapshot.
     */
    fun receiveMessage(message: ChatMessage) = launch { repository.saveReceived(message) }

    fun resetChat() = launch {
        // Clears the snapshot first, so pages loaded while the repository is clearing come back
        // empty.
        messages = CompletableDeferred(emptyList())
        repository.clearMessages(characterId)
    }

    companion object {
        const val PAGE_SIZE = 20
        const val ROLE_USER = "user"
        const val TYPE_TEXT = 1
    }
}
