/*
 * Sends a room update through the repository and returns its response unchanged, so the caller
 * decides how to handle it.
 */
package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.CreateRoomParams
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.entity.base.DataResponse

/**
 * The room-type version makes the same updateRoom call; only the params passed in differ.
 */
internal suspend fun ChatRoomVM.modifyChatRoomNameResult(params: CreateRoomParams): DataResponse<ChatRoomEntity> {
    return repository.updateRoom(params)
}
