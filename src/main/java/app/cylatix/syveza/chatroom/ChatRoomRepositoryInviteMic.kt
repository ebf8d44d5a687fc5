/*
 * Sends an invitation for a user to take a mic in a room.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

@Suppress("UNCHECKED_CAST")
suspend fun ChatRoomRepository.inviteMic(
    roomId: String, micNum: Int?, targetId: String
): BaseResponse = api.sendTakeUpMessage(HashMap<String, Any?>().apply {
    put("roomId", roomId)
    // micNum may be null; the null entry is kept and the map is cast to the type sendTakeUpMessage
    // takes.
    put("micNum", micNum)
    put("userId", targetId)
} as HashMap<String, Any>)
