/*
 * Declares one Retrofit call that fetches a room's item ranking from an absolute URL, paged by
 * offset and limit and filtered by type and period.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.ChatroomScoreTopThreeListEntity
import app.cylatix.syveza.entity.base.DataResponse

import retrofit2.http.GET
import retrofit2.http.Query

// 房间排行榜 rank information
interface ChatroomRankApi {

    /**
     * The absolute URL overrides any Retrofit base URL.
     */
    @GET("https://api.backend.example/vchat/v1/item/rank/top")
    suspend fun getRankTopThree(
        @Query("offset") offset: Int,
        @Query("roomId") roomId: Long,
        @Query("userId") userId: Long,
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("period") period: String,
    ): DataResponse<ChatroomScoreTopThreeListEntity>
}
