package app.cylatix.syveza.chatroom.entity

/** PK options: status 1 when I may stop a PK; the running PK (pkStatus.userId empty when none); the durations offered (minutes). */
class PkConfigEntity(var status: Int = 0, var pkStatus: PkEntity? = null, var times: List<Int>? = null)
