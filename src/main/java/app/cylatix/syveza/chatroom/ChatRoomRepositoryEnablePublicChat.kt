/*
 * Calls the server's unban endpoint for one user in a room, always with a fixed type of MSG.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.enablePublicChat(roomId: String, targetId: String): BaseResponse =
    api.unbanUser(HashMap<String, Any>().apply {
        put("roomId", roomId)
        put("userId", targetId)
        // MSG is the only field not taken from the arguments, so every call sends the same type.
        put("type", "MSG")
    })
