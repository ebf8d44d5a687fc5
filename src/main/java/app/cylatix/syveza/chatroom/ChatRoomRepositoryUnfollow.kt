/*
 * Sends an unfollow-room request with the room and user ids, both typed Any and passed unchanged.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun unfollow(roomId: Any, userId: Any, repository: ChatRoomRepository): BaseResponse {
    val map = HashMap<String, Any>()
    map["roomId"] = roomId
    map["userId"] = userId
    return repository.api.unfollowRoom(map)
}
