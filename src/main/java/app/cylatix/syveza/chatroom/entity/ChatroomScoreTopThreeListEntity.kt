package app.cylatix.syveza.chatroom.entity

/** One page of a score rank, from the highest. */
class ChatroomScoreTopThreeListEntity(var list: List<PkEntity.Score>? = null, var total: Int = 0)
