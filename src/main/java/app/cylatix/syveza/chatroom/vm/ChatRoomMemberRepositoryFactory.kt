/*
 * Acts as a zero-argument function that builds a ChatRoomMemberRepository.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.repository.ChatRoomMemberRepository

/*
 * @description chatroom member repository
 */
internal object ChatRoomMemberRepositoryFactory:()->ChatRoomMemberRepository{

    override fun invoke(): ChatRoomMemberRepository {
        // Each call creates a new instance; nothing is cached or shared between callers.
        return ChatRoomMemberRepository()
    }
}
