package app.api2

import app.cylatix.syveza.entity.RechargeSignInConfigEntity
import app.cylatix.syveza.entity.RechargeSignInEntity
import app.cylatix.syveza.entity.base.DataResponse
import com.syveza.app.mvp.bean.SignInAwardBean
import com.syveza.app.mvp.bean.SignInConfigBean
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 签到相关接口
 *
 * 包含：VIP签到、充值签到
 */
interface SignInApi {
    // ── VIP签到 ───────────────────────────────────────────────────────────────────

    /**
     * 获取VIP签到配置
     */
    @GET("checkIn/vip")
    suspend fun getVipCheckInConfig(): DataResponse<SignInConfigBean.DataBean>

    /**
     * 领取VIP签到奖励
     */
    @POST("checkIn/vip")
    suspend fun claimVipCheckIn(): DataResponse<SignInAwardBean.DataBean>

    // ── 充值签到 ───────────────────────────────────────────────────────────────────

    /**
     * 充值签到打卡
     */
    @POST("payUser/checkIn")
    suspend fun checkInRechargeSign(): DataResponse<RechargeSignInEntity>

    /**
     * 获取充值日签到奖励
     */
    @GET("payUser/checkIn/dailyRewards")
    suspend fun getRechargeDailyRewards(): DataResponse<RechargeSignInConfigEntity>
}
