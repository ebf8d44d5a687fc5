package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity

/*
 * @description get black user list
 */
internal suspend fun fetchBlackList(
    vm: ChatRoomInfoVM,
    roomId: String,
    offset: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>>
{

    /**
     * page size is 20
     * @see [ChatRoomRepository.getBlackList]
     */
    return vm.chatRoomRepository.getBlackList(roomId, offset, 20)
}
