package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomVerifyRepository
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.ChatroomVerificationStatusResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.UserBean

/**
 * The rooms tab: room lists by [type] (0 recommended, 1 followed, 2 history, 3 joined), search,
 * entering a room, my anchor verification, and my own room (entered if I have one, else created).
 */
class ChatRoomListVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryFactory)
    private val verifyRepository by lazy { ChatroomVerifyRepository() }
    private val verificationStatus = MutableLiveData<DataResponse<ChatroomVerificationStatusResponse>>()
    private val createRoom = MutableLiveData<DataResponse<ChatRoomEntity>>()
    private val apply = MutableLiveData<Unit>()
    private val roomList = MutableLiveData<List<ChatRoomEntity>>()
    private val userList = MutableLiveData<List<UserBean>>()
    private val room = MutableLiveData<ChatRoomEntity>()

    fun verificationStatusData(): LiveData<DataResponse<ChatroomVerificationStatusResponse>> = verificationStatus
    fun createRoomData(): LiveData<DataResponse<ChatRoomEntity>> = createRoom
    fun applyEvent(): LiveData<Unit> = apply
    fun roomListData(): LiveData<List<ChatRoomEntity>> = roomList
    fun userListData(): LiveData<List<UserBean>> = userList
    fun roomData(): LiveData<ChatRoomEntity> = room

    fun isVerified() = verificationStatus.value?.data?.isVerification == true
    /** 0 none, 1 under review, 2 verified. */
    fun verificationState() = verificationStatus.value?.data?.status ?: 0
    fun canCreateRoom() = verificationState() == 2

    fun requestVerificationStatus() = launch {
        verificationStatus.value = request { verifyRepository.getVerificationStatus(MyApplication.getCurrentUser().id) }
    }

    fun loadRooms(type: Int, offset: Int) = launch {
        val response = request {
            when (type) {
                1 -> repository.getFollowedRooms(offset, PAGE_SIZE)
                2 -> repository.getHomeRoomHistory(offset, PAGE_SIZE)
                3 -> repository.getJoinedRooms(offset, PAGE_SIZE)
                else -> repository.getHomeRoomPage(offset, PAGE_SIZE)
            }
        }
        if (response.isSuccess) roomList.value = response.data?.list.orEmpty()
    }

    /** Searches users and rooms by name or id; the value is sent as typed, even empty. */
    fun search(value: String) = launch {
        val users = request { repository.searchUsers(0, PAGE_SIZE, value) }
        val rooms = request { repository.searchRooms(0, PAGE_SIZE, value) }
        if (users.isSuccess) userList.value = users.data?.list.orEmpty()
        if (rooms.isSuccess) roomList.value = rooms.data?.list.orEmpty()
    }

    /** Opens a room's home (the server keeps it in my history); [roomData] then carries the room. */
    fun openRoom(entity: ChatRoomEntity) = launch {
        val response = request { repository.getRoomHome(entity.room?.id.toString(), MyApplication.getCurrentUser().id.toString()) }
        response.data?.let { room.value = it }
    }

    /** My own room when I have one (a failure reaches [createRoomData]); without one, [applyEvent] asks for the create screen. */
    fun createRoom() = launch {
        val owned = request { repository.getOwnedRoom() }
        val info = owned.data
        if (owned.isSuccess && info == null) {
            apply.value = Unit
        } else if (info != null) {
            createRoom.value = RetrofitRepository.request { repository.getRoomHome(info.id.toString(), MyApplication.getCurrentUser().id.toString()) }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
