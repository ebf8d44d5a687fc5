/*
 * Forwards a mic invitation to the chat room repository, whose call takes micNum before targetId.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.inviteMic
import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomInfoVM.inviteMicResult(
    roomId: String,
    targetId: String,
    micNum: Int?
): BaseResponse = chatRoomRepository.inviteMic(roomId, micNum, targetId)
