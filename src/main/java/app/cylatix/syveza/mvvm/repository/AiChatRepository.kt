package app.cylatix.syveza.mvvm.repository

import app.api2.AiChatApi
import app.cylatix.syveza.entity.ai.AiConversationEntity
import app.cylatix.syveza.entity.ai.AiDetailEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.google.gson.Gson
import com.syveza.app.mvp.application.MyApplication
import model.ChatMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import repository.MessageRepository
import repository.RoomMessageRepository

/** AI chat: the server calls, and my messages with each character stored through [MessageRepository]. */
class AiChatRepository private constructor() : RetrofitRepository() {

    companion object {

        private var instance: AiChatRepository? = null

        fun getInstance(): AiChatRepository {
            if (instance == null) {
                synchronized(AiChatRepository::class.java) {
                    if (instance == null) {
                        instance = AiChatRepository()
                    }
                }
            }
            return instance!!
        }
    }

    private val aiChatService by lazy { createService(AiChatApi::class.java) }

    private val messageRepository: MessageRepository
        get() = RoomMessageRepository(MyApplication.getInstance().database.aiMessageDao())

    /** The character whose chat is open, -1 for none: its incoming messages are stored as read. */
    private var conversationId = -1L

    fun setConversationId(id: Long) {
        conversationId = id
    }

    suspend fun getAiDetail(charId: Long): DataResponse<AiDetailEntity> = request { aiChatService.getAiCharDetail(charId) }

    /** Each character with my last stored message with it and how many of its messages I haven't read. */
    suspend fun getConversations() = request { aiChatService.getAiCharList() }.data?.list.orEmpty().map {
        val messages = queryMessages(it.character!!.id)
        AiConversationEntity(it, messages.firstOrNull(), messages.count { m -> !m.read })
    }

    suspend fun sendMessage(charId: Long, content: String): BaseResponse {
        val body = Gson().toJson(mapOf("charId" to charId, "content" to content)).toRequestBody("application/json".toMediaType())
        return request { aiChatService.sendAiChatMessage(body) }
    }

    private fun userId() = MyApplication.getCurrentUser().id

    /** My stored conversation with [charId], newest first. */
    suspend fun queryMessages(charId: Long) = messageRepository.queryRange(userId(), charId, true)

    suspend fun saveMessage(message: ChatMessage) = messageRepository.insert(message)

    suspend fun saveReceived(message: ChatMessage): Long {
        message.read = message.fromId == conversationId
        return messageRepository.insert(message)
    }

    suspend fun clearMessages(charId: Long) = messageRepository.deleteBetween(userId(), charId)
}
