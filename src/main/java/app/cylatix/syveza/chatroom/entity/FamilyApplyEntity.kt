package app.cylatix.syveza.chatroom.entity

import com.syveza.app.mvp.bean.UserBean

/** A request to join a family, by [user]. */
class FamilyApplyEntity {
    var id: Long = 0
    var user: UserBean? = null
}
