package app.cylatix.syveza.chatroom.entity

/** A PK: who started it, when it ends (server clock, ms) and, once over, the scores from the highest. */
class PkEntity(var userId: String? = null, var endTime: Long? = null, var scores: List<Score>? = null) {
    class Score(var score: Long = 0, var userCard: ChatRoomUserContainerEntity? = null)
}
