package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity

/*
 * @description get kick out user list
 */
internal suspend fun fetchKickList(
    vm: ChatRoomInfoVM,
    roomId: String,
    offset: Int
): DataResponse<ListResponse<ChatRoomUserContainerEntity>> {

    /**
     * page size is 20
     * @see [ChatRoomRepository.getKickList]
     */
    return vm.chatRoomRepository.getKickList(roomId, offset, 20)
}
