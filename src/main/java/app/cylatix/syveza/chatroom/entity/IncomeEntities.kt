package app.cylatix.syveza.chatroom.entity

/** My income wallet: the diamond balance. */
data class WalletEntity(val diamond: Double? = null)

/** One diamond (or coin) record: what it was, the signed amount and when (millis). */
data class IncomeRecordEntity(val title: String? = null, val amount: Double = 0.0, val createTime: Long = 0)

/** The diamond records between two dates. */
data class SoundWaveConfigEntity(val list: List<IncomeRecordEntity>? = null)

/** The coin records between two dates (the coin record page). */
data class FlowDetailsEntity(val list: List<IncomeRecordEntity>? = null)

/** One exchange or withdrawal option: [diamond] in, [value] (coins, or money) out; [ratio] as the server words it. */
data class PriceOptionEntity(val id: Long = 0, val diamond: Double = 0.0, val value: Double = 0.0, val ratio: String? = null)

data class ExchangePriceEntity(val configId: Long = 0, val list: List<PriceOptionEntity>? = null)

data class WithdrawPriceEntity(val configId: Long = 0, val currency: String? = null, val list: List<PriceOptionEntity>? = null)

data class ExchangeListEntity(val orderId: String? = null, val diamond: Double = 0.0, val coin: Double = 0.0, val createTime: Long = 0)

data class WithdrawalListEntity(
    val orderId: String? = null, val diamond: Double = 0.0, val amount: Double = 0.0,
    val currency: String? = null, val status: String? = null, val createTime: Long = 0,
)
