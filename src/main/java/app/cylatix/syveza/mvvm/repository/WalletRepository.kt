/*
 * Reads the user's wallet through a lazily created WalletApi service.
 */
package app.cylatix.syveza.mvvm.repository

import app.api2.WalletApi

class WalletRepository : RetrofitRepository() {
    private val walletService by lazy { createService(WalletApi::class.java) }

    suspend fun getWallet() = walletService.getWallet()
}
