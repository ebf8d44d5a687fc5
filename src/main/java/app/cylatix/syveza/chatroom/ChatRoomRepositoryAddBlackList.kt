/*
 * Asks the server to black-list a user in a room, sending the target under the userId key.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.addBlackList(roomId: String, targetId: String): BaseResponse =
    api.addBlack(HashMap<String, Any>().apply {
        put("roomId", roomId)
        put("userId", targetId)
    })
