/*
 * Retrofit endpoints for AI character chat: list the characters, fetch one by id, and send a
 * message whose RequestBody the caller builds itself.
 */
package app.api2

import app.cylatix.syveza.entity.ai.AiDetailEntity
import app.cylatix.syveza.entity.ai.AiListEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AiChatApi {
    @GET("ai/chat/char/list")
    suspend fun getAiCharList(): DataResponse<AiListEntity>

    /**
     * charId goes in the query string, so the request becomes ai/chat/char/detail?charId=<id>.
     */
    @GET("ai/chat/char/detail")
    suspend fun getAiCharDetail(@Query("charId") charId: Long): DataResponse<AiDetailEntity>

    //发送聊天
    @POST("ai/chat/send")
    suspend fun sendAiChatMessage(@Body param: RequestBody): BaseResponse


}
