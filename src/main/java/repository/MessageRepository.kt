/*
 * Declares suspend storage operations for chat messages addressed by a fromId and toId pair: bulk
 * and single inserts, paged and range queries, single lookup, update and deletion.
 */
package repository

import model.ChatMessage

interface MessageRepository {

    suspend fun saveAll(messages: List<ChatMessage>)

    suspend fun queryPage(fromId: Long, toId: Long, page: Int, pageSize: Int): List<ChatMessage>

    suspend fun update(message: ChatMessage)

    suspend fun deleteBetween(fromId: Long, toId: Long)

    suspend fun findOne(fromId: Long, toId: Long): ChatMessage?

    suspend fun queryRange(fromId: Long, toId: Long, reverse: Boolean): List<ChatMessage>

    suspend fun insert(message: ChatMessage): Long
}
