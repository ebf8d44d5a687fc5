/*
 * Holds one chat message. userId defaults to the current user's id at construction, and sendTime
 * stays 0 until it is set.
 */
package model

import com.syveza.app.mvp.application.MyApplication

class ChatMessage(
    val content: String,
    val fromId: Long,
    val toId: Long,
    val role: String,
    val type: Int,
    var read: Boolean = true,
    var userId: Long = MyApplication.getCurrentUser().id,
) {
    var sendTime: Long = 0
}
