package helper

/** Keys of the app's cached answers. */
object CacheKeys {
    const val giftList = "gift_list"
    const val giftListKey = giftList

    fun getInstance() = this
    fun get() = this
}
