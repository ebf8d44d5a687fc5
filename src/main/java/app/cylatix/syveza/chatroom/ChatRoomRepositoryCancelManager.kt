/*
 * Asks the server to remove a user's manager role in a room, sending the target as userId.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.cancelManager(roomId: String, targetId: String): BaseResponse =
    api.removeManager(HashMap<String, Any>().apply {
        put("roomId", roomId)
        put("userId", targetId)
    })
