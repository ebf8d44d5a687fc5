package repository

import app.cylatix.db.AiMessageDao
import app.cylatix.db.AiMessageEntity
import model.ChatMessage

/** MessageRepository on the Room database: a (fromId, toId) pair means their conversation, both directions; pages are newest first. */
class RoomMessageRepository(private val dao: AiMessageDao) : MessageRepository {

    override suspend fun saveAll(messages: List<ChatMessage>) = dao.insertAll(messages.map { AiMessageEntity.of(it) })

    override suspend fun queryPage(fromId: Long, toId: Long, page: Int, pageSize: Int) =
        dao.page(fromId, toId, page * pageSize, pageSize).map { it.toMessage() }

    /** A message is known by its sender, receiver and send time. */
    override suspend fun update(message: ChatMessage) =
        dao.update(message.fromId, message.toId, message.sendTime, message.content, message.read)

    override suspend fun deleteBetween(fromId: Long, toId: Long) = dao.deleteBetween(fromId, toId)

    /** The latest message. */
    override suspend fun findOne(fromId: Long, toId: Long) = dao.page(fromId, toId, 0, 1).firstOrNull()?.toMessage()

    override suspend fun queryRange(fromId: Long, toId: Long, reverse: Boolean): List<ChatMessage> {
        val list = dao.all(fromId, toId).map { it.toMessage() }
        return if (reverse) list.asReversed() else list
    }

    override suspend fun insert(message: ChatMessage) = dao.insert(AiMessageEntity.of(message))
}
