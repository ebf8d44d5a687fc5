/*
 * Converts between ChatMessage and its ai_message row.
 */
package app.cylatix.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import model.ChatMessage

/** A stored AI chat message (model.ChatMessage with its row id). */
@Entity(tableName = "ai_message", indices = [Index("fromId", "toId")])
class AiMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val content: String,
    val fromId: Long,
    val toId: Long,
    val role: String,
    val type: Int,
    val read: Boolean,
    val userId: Long,
    val sendTime: Long,
) {
    /**
     * sendTime is set after construction because this ChatMessage constructor takes no send time;
     * the row id is dropped.
     */
    fun toMessage() = ChatMessage(content, fromId, toId, role, type, read, userId).also { it.sendTime = sendTime }

    companion object {
        /**
         * Passes 0 as id so Room generates a new one on insert; inserting the same message twice
         * gives two rows.
         */
        fun of(m: ChatMessage) = AiMessageEntity(0, m.content, m.fromId, m.toId, m.role, m.type, m.read, m.userId, m.sendTime)
    }
}
