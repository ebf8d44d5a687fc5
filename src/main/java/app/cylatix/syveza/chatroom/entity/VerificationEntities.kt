package app.cylatix.syveza.chatroom.entity

/** My anchor verification: [status] 0 none, 1 under review, 2 verified. */
data class ChatroomVerificationStatusResponse(val isVerification: Boolean = false, val status: Int = 0)

/** Where to PUT an image ([uploadUrl]) and the address it then has ([url]). */
data class ChatroomImageTokenResponse(val uploadUrl: String? = null, val url: String? = null)
