package app.cylatix.syveza.chatroom.entity

import app.cylatix.sugar.R
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean
import java.io.Serializable

/** A family as the server describes it to the caller: [role] is the caller's (100 owner, 50 manager, 10 member, 1 none), [applyReviewStatus] 1 while the caller's join request waits. */
class FamilyListEntity : Serializable {
    var id: Long = 0
    var name: String? = null
    var icon: String? = null
    var intro: String? = null
    var announcement: String? = null
    var type: Int = 0
    var level: Int = 0
    var members: Int = 0
    var role: Int = 0
    var applyReviewStatus: Int = 0
    var memberList: List<UserBean>? = null

    companion object {
        private val TYPES = intArrayOf(R.string.adg, R.string.adu, R.string.adl, R.string.ads, R.string.ado)

        /** The label of type 1..5, else empty. */
        fun getTypeStr(type: Int): String =
            if (type in 1..TYPES.size) MyApplication.getInstance().getString(TYPES[type - 1]) else ""
    }
}
