package app.cylatix.syveza.entity

import com.syveza.app.mvp.bean.UserBean

/** The chat's card of the other user (GET facade/userCard/getImCard): imStatus 1 send, 2 keep on the device only, 3 show imPrompt. */
class IMUserCardEntity {
    var data: Data? = null

    class Data {
        var user: UserBean? = null
        var imStatus: Int? = null
        var imPrompt: String? = null
    }
}
