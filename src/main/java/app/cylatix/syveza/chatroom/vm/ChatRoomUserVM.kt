/*
 * Loads one user's card for a room through the repository api and posts the response to a public
 * LiveData that the card observes.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.entity.base.DataResponse
import com.example.common.base.mvvm.BaseVM

/** A user's card in a room. */
class ChatRoomUserVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryFactory)
    val userInfoLiveData = MutableLiveData<DataResponse<ChatRoomUserContainerEntity>>()

    fun loadUserInfo(roomId: String, userId: String) = launch {
        userInfoLiveData.value = request { repository.api.getUserCard(roomId, userId) }
    }
}
