/*
 * Unfollows the current room for the signed-in user and returns the repository's response.
 */
package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.entity.base.BaseResponse

import com.syveza.app.mvp.application.MyApplication

internal suspend fun ChatRoomVM.unfollowResult(): BaseResponse {
    // Here the ids are passed as they are, with no string conversion.
    return repository.unfollowRoom(getRoomId(), MyApplication.getCurrentUser().id)
}
