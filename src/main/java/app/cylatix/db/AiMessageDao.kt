/*
 * Reads and writes the ai_message rows of one conversation, matching both directions between ids a
 * and b so a pair's messages come back together whichever side sent them.
 */
package app.cylatix.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Messages between two ids a and b, in either direction. */
@Dao
interface AiMessageDao {
    @Insert
    suspend fun insert(entity: AiMessageEntity): Long

    @Insert
    suspend fun insertAll(entities: List<AiMessageEntity>)

    /** Newest first. */
    @Query("SELECT * FROM ai_message WHERE (fromId = :a AND toId = :b) OR (fromId = :b AND toId = :a) ORDER BY sendTime DESC, id DESC LIMIT :limit OFFSET :offset")
    suspend fun page(a: Long, b: Long, offset: Int, limit: Int): List<AiMessageEntity>

    /** Oldest first. */
    @Query("SELECT * FROM ai_message WHERE (fromId = :a AND toId = :b) OR (fromId = :b AND toId = :a) ORDER BY sendTime, id")
    suspend fun all(a: Long, b: Long): List<AiMessageEntity>

    /**
     * Matches rows by sender, receiver and send time rather than by row id, since ChatMessage
     * carries no id; every row sharing those three values gets the new content and read flag.
     */
    @Query("UPDATE ai_message SET content = :content, read = :read WHERE fromId = :fromId AND toId = :toId AND sendTime = :sendTime")
    suspend fun update(fromId: Long, toId: Long, sendTime: Long, content: String, read: Boolean)

    @Query("DELETE FROM ai_message WHERE (fromId = :a AND toId = :b) OR (fromId = :b AND toId = :a)")
    suspend fun deleteBetween(a: Long, b: Long)
}
