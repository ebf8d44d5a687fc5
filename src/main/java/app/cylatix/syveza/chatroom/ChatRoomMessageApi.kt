package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Public room messages, sent through the server, which pushes them to the room ("ws/room/msg"). */
interface ChatRoomMessageApi {
    @POST("https://api.videochat.example/vchat/v1/room/msg/send")
    suspend fun sendMessage(@Body body: HashMap<String, Any>): BaseResponse
}
