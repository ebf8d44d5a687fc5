/*
 * Sends the room id and mic number through the repository's api as an unlock-mic request, without
 * checking micNum.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun unlockMic(roomId: String, micNum: Int, repository: ChatRoomRepository): BaseResponse {
    val map = HashMap<String, Any>()
    map["roomId"] = roomId
    map["micNum"] = micNum
    return repository.api.unlockMic(map)
}
