package app.cylatix.syveza.entity

/** Posted on "recharge_dialog_result" when a recharge or VIP dialog closes. */
class RechargeDialogResultEntity(val isPaySuccess: Boolean)
