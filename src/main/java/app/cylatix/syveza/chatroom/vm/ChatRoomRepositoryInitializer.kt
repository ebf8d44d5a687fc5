/*
 * A zero-argument function object that builds a new ChatRoomRepository on every invoke.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.ChatRoomRepository

internal object ChatRoomRepositoryInitializer : () -> ChatRoomRepository {
    override fun invoke(): ChatRoomRepository {
        return ChatRoomRepository()
    }
}
