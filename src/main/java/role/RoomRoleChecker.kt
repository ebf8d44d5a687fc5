package role

/** Room roles: 1 visitor, 10 member, 50 manager, 100 owner. */
object RoomRoleChecker {
    fun isMember(role: Int?) = role != null && role >= 10
    fun isManager(role: Int?) = role == 50
}
