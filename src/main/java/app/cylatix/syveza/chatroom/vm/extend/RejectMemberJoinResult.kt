/*
 * Rejects one user's request to join the current room through the member repository.
 */
package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.entity.base.BaseResponse

internal suspend fun ChatRoomVM.rejectMemberJoinResult(targetId: String): BaseResponse {
    return memberRepository.reject(getRoomId().toString(), targetId)
}
