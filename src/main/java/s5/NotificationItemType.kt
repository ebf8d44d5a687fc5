package s5

/** The kinds of interaction message (NotificationBean item type); likes are requested as 1, follows as 3. */
object NotificationItemType {
    const val TYPE_LIKE = 1
    const val TYPE_COMMENT = 2
    const val TYPE_FOLLOW = 3
    const val TYPE_OTHER = 4
}
