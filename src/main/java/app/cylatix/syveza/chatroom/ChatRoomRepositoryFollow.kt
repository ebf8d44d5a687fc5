/*
 * Follows a room for a user; both ids are typed Any and sent exactly as given.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.follow(roomId: Any, userId: Any): BaseResponse =
    api.followRoom(HashMap<String, Any>().apply {
        put("roomId", roomId)
        put("userId", userId)
    })
