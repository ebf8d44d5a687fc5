/*
 * Reads the monthly sign-in state and claims the sign-in. Each is a direct call on a lazily
 * created MonthSignInApi service.
 */
package app.cylatix.syveza.mvvm.repository

import app.api2.MonthSignInApi

/** The monthly sign-in on MonthSignInApi. */
class MonthSignRepository : RetrofitRepository() {
    private val api by lazy { createService(MonthSignInApi::class.java) }

    suspend fun getMonthSignInConfig() = api.getMonthSignInInfo()
    suspend fun signIn() = api.claimMonthSignIn()
}
