package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity

/*
 * @description get chat room member list
 */
internal suspend fun fetchMemberList(
    vm: ChatRoomInfoVM,
    roomId: String,
    offset: Int,
    limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>
{
     /**
     * @see [ChatRoomMemberRepository.getMemberList]
     */
    return vm.chatRoomMemberRepository.getMemberList(roomId, offset, limit)
}
