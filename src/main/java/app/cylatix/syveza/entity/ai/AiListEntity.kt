/*
 * Wraps the character list; AiChatRepository.getConversations reads a null list as empty.
 */
package app.cylatix.syveza.entity.ai

/** ai/chat/char/list */
class AiListEntity {
    var list: List<AiDetailEntity>? = null
}
