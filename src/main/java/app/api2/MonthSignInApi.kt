package app.api2

import app.cylatix.syveza.entity.MonthSignInConfigEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 月度签到接口
 *
 * 包含：月度签到配置、领取奖励
 *
 */
interface MonthSignInApi {
    /**
     * 获取月度签到配置
     */
    @GET("large/recharge/sign/info")
    suspend fun getMonthSignInInfo(): DataResponse<MonthSignInConfigEntity>

    /**
     * 领取月度签到奖励
     */
    @POST("large/recharge/sign/claim")
    suspend fun claimMonthSignIn(): BaseResponse
}
