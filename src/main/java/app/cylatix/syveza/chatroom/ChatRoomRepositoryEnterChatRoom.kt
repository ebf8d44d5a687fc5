/*
 * Enters a chat room as the app's current user, then passes the response timestamp to the shared
 * playback manager before returning the response unchanged.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.application.MyApplication

suspend fun ChatRoomRepository.enterChatRoom(roomId: Int): DataResponse<ChatRoomEntity> {
    val data = HashMap<String, Any>().apply {
        put("roomId", roomId)
        // The user id is read from the current user, not passed in by the caller.
        put("userId", MyApplication.getCurrentUser().id)
    }
    val response = api.enterRoom(data)
    // Keep the manager in step with the server's clock
    PlaybackManager.getInstance().syncTimestamp(response.timestamp)
    return response
}
