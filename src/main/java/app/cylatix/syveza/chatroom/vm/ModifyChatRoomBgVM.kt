package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import com.example.common.base.mvvm.BaseVM

/** The room backgrounds on sale, a page at a time. */
class ModifyChatRoomBgVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryFactory)
    private val bgList = MutableLiveData<List<ChatRoomBgEntity>>()

    fun loadBgList(): LiveData<List<ChatRoomBgEntity>> = bgList

    /** Loads the page after the first [offset] backgrounds. */
    fun updateCount(offset: Int) = launch {
        val response = request { repository.getRoomBackgroundPage(offset, 20) }
        if (response.isSuccess) bgList.value = response.data?.list.orEmpty()
    }
}
