package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

/*
 * @description agree to a user's request for the chat room
 */
internal suspend fun fetchAgreeResult(
    vm: ChatRoomInfoVM,
    roomId: String,
    userId: String): BaseResponse
{

    /**
     * @description @see [ChatRoomMemberRepository.agree]
     */
    return vm.chatRoomMemberRepository.agree(roomId, userId)
}
