package app.cylatix.syveza.entity.ai

import model.ChatMessage

/** A row of the AI conversation list. */
class AiConversationEntity(val aiDetailEntity: AiDetailEntity, var lastMessage: ChatMessage?, var unreadCount: Int)
