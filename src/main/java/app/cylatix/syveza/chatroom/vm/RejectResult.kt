/*
 * Passes the room and user ids to the member repository's reject call.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomInfoVM.rejectResult(roomId: String, userId: String): BaseResponse =
    memberRepository.reject(roomId, userId)
