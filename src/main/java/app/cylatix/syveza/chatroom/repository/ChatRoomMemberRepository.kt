/*
 * Sends chat room membership actions and member or request page queries to a remote API. Each
 * suspend method either packs roomId and userId into a new map or passes its arguments straight
 * through. It then calls one method of a ChatRoomMemberApi service and returns that call's result
 * through the inherited request block. The service is built on the first getService call and
 * reused afterwards, so no set-up call is needed first.
 */
package app.cylatix.syveza.chatroom.repository

import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository

class ChatRoomMemberRepository : RetrofitRepository() {

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create the
     * service only once.
     */
    private val serviceLazy: Lazy<ChatRoomMemberApi> =
        lazy { createService(ChatRoomMemberApi::class.java) }

    fun getService(): ChatRoomMemberApi {
        return serviceLazy.value
    }

    /**
     * The body map uses the keys roomId and userId, as do all the map-based methods below, and a
     * new map is built on each call, so calls share no state.
     */
    suspend fun join(roomId: String, userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().addRequest(map)
    }

    suspend fun inviteJoin(roomId: String, userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().inviteMember(map)
    }

    /**
     * offset and limit reach the service unchanged, with no range check here, so zero or negative
     * values are sent as given.
     */
    suspend fun getRequestList(roomId: String, userId: String, offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>> =
        request {
            getService().requestPage(roomId, userId, offset, limit)
        }

    suspend fun getMemberList(roomId: String, offset: Int, limit: Int): DataResponse<ListResponse<ChatRoomUserContainerEntity>> = request {
        getService().memberPage(roomId, offset, limit)
    }

    suspend fun acceptInvite(roomId: String, userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().acceptRequest(map)
    }

    suspend fun leave(roomId: String, userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().deleteMember(map)
    }

    suspend fun removeMember(roomId: String,userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().removeMember(map)
    }

    suspend fun reject(roomId: String, userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().rejectRequest(map)
    }

    /**
     * The payload is the same as acceptInvite and reject; the only difference is which service
     * method receives it.
     */
    suspend fun agree(roomId: String,userId: String): BaseResponse = request {
        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["userId"] = userId
        getService().agreeRequest(map)
    }
}
