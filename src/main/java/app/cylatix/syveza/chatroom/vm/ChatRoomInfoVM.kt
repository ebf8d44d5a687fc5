/*
 * Backs the room's member dialogs. Each load or action launches one repository request and posts
 * the response it gets to a LiveData, which the dialogs observe through read-only getters. The
 * member list, the join-request list and the online-user list all post into the same list
 * LiveData, so memberListLiveData shows whichever request finishes last. Several getters are
 * aliases that return the same LiveData or the same loading state.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.entity.GiveGiftParams
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import com.example.common.base.mvvm.BaseVM

/** A room dialog's lists (members, join requests, online users, black and kick lists) and its requests. */
class ChatRoomInfoVM : BaseVM() {
    val chatRoomRepository by lazy(ChatRoomRepositoryFactory)
    val chatRoomMemberRepository by lazy(ChatRoomMemberRepositoryFactory)
    /**
     * This is an alias for the same lazily created instance; no second repository is made.
     */
    val memberRepository get() = chatRoomMemberRepository

    /**
     * Shared by both loadMembers overloads and by loadOnlineUsers.
     */
    private val list = MutableLiveData<DataResponse<ListResponse<ChatRoomUserContainerEntity>>>()
    private val total = MutableLiveData<DataResponse<ListResponse<ChatRoomUserContainerEntity>>>()
    private val joinRequest = MutableLiveData<BaseResponse>()
    private val quitRequest = MutableLiveData<BaseResponse>()
    private val agreeResult = MutableLiveData<BaseResponse>()
    private val rejectResult = MutableLiveData<BaseResponse>()
    /**
     * Receives the results of both removeBlack and removeKick, so the value alone does not tell
     * which action produced it.
     */
    val removeResult = MutableLiveData<BaseResponse>()
    val inviteResult = MutableLiveData<BaseResponse>()
    private val giveGift = MutableLiveData<DataResponse<GiveGiftResponse>>()

    fun memberListLiveData(): LiveData<DataResponse<ListResponse<ChatRoomUserContainerEntity>>> = list
    fun memberListLive() = memberListLiveData()
    fun memberTotalLiveData(): LiveData<DataResponse<ListResponse<ChatRoomUserContainerEntity>>> = total
    fun joinRequestLive(): LiveData<BaseResponse> = joinRequest
    fun quitRequestLive(): LiveData<BaseResponse> = quitRequest
    fun agreeResultLiveData(): LiveData<BaseResponse> = agreeResult
    fun rejectResultLiveData(): LiveData<BaseResponse> = rejectResult
    fun observeGiveGift(owner: LifecycleOwner, block: (DataResponse<GiveGiftResponse>) -> Unit) = giveGift.observe(owner, block)

    /** The loading state under the names the dialogs read it by. */
    fun statusLiveData() = loadingState()
    fun requestStatusLive() = loadingState()
    fun getSwitchState() = loadingState()

    /**
     * Posts whatever request returns, so observers must read success from the response itself.
     */
    fun loadMembers(roomId: String, offset: Int, limit: Int) = launch { list.value = request { fetchMemberList(this@ChatRoomInfoVM, roomId, offset, limit) } }
    fun loadMemberList(roomId: String, offset: Int, limit: Int) = loadMembers(roomId, offset, limit)

    /** The member count (the first member page's total). */
    fun loadRoomInfo(roomId: String, offset: Int) = launch { total.value = request { fetchMemberList(this@ChatRoomInfoVM, roomId, offset, 1) } }

    /** The join requests waiting for this room. */
    fun loadMembers(roomId: String, offset: Int) = launch { list.value = request { fetchRequestList(this@ChatRoomInfoVM, roomId, offset) } }
    /**
     * Uses the same list LiveData as the member and join-request loads, and the latest result
     * replaces any earlier one.
     */
    fun loadOnlineUsers(roomId: String, offset: Int) = launch { list.value = request { fetchOnlineUserList(this@ChatRoomInfoVM, roomId, offset) } }

    /** The black-listed users (true) and then the kicked-out ones (false). */
    val blackAndKickList = MutableLiveData<List<Pair<Boolean, ChatRoomUserContainerEntity>>>()
    fun loadBlackAndKickList(roomId: String) = launch {
        // The two lists are fetched one after the other, both from offset 0. A failed or empty
        // response counts as no users, so the combined list can come out shorter without any error
        // being posted.
        val black = request { fetchBlackList(this@ChatRoomInfoVM, roomId, 0) }.data?.list.orEmpty()
        val kicked = request { fetchKickList(this@ChatRoomInfoVM, roomId, 0) }.data?.list.orEmpty()
        // For example, two black-listed users and one kicked user give
        // [(true,a),(true,b),(false,c)].
        blackAndKickList.value = black.map { true to it } + kicked.map { false to it }
    }

    /** The server makes me a member at once in an open room and records a request in another. */
    fun joinRoom(roomId: String) = launch { joinRequest.value = request { joinResult(roomId) } }
    fun requestJoinRoom(roomId: String) = joinRoom(roomId)

    fun agree(roomId: String, userId: String) = launch { agreeResult.value = request { fetchAgreeResult(this@ChatRoomInfoVM, roomId, userId) } }
    fun reject(roomId: String, userId: String) = launch { rejectResult.value = request { rejectResult(roomId, userId) } }
    fun removeBlack(roomId: String, userId: String) = launch { removeResult.value = request { removeBlackListResult(roomId, userId) } }
    fun removeKick(roomId: String, userId: String) = launch { removeResult.value = request { removeKickListResult(roomId, userId) } }
    /**
     * The result goes to inviteResult, which is public and is read directly rather than through a
     * getter.
     */
    fun inviteMic(roomId: String, userId: String, micNum: Int) = launch { inviteResult.value = request { inviteMicResult(roomId, userId, micNum) } }
    /**
     * The service is built on the first call to loadRank.
     */
    private val rankApi by lazy { app.cylatix.syveza.mvvm.repository.RetrofitRepository.createService(app.cylatix.syveza.chatroom.ChatroomRankApi::class.java) }
    val rankLiveData = MutableLiveData<DataResponse<app.cylatix.syveza.chatroom.entity.ChatroomScoreTopThreeListEntity>>()

    /** The room's senders ranked by the gifts of the [period] ("day", "week", "month"). */
    fun loadRank(roomId: Int, period: String) = launch {
        // The current user's id is read when the load starts.
        val me = com.syveza.app.mvp.application.MyApplication.getCurrentUser().id
        rankLiveData.value = request { rankApi.getRankTopThree(0, roomId.toLong(), me, 50, "room", period) }
    }

    /**
     * Unlike the other LiveData here, giveGift can only be observed through observeGiveGift.
     */
    fun giveGift(params: GiveGiftParams) = launch { giveGift.value = request { fetchGiveGiftResult(this@ChatRoomInfoVM, params) } }
}
