package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity

/*
 * @description get online user list
 */
internal suspend fun fetchOnlineUserList(
    vm: ChatRoomInfoVM,
    roomId: String,
    offset: Int
): DataResponse<ListResponse<ChatRoomUserContainerEntity>> {

    /**
     * page size is 20
     * @see [ChatRoomRepository.getOnlineUserList]
     */
    return vm.chatRoomRepository.getOnlineUserList(roomId, offset, 20)
}
