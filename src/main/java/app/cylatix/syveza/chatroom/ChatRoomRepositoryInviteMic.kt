package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun ChatRoomRepository.inviteMic(
    roomId: String, micNum: Int?, targetId: String
): BaseResponse = getChatRoomApi().sendTakeUpMessage(HashMap<String, Any?>().apply {
    put("roomId", roomId)
    put("micNum", micNum)
    put("userId", targetId)
})
