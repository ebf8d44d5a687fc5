/*
 * Wraps the chat-room backend in suspend functions. Most calls forward straight to one of three
 * Retrofit services, each created lazily by the inherited createService. Room actions that post a
 * body build a fresh string-keyed HashMap for each call. uploadFile is the one method with its own
 * flow: it asks the room API for a target, then PUTs the file bytes through a separate OkHttp
 * client on the IO dispatcher and builds its own DataResponse. All other results pass back
 * unchanged, so callers read code and data themselves.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.CreateRoomParams
import app.cylatix.syveza.chatroom.entity.FileUploadEntity
import app.cylatix.syveza.chatroom.entity.GiveGiftParams
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import okhttp3.RequestBody.Companion.asRequestBody
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean

class ChatRoomRepository : RetrofitRepository() {

    /**
     * Built on first access and reused by every later call; it stays public, so callers can reach
     * endpoints this class does not wrap.
     */
    val api: ChatRoomApi by lazy { createService(ChatRoomApi::class.java) }
    private val searchApi by lazy { createService(SearchApi::class.java) }
    private val messageApi by lazy { createService(ChatRoomMessageApi::class.java) }

    suspend fun getRoomInfo(roomId: String, userId: String): DataResponse<ChatRoomEntity> = api.getRoomHome(roomId, userId)

    suspend fun updateRoom(params: CreateRoomParams): DataResponse<ChatRoomEntity> = api.updateRoom(params)

    /**
     * Delegates to unfollow and passes this repository itself as the third argument.
     */
    suspend fun unfollowRoom(roomId: Any, userId: Any): BaseResponse = unfollow(roomId, userId, this)

    /**
     * Offset and limit go through unchanged, so paging arithmetic stays with the caller.
     */
    suspend fun getOnlineUserList(roomId: String, offset: Int, limit: Int) = api.getOnlineUsers(roomId, offset, limit)

    suspend fun getBlackList(roomId: String, offset: Int, limit: Int) = api.getBlackList(roomId, offset, limit)

    suspend fun getKickList(roomId: String, offset: Int, limit: Int) = api.getKickedUserPage(roomId, offset, limit)

    suspend fun getGiftPage(type: Int, offset: Int, limit: Int) = api.getGiftPage(type, offset, limit)

    suspend fun giveGift(params: GiveGiftParams) = api.sendGift(params)

    /**
     * Goes through messageApi rather than api, with a body holding just the keys roomId and
     * content.
     */
    suspend fun sendMessage(roomId: Int, content: String): BaseResponse =
        messageApi.sendMessage(hashMapOf<String, Any>("roomId" to roomId, "content" to content))

    /** Uploads a picture to the URL the server gives for it; the response carries where it is read. */
    suspend fun uploadFile(path: String): DataResponse<String> {
        val file = java.io.File(path)
        // Requests a slot under the "room" model for the file's bare name and keeps only the first
        // entry. Missing data, a missing list or an empty list all end here with code -1 before
        // any upload.
        val target = api.getFileUploadUrls("room", file.name).data?.list?.firstOrNull()
            ?: return DataResponse<String>().apply { code = -1 }
        // execute() below blocks its thread, so it runs on Dispatchers.IO to keep the caller's
        // dispatcher free.
        val stored = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // use closes the response, and isSuccessful counts any 2xx status as stored. An
            // exception from reading the file or from the network is not turned into code -1; it
            // propagates to the caller.
            okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(target.uploadUrl).put(file.asRequestBody()).build()).execute().use { it.isSuccessful }
        }
        if (!stored) return DataResponse<String>().apply { code = -1 }
        // Success is reported as code 200, with data set to target.url rather than the uploadUrl
        // that received the bytes.
        return DataResponse<String>().apply { code = 200; data = target.url }
    }


    suspend fun getHomeRoomPage(offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomEntity>> = api.getHomeRoomPage(offset, limit)

    suspend fun getFollowedRooms(offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomEntity>> = api.getFollowedRooms(offset, limit)

    suspend fun getHomeRoomHistory(offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomEntity>> = api.getHomeRoomHistory(offset, limit)

    suspend fun getJoinedRooms(offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomEntity>> = api.getJoinedRooms(offset, limit)

    suspend fun getRoomHome(roomId: String, userId: String): DataResponse<ChatRoomEntity> = api.getRoomHome(roomId, userId)

    suspend fun getOwnedRoom(): DataResponse<RoomInfoEntity> = api.getOwnedRoom()

    suspend fun createRoom(params: CreateRoomParams): DataResponse<ChatRoomEntity> = api.createRoom(params)

    /**
     * fileNames is a single String handed over as is; nothing here splits or joins names.
     */
    suspend fun getFileUploadUrls(model: String, fileNames: String): DataResponse<ListResponse<FileUploadEntity>> =
        api.getFileUploadUrls(model, fileNames)

    suspend fun getRoomBackgroundPage(offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomBgEntity>> =
        api.getRoomBackgroundPage(offset, limit)

    suspend fun searchUsers(offset: Int, limit: Int, value: String): DataResponse<ListResponse<UserBean>> =
        searchApi.searchUsers(offset, limit, value)

    suspend fun searchRooms(offset: Int, limit: Int, value: String): DataResponse<ListResponse<ChatRoomEntity>> =
        searchApi.searchRooms(offset, limit, value)

    /*
    leave chatroom
     */
    suspend fun leaveChatRoom(roomId: Int): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // The user id comes from the application's current user, not from a parameter, so this
        // always leaves as the signed-in account.
        map["userId"] = MyApplication.getCurrentUser().id
        return api.leaveRoom(map)
    }

    /*
    leave mic
     */
    suspend fun leaveMic(roomId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        return api.leaveMic(map)
    }


    /*
    lock mic
     */
    suspend fun lockMic(roomId: String, micNum: Int): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // micNum goes into the body as an Int, next to the String roomId.
        map["micNum"] = micNum
        return api.lockMic(map)
    }


    /*
    kick user out of room
     */
    suspend fun kickOut(roomId: String, targetId: String): BaseResponse {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        // Here the key userId carries the target's id, not the caller's.
        map["userId"] = targetId
        return api.kickUser(map)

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
        // The type is fixed to "VOICE", so this method never asks banUser for any other kind of
        // ban.
        map["type"] = "VOICE"
        return api.banUser(map)
    }


    /**
     * Requests a new RTM token.
     */
    suspend fun refreshRtmToken(): DataResponse<String> {
        // Passes the service response through unchanged; reading the token from data is left to
        // the caller.
        return api.refreshRtmToken()
    }
}
