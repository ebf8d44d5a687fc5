package app.cylatix.syveza.mvvm.repository

import app.cylatix.syveza.entity.LiveStreamUserEntity
import app.cylatix.syveza.entity.MatchConfigEntity
import app.cylatix.syveza.entity.MatchEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.syveza.app.mvp.bean.UserBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** Video matching (the match paths): the server answers a start with the matched user, or [WAITING] while nobody is matching. */
class MatchRepository : RetrofitRepository() {
    interface MatchApi {
        @GET("match/randomUser")
        suspend fun getRandomUser(): DataResponse<ListResponse<UserBean>>

        @POST("match/start")
        suspend fun getLiveStreamRandom(): DataResponse<LiveStreamUserEntity>

        @FormUrlEncoded
        @POST("match/start")
        suspend fun start(@Field("type") type: Int, @Field("encoderSupported") encoder: Boolean, @Field("decoderSupported") decoder: Boolean): DataResponse<MatchEntity>

        @POST("match/stop")
        suspend fun stop(): BaseResponse

        @GET("match/price")
        suspend fun getConfig(): DataResponse<MatchConfigEntity>
    }

    private val api by lazy { createService(MatchApi::class.java) }

    suspend fun getRandomUser() = api.getRandomUser()
    suspend fun getLiveStreamRandom() = api.getLiveStreamRandom()
    suspend fun start(type: Int, encoder: Boolean, decoder: Boolean) = api.start(type, encoder, decoder)
    suspend fun stop() = api.stop()
    suspend fun getConfig() = api.getConfig()

    companion object {
        /** The code of a start while no other user is matching: the match keeps waiting. */
        const val WAITING = 4021
    }
}
