package helper

/** Fields of an IM message's push payload. */
object PushPayloadUtil {
    /** The sender's avatar, for the notification's picture. */
    fun addAvatar(payload: MutableMap<String, Any>, avatar: String?) {
        if (!avatar.isNullOrEmpty()) payload["avatar"] = avatar
    }

    fun addBadge(payload: MutableMap<String, Any>, avatar: String?) = addAvatar(payload, avatar)
}
