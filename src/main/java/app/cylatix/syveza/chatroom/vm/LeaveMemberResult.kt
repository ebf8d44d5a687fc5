/*
 * Leaves the room as the signed-in user, passing that user's id converted to a string.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

import com.syveza.app.mvp.application.MyApplication

suspend fun ChatRoomInfoVM.leaveMemberResult(roomId: String): BaseResponse =
    memberRepository.leave(roomId, MyApplication.getCurrentUser().id.toString())
