/*
 * Acts as a zero-argument function that builds a ChatRoomRepository, creating a separate instance
 * on each call with none cached.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.ChatRoomRepository

/*
 * @description chatroom repository
 */
internal object ChatRoomRepositoryFactory:()-> ChatRoomRepository{

    override fun invoke(): ChatRoomRepository {

        return ChatRoomRepository()
    }
}
