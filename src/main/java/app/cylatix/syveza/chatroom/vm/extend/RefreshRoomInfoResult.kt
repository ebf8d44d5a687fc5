/*
 * Fetches the current room's details for the signed-in user and returns the repository's raw
 * response.
 */
package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.entity.base.DataResponse

import com.syveza.app.mvp.application.MyApplication

internal suspend fun ChatRoomVM.refreshRoomInfoResult(): DataResponse<ChatRoomEntity> {
    // Both the room id and the user id are converted to strings before the call.
    return repository.getRoomInfo(getRoomId().toString(), MyApplication.getCurrentUser().id.toString())
}
