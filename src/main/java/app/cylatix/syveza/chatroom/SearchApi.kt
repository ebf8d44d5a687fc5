/*
 * Retrofit declarations for paged search: users and rooms are both matched on the same searchValue
 * text, paged by offset and limit, and each returns a list wrapped in DataResponse.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

import com.syveza.app.mvp.bean.UserBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 搜索
 */
interface SearchApi {

    /**
     * All three parameters are non-null, so every request sends offset, limit and searchValue.
     */
    @GET("https://api.backend.example/vchat/v1/user/list/search")
    suspend fun searchUsers(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String,
    ): DataResponse<ListResponse<UserBean>>

    @GET("https://api.backend.example/vchat/v1/room/list/search")
    suspend fun searchRooms(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchValue") searchValue: String,
    ): DataResponse<ListResponse<ChatRoomEntity>>
}
