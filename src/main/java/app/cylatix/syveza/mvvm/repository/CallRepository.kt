/*
 * Wraps a Retrofit CallApi of form-encoded POSTs for paid and free calls, created lazily through
 * RetrofitRepository.createService. Each method calls the API directly rather than through
 * RetrofitRepository.request, so the caller receives whatever the suspend call returns or throws.
 */
package app.cylatix.syveza.mvvm.repository

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.CallBean
import com.syveza.app.mvp.bean.CallDialBean
import com.syveza.app.mvp.bean.CallHangUpBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Video calls: dial (price and the payer's coins), hang up (duration and cost), report; the free call's pick-up and end. */
class CallRepository : RetrofitRepository() {
    private val api by lazy { createService(CallApi::class.java) }

    /** Type 1: I call [toUserId]; type 2: I pick up [toUserId]'s free call. */
    suspend fun callDetail(toUserId: String, type: Int) = if (type == 2) api.freePickUp(toUserId) else api.dial(toUserId, type)
    suspend fun hangUp(callId: String) = api.hangUp(callId)
    suspend fun freeHangUp(callId: String) = api.freeHangUp(callId)
    suspend fun reportCall(callId: String) = api.report(callId)

    interface CallApi {
        @FormUrlEncoded
        @POST("call/dial")
        suspend fun dial(@Field("toUserId") toUserId: String, @Field("type") type: Int): DataResponse<CallDialBean.DataBean>

        @FormUrlEncoded
        @POST("call/hangUp")
        suspend fun hangUp(@Field("callId") callId: String): DataResponse<CallHangUpBean.DataBean>

        @FormUrlEncoded
        @POST("freeCall/pickUp")
        suspend fun freePickUp(@Field("toUserId") toUserId: String): DataResponse<CallDialBean.DataBean>

        @FormUrlEncoded
        @POST("freeCall/hangUp")
        suspend fun freeHangUp(@Field("callId") callId: String): DataResponse<CallBean>

        @FormUrlEncoded
        @POST("call/report")
        suspend fun report(@Field("callId") callId: String): BaseResponse
    }
}
