/*
 * Answers a mic invitation by calling takeUpMic with the room, an accept-or-decline code and the
 * txId from the invitation.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.inviteMicResponse(
    roomId: String, result: Boolean, txId: String
): BaseResponse = api.takeUpMic(HashMap<String, Any>().apply {
    put("roomId", roomId)
    // ack: 1 when the invitation is accepted, 2 otherwise
    put("ack", if (result) 1 else 2)
    put("txId", txId)
})
