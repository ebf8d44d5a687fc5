package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import com.syveza.app.mvp.application.MyApplication

/*
 * @description get join request user list
 */
internal suspend fun fetchRequestList(
    vm: ChatRoomInfoVM,
    roomId: String,
    offset: Int
): DataResponse<ListResponse<ChatRoomUserContainerEntity>> {

    /*
     * id of the logged-in user
     */
    val hostUserId = MyApplication.getCurrentUser().id.toString()

    /**
     * page size is 20
     * @see [ChatRoomMemberRepository.getRequestList]
     */
    return vm.chatRoomMemberRepository.getRequestList(roomId, hostUserId, offset, 20)
}
