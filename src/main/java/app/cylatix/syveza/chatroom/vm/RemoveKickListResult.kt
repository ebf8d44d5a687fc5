/*
 * Forwards room and target ids to the chat room repository's removeKickList and returns its
 * response.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomInfoVM.removeKickListResult(roomId: String, targetId: String): BaseResponse =
    chatRoomRepository.removeKickList(roomId, targetId)
