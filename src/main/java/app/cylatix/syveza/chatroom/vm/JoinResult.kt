/*
 * Joins the room as the signed-in user, sending that user's id as a string.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

import com.syveza.app.mvp.application.MyApplication

suspend fun ChatRoomInfoVM.joinResult(roomId: String): BaseResponse =
    memberRepository.join(roomId, MyApplication.getCurrentUser().id.toString())
