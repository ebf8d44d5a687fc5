/*
 * Asks the server to put the caller on a given mic number in a room.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.enterMic(roomId: String, number: Int): BaseResponse =
    api.enterMic(HashMap<String, Any>().apply {
        put("roomId", roomId)
        put("micNum", number)
    })
