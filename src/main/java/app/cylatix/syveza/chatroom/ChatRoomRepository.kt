package app.cylatix.syveza.chatroom

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.application.MyApplication

class ChatRoomRepository {

    /*
    leave chatroom
     */
    suspend fun leaveChatRoom(roomId: Int): BaseResponse {
        val map = HashMap<String, Any>()
        // roomId is an Int here while the other calls take a String; both fill the same "roomId"
        // key.
        map["roomId"] = roomId
        // The leaving user is always the signed-in one, read from MyApplication.currentUser at
        // call time rather than passed in.
        map["userId"] = MyApplication.getCurrentUser().id
        return api.leaveRoom(map)
    }

    /*
    leave mic
     */
    suspend fun leaveMic(roomId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // Only the room is sent; this call never names a user.
        return api.leaveMic(map)
    }


    /*
    lock mic
     */
    suspend fun lockMic(roomId: String, micNum: Int): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["micNum"] = micNum
        return api.lockMic(map)
    }


    /*
    kick user out of room
     */
    suspend fun kickOut(roomId: String, targetId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // Here "userId" holds the target user, not the caller.
        map["userId"] = targetId
        return api.kickOut(map)

    }


    /*
    kick user off mic
     */
    suspend fun kickMic(roomId: String, userId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        return api.takeDownMic(map)
    }


    /*
    remove user from black list
     */
    suspend fun removeBlackList(roomId: String, targetId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = targetId
        return api.removeBlack(map)
    }

    /*
    remove user from kick list
     */
    suspend fun removeKickList(roomId: String, targetId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = targetId
        return api.removeKickedUser(map)
    }


    /*
    mute user
     */
    suspend fun mute(roomId: String, targetId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = targetId
        // The ban endpoint takes a type, and this method always sends "VOICE", so it only issues
        // voice bans.
        map["type"] = "VOICE"
        return api.banUser(map)
    }


    /**
     * Requests a new RTM token.
     */
    suspend fun refreshRtmToken(): DataResponse<String> {
        return api.refreshRtmToken()
    }
}
