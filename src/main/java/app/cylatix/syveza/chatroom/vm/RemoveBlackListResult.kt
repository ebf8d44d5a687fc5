/*
 * Forwards room and target ids to the chat room repository's removeBlackList and returns its
 * response.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomInfoVM.removeBlackListResult(roomId: String, targetId: String): BaseResponse =
    chatRoomRepository.removeBlackList(roomId, targetId)
