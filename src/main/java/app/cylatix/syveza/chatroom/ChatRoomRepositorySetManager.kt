/*
 * Sends a room id and target user id through the repository's api as an add-manager request.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun setManager(roomId: String, targetId: String, repository: ChatRoomRepository): BaseResponse {
    val map = HashMap<String, Any>()
    map["roomId"] = roomId
    map["userId"] = targetId
    return repository.api.addManager(map)

}
