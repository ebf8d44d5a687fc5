/*
 * Keeps the current room in room and spreads its parts over LiveData that the room screen and its
 * dialogs observe. initRoom sets room before loadRoomData calls getRoomId. loadRoomData then
 * subscribes to the push bus, enters the room on the server, logs into the RTC room, applies the
 * room and starts sound-level monitoring. Pushes, seat changes and room refreshes all feed
 * micQueueLiveData, a map keyed by seat number, and every seat change checks again whether my
 * stream should be published. onCleared detaches the push observer and the engine's event handler.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cylatix.syveza.bus.LiveDataBus
import app.cylatix.syveza.chatroom.enterChatRoom
import app.cylatix.syveza.chatroom.enterMic
import app.cylatix.syveza.chatroom.follow
import app.cylatix.syveza.chatroom.inviteMicResponse
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomGiftEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomInviteMicEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomMessageEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomMicQueueEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomRankListEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse
import app.cylatix.syveza.chatroom.entity.PkConfigEntity
import app.cylatix.syveza.chatroom.entity.PkEntity
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.repository.ChatRoomMemberRepository
import app.cylatix.syveza.chatroom.vm.extend.getRoomId
import app.cylatix.syveza.chatroom.vm.extend.minimizeRoom
import app.cylatix.syveza.chatroom.vm.extend.refreshRoom
import app.cylatix.syveza.chatroom.vm.extend.rejectMemberJoinResult
import app.cylatix.syveza.chatroom.vm.extend.unfollowResult
import app.cylatix.syveza.chatroom.vm.extend.userContainer
import app.cylatix.syveza.chatroom.vm.extend.userStatus
import app.cylatix.syveza.entity.ChatRoomAlertStyleEntity
import app.cylatix.syveza.entity.GameEntity
import app.cylatix.syveza.mvvm.repository.WalletRepository
import com.example.common.base.mvvm.BaseVM
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.MyWalletBean
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler

/**
 * The room screen's state, shared by the room and its dialogs. Room events arrive as server pushes
 * "ws/room/msg" ({"type","data": ChatRoomMessageEntity}); message types: 1 notice, 2 text, 1101 a seat
 * changed, 1102 a user entered, 1103 a gift, 1104 a seat invite to me, 1105 a join request, 1106 an
 * invite to become a member, 1107 PK started, 1108 PK ended, 1109 someone was kicked, 1110 someone's
 * status changed, 1111 the room changed.
 */
class ChatRoomVM : BaseVM() {
    val repository by lazy(ChatRoomRepositoryFactory)
    val memberRepository by lazy(ChatRoomMemberRepositoryFactory)
    private val commonRepository by lazy(CommonRepositoryInitializer)
    private val walletRepository by lazy { WalletRepository() }

    /**
     * applyRoom replaces this object as a whole, while setRoomInfo patches only its room part.
     */
    var room = ChatRoomEntity()
    val chatRoomLiveData = MutableLiveData<ChatRoomEntity>()
    val roomInfoLiveData = MutableLiveData<RoomInfoEntity>()
    /**
     * The getter is renamed on the JVM so it does not clash with the getChatRoom() method below.
     */
    val chatRoom: LiveData<ChatRoomEntity> @JvmName("chatRoomData") get() = chatRoomLiveData
    /**
     * Renamed the same way, to roomInfoData, on the JVM.
     */
    val roomInfo: LiveData<RoomInfoEntity> @JvmName("roomInfoData") get() = roomInfoLiveData
    val loadedLiveData = MutableLiveData<Boolean>()
    val finishLiveData = MutableLiveData<Boolean>()
    val followLiveData = MutableLiveData<Boolean>()
    val unfollowLiveData = MutableLiveData<Boolean>()
    val followResultLiveData = MutableLiveData<app.cylatix.syveza.entity.base.BaseResponse>()
    val refreshMembersLiveData = MutableLiveData<Boolean>()

    /**
     * Starts as an empty map rather than null.
     */
    val micQueueLiveData = MutableLiveData<Map<Int, ChatRoomMicQueueEntity>>(emptyMap())
    /**
     * Holds seat numbers 1..micType/10 and is reposted only when the count changes.
     */
    val micIndexListLiveData = MutableLiveData<List<Int>>()
    /**
     * Maps user id to sound level, only for seated users whose streams reported a level.
     */
    val micVolumeLiveData = MutableLiveData<Map<Long, Float>>()
    private val micChange = MutableLiveData<ChatRoomMicQueueEntity>()
    /**
     * Holds the seat numbers of the seats that last became empty; updateMic posts one seat at a
     * time.
     */
    private val removedMicIndices = MutableLiveData<List<Int>>()

    val newMessageLiveData = MutableLiveData<ChatRoomMessageEntity>()
    val giftMessageLiveData = MutableLiveData<ChatRoomMessageEntity>()
    val clearMessageLiveData = MutableLiveData<Boolean>()
    val hideInputLiveData = MutableLiveData<Boolean>()
    val inviteMicLiveData = MutableLiveData<ChatRoomMessageEntity>()
    val userApplyLiveData = MutableLiveData<ChatRoomMessageEntity>()
    private val roomAlert = MutableLiveData<ChatRoomMessageEntity>()
    private val atUser = MutableLiveData<ChatRoomUserContainerEntity>()

    val rankListLiveData = MutableLiveData<ChatRoomRankListEntity>()
    val rankScoreLiveData = MutableLiveData<Long>()
    val pkStartLiveData = MutableLiveData<PkEntity?>()
    val pkInfoLiveData = MutableLiveData<PkEntity?>()
    val pkResultLiveData = MutableLiveData<PkEntity>()
    private val pkEntity = MutableLiveData<PkEntity?>()
    private val pkConfig = MutableLiveData<PkConfigEntity>()

    val giftListLiveData = MutableLiveData<List<ChatRoomGiftEntity>?>()
    val giftList12LiveData = MutableLiveData<List<ChatRoomGiftEntity>?>()
    val giftList13LiveData = MutableLiveData<List<ChatRoomGiftEntity>?>()
    var chosenGift: ChatRoomGiftEntity? = null
    private val walletData = MutableLiveData<MyWalletBean.DataBean>()
    private val luckGiftResult = MutableLiveData<GiveGiftResponse.LuckyGiftResult?>()

    private val menuDialog = MutableLiveData<Boolean>()
    private val userInfoDialog = MutableLiveData<String?>()
    private val managerMenuDialog = MutableLiveData<ChatRoomUserContainerEntity?>()
    private val roomInfoDialog = MutableLiveData<Boolean>()
    private val onlineUserListDialog = MutableLiveData<Boolean>()
    private val game = MutableLiveData<GameEntity?>()
    val currentGame: GameEntity? get() = game.value

    private var alertStyle: ChatRoomAlertStyleEntity? = null
    private var micEnabled = true
    private var muted = false
    private val gson = Gson()
    /**
     * The bus channel for room pushes. Its observer is added in loadRoomData and removed in
     * onCleared.
     */
    private val pushes = LiveDataBus.with("ws/room/msg")
    /**
     * Pushes arrive as Any and are turned into text so they can be parsed as JSON.
     */
    private val pushObserver = Observer<Any> { onPush(it.toString()) }
    /** The RTC engine's levels by stream id, posted by the seat users whose streams they are. */
    private val soundLevelHandler = object : IZegoEventHandler() {
        override fun onSoundLevelUpdate(soundLevels: HashMap<String, Float>) {
            // If getRoomId() is 12 and seats hold users 7 and 9, their streams are 12-7 and 12-9.
            // When only 12-7 is in soundLevels, the result is {7: its level}. User 9 drops out of
            // the map, so the seat view treats that user as silent.
            micVolumeLiveData.value = micQueueLiveData.value.orEmpty().values.mapNotNull { it.roomUser?.user?.id }
                .filter { streamId(it) in soundLevels }.associateWith { soundLevels.getValue(streamId(it)) }
        }
    }

    fun initRoom(entity: ChatRoomEntity, notice: String) {
        room = entity
        // setRoomInfo also fills the list of seat numbers from micType.
        entity.room?.let { setRoomInfo(it) }
        // The playback manager is switched, and the notice cached, only when it holds a different
        // room. Reopening the same room therefore keeps its history and adds no second notice.
        if (PlaybackManager.getInstance().roomId != getRoomId()) {
            PlaybackManager.getInstance().enterRoom(getRoomId())
            PlaybackManager.getInstance().cacheMessage(ChatRoomMessageEntity(type = 1, content = notice))
        }
    }

    /** Enters the room on the server; a failed enter closes the screen. */
    fun loadRoomData() = launch {
        // The observer is subscribed before the enter request, so pushes sent while the request is
        // in flight are not missed.
        pushes.observeForever(pushObserver)
        val response = request { repository.enterChatRoom(getRoomId()) }
        val data = response.data
        // On failure nothing else runs: there is no RTC login, no monitoring and no loaded signal.
        if (!response.isSuccess || data == null) {
            finishLiveData.value = true
            return@launch
        }
        // Login comes before applyRoom, because publishIfSeated inside applyRoom may start
        // publishing my stream.
        ZegoExpressEngine.getEngine().loginRoom(getRoomId().toString())
        applyRoom(data)
        // The handler is set before monitoring starts, so the first levels reach it.
        ZegoExpressEngine.getEngine().setEventHandler(soundLevelHandler)
        ZegoExpressEngine.getEngine().startSoundLevelMonitor()
        // A PK is shown on entry only when it carries a non-empty userId.
        data.pk?.takeIf { !it.userId.isNullOrEmpty() }?.let { pkInfoLiveData.value = it }
        loadedLiveData.value = true
        // The rank and the game load only after a successful enter.
        loadRank()
        loadGame()
    }

    /** The room's game (its icon shows when it has a url). */
    fun loadGame() = launch {
        val response = request { commonRepository.getGame() }
        // A failed load keeps the previous game.
        if (response.isSuccess) game.value = response.data
    }

    /** My coins from my wallet, for the gift panel. */
    fun loadWallet() = launch {
        // A failed or empty wallet response leaves the coin value unchanged.
        request { walletRepository.getWallet() }.data?.wallet?.let { setCoins(it.gold) }
    }

    /** The room refreshes started (refreshRoom). */
    internal var refreshes = 0

    fun applyRoom(data: ChatRoomEntity) {
        // Keeps the previous user entry when the new data has none, so the current user's entry
        // survives a response that omits it.
        if (data.roomUser == null) data.roomUser = room.roomUser
        room = data
        data.room?.let { setRoomInfo(it) }
        // The map is rebuilt keyed by seat number, and a duplicate number keeps its last entry. A
        // null seat list leaves the old map in place.
        data.mics?.let { mics -> micQueueLiveData.value = mics.associateBy { it.micNum } }
        chatRoomLiveData.value = data
        // Runs after the seat map is replaced, so publishing follows the new seats.
        publishIfSeated()
    }

    fun setRoomInfo(info: RoomInfoEntity) {
        room.room = info
        roomInfoLiveData.value = info
        // A micType of 80 gives 8 seats, [1..8]; a micType of 9 gives 0 seats and an empty list.
        val count = info.micType / 10
        // Posted only when the count changes, so an unchanged micType does not notify observers
        // again.
        if (micIndexListLiveData.value?.size != count) micIndexListLiveData.value = (1..count).toList()
    }

    fun loadRank() = launch {
        val response = request { repository.api.getContributionRank(getRoomId().toString(), 0, 3) }
        // The list and the score come from the same response, and a response without data changes
        // neither.
        response.data?.let {
            rankListLiveData.value = it
            rankScoreLiveData.value = it.score
        }
    }

    private fun onPush(text: String) {
        // The push's outer object holds the message in its data field.
        val msg = gson.fromJson(JsonParser.parseString(text).asJsonObject["data"], ChatRoomMessageEntity::class.java)
        // A message whose data names another room is dropped: roomId 5 while in room 12, for
        // example. Data without a roomId passes through.
        if (msg.data?.asJsonObject?.get("roomId")?.asInt?.let { it != getRoomId() } == true) return
        val me = MyApplication.getCurrentUser().id
        when (msg.type) {
            // Types 2 and 1102 only go to the message cache and the chat list.
            2, 1102 -> addMessage(msg)
            1101 -> updateMic(gson.fromJson(msg.data, ChatRoomMicQueueEntity::class.java))
            // A gift also goes to the gift-effects LiveData and starts a rank reload.
            1103 -> {
                addMessage(msg)
                giftMessageLiveData.value = msg
                loadRank()
            }
            // The invite payload is parsed into obj before posting, so observers read it from
            // there.
            1104 -> inviteMicLiveData.value = msg.apply { obj = gson.fromJson(data, ChatRoomInviteMicEntity::class.java) }
            1105 -> userApplyLiveData.value = msg
            1106 -> roomAlert.value = msg
            // A started PK is posted both as a start event and as the current PK info.
            1107 -> gson.fromJson(msg.data, PkEntity::class.java).let {
                pkStartLiveData.value = it
                pkInfoLiveData.value = it
            }
            1108 -> {
                // The entity is stored before it is posted as the result, so getPkEntityLiveData
                // and pkResultLiveData carry the same object.
                pkEntity.value = gson.fromJson(msg.data, PkEntity::class.java)
                pkResultLiveData.value = pkEntity.value
            }
            // Only a kick of the current user leaves playback and closes the screen; kicks of
            // other users are ignored here.
            1109 -> if (msg.roomUser?.user?.id == me) {
                PlaybackManager.getInstance().leaveRoom()
                finishLiveData.value = true
            }
            // Only a change to my own status reloads the room.
            1110 -> if (msg.roomUser?.user?.id == me) refreshRoom()
            // This also resizes the seat list when micType changed.
            1111 -> setRoomInfo(gson.fromJson(msg.data, RoomInfoEntity::class.java))
        }
    }

    fun addMessage(msg: ChatRoomMessageEntity) {
        // The message is cached before posting, so the playback manager's history already has it
        // when the room is minimized and reopened.
        PlaybackManager.getInstance().cacheMessage(msg)
        newMessageLiveData.value = msg
    }

    /** One seat changed: its entry is replaced; a seat that became empty is reported as removed. */
    fun updateMic(mic: ChatRoomMicQueueEntity) {
        // A new map is built rather than changing the old one, so the LiveData value changes and
        // observers see it.
        micQueueLiveData.value = micQueueLiveData.value.orEmpty() + (mic.micNum to mic)
        // Only a seat left without a user is reported as removed.
        if (mic.roomUser == null) removedMicIndices.value = listOf(mic.micNum)
        micChange.value = mic
        publishIfSeated()
    }

    /** On a seat my voice is published (the RTC stand-in has no audio); off a seat it is not. A voice ban on my seat keeps my microphone muted. */
    private fun publishIfSeated() {
        val engine = ZegoExpressEngine.getEngine()
        // This runs after every seat update, so being moved onto or off a seat starts or stops my
        // stream.
        if (findMicByUserId(MyApplication.getCurrentUser().id.toString()) != null) {
            engine.startPublishingStream(streamId(MyApplication.getCurrentUser().id))
            engine.muteMicrophone(!micEnabled || voiceBanned())
        } else {
            engine.stopPublishingStream()
        }
    }

    /**
     * User 7 in room 12 gives "12-7". The sound-level handler looks streams up with this same
     * function, so the two always agree.
     */
    private fun streamId(userId: Long) = "${getRoomId()}-$userId"

    fun getMicQueue(): LiveData<Map<Int, ChatRoomMicQueueEntity>> = micQueueLiveData
    fun getMicQueue(index: Int): ChatRoomMicQueueEntity? = micQueueLiveData.value?.get(index)
    fun getMicUser(index: Int): ChatRoomUserContainerEntity? = getMicQueue(index)?.roomUser
    /**
     * Ids are compared as strings, and a seat without a user never matches.
     */
    fun findMicByUserId(userId: String) = micQueueLiveData.value?.values?.find { it.roomUser?.user?.id?.toString() == userId }
    fun getRemovedMicIndices(): LiveData<List<Int>> = removedMicIndices
    fun observeMicChange(owner: LifecycleOwner, block: (ChatRoomMicQueueEntity) -> Unit) = micChange.observe(owner, block)

    fun isMicEnabled() = micEnabled
    fun setMicEnabled(enabled: Boolean) {
        micEnabled = enabled
        // The ban check is applied again, so enabling the microphone does not unmute a
        // voice-banned seat.
        ZegoExpressEngine.getEngine().muteMicrophone(!enabled || voiceBanned())
    }

    private fun voiceBanned() = findMicByUserId(MyApplication.getCurrentUser().id.toString())?.roomUser?.roomUserStatus?.allowVoice == false

    fun isMuted() = muted
    fun setMuted(mute: Boolean) {
        muted = mute
        // Affects only the streams being played; my own microphone is untouched.
        ZegoExpressEngine.getEngine().muteAllPlayStreamAudio(mute)
    }

    /** Roles: 1 visitor, 10 member, 50 manager, 100 owner. */
    fun isManager() = (userStatus()?.role ?: 0) >= 50
    fun getUserStatus() = userStatus()
    /**
     * Only an explicit allowMsg of false blocks messages; a missing status allows them.
     */
    fun canSendMessage() = userStatus()?.allowMsg != false

    fun applyMic(index: Int) = launch {
        val response = request { repository.enterMic(getRoomId().toString(), index) }
        // The room is reloaded only on success; a failure changes nothing here.
        if (response.isSuccess) refreshRoom()
    }

    fun leaveMic() = launch {
        if (request { repository.leaveMic(getRoomId().toString()) }.isSuccess) refreshRoom()
    }

    fun replyMicInvite(accept: Boolean, txId: String) = launch {
        if (request { repository.inviteMicResponse(getRoomId().toString(), accept, txId) }.isSuccess) refreshRoom()
    }

    fun sendTextMessage(content: String) {
        // Blank input is dropped before the input is hidden, and a sent message is not added to
        // the chat here.
        if (content.isBlank()) return
        hideInputLiveData.value = true
        // The result of the request is ignored.
        launch { request { repository.sendMessage(getRoomId(), content) } }
    }

    fun followRoom() = launch {
        val ok = request { repository.follow(getRoomId(), MyApplication.getCurrentUser().id) }.isSuccess
        // The local follow flag changes only on success, while followLiveData reports the outcome
        // either way.
        if (ok) userStatus()?.followStatus = true
        followLiveData.value = ok
    }

    fun unfollowRoom() = launch {
        val ok = request { unfollowResult() }.isSuccess
        if (ok) userStatus()?.followStatus = false
        unfollowLiveData.value = ok
    }

    fun agreeUserApply(userId: String) = launch {
        // The refresh signal is posted whether or not agreeing succeeded.
        request { memberRepository.agree(getRoomId().toString(), userId) }
        refreshMembersLiveData.value = true
    }

    fun refuseUserApply(userId: String) = launch {
        // No refresh follows a refusal.
        request { rejectMemberJoinResult(userId) }
    }

    /** Accepts the invitation to become a member. */
    fun acceptRoomAlert() = launch {
        if (request { memberRepository.acceptInvite(getRoomId().toString(), MyApplication.getCurrentUser().id.toString()) }.isSuccess) refreshRoom()
    }

    /** Invites the user on the card to become a member. */
    fun remindUser(data: ChatRoomUserContainerEntity) = launch {
        val response = request { memberRepository.inviteJoin(getRoomId().toString(), data.user?.id.toString()) }
        // The server's message is shown as a toast only when the invite succeeds.
        if (response.isSuccess) errorMsg(response.msg)
    }

    private fun errorMsg(msg: String?) = com.blankj.utilcode.util.ToastUtils.showShort(msg)

    fun setAlertStyle(style: ChatRoomAlertStyleEntity?) {
        alertStyle = style
    }

    fun updateAlertStyle(style: ChatRoomAlertStyleEntity?) = setAlertStyle(style)
    fun currentAlertStyle() = alertStyle

    fun observeRoomAlert(owner: LifecycleOwner, block: (ChatRoomMessageEntity) -> Unit) = roomAlert.observe(owner, block)
    fun observeAtUser(owner: LifecycleOwner, block: (ChatRoomUserContainerEntity) -> Unit) = atUser.observe(owner, block)
    fun observeGame(owner: LifecycleOwner, block: (GameEntity?) -> Unit) = game.observe(owner, block)

    /**
     * Dialog triggers are plain LiveData, so an observer registered later receives the last
     * trigger at once.
     */
    fun showMenuDialog() = menuDialog.setValue(true)
    fun showRoomInfoDialog() = roomInfoDialog.setValue(true)
    fun showOnlineUserListDialog() = onlineUserListDialog.setValue(true)
    fun showUserInfo(userId: String?) = userInfoDialog.setValue(userId)
    fun showManagerMenu(user: ChatRoomUserContainerEntity?) = managerMenuDialog.setValue(user)
    fun observeMenuDialog(owner: LifecycleOwner, block: (Boolean) -> Unit) = menuDialog.observe(owner, block)
    fun observeUserInfoDialog(owner: LifecycleOwner, block: (String?) -> Unit) = userInfoDialog.observe(owner, block)
    fun observeManagerMenuDialog(owner: LifecycleOwner, block: (ChatRoomUserContainerEntity?) -> Unit) =
        managerMenuDialog.observe(owner, block)
    fun observeRoomInfoDialog(owner: LifecycleOwner, block: (Boolean) -> Unit) = roomInfoDialog.observe(owner, block)
    fun observeOnlineUserListDialog(owner: LifecycleOwner, block: (Boolean) -> Unit) = onlineUserListDialog.observe(owner, block)

    /** Back minimizes the room: it stays entered, and coming back shows its messages again. */
    fun handleBackPressed() = minimizeRoom()

    fun getChatRoom(): LiveData<ChatRoomEntity> = chatRoomLiveData
    fun roomLive(): LiveData<ChatRoomEntity> = chatRoomLiveData
    fun roomInfoLive(): LiveData<RoomInfoEntity> = roomInfoLiveData
    fun loadedLive(): LiveData<Boolean> = loadedLiveData
    fun refreshLiveData(): LiveData<Boolean> = refreshMembersLiveData
    fun followedLive(): LiveData<Boolean> = followLiveData
    fun unfollowedLive(): LiveData<Boolean> = unfollowLiveData
    fun followResult(): LiveData<Boolean> = followLiveData
    fun getWalletData(): LiveData<MyWalletBean.DataBean> = walletData
    /**
     * Builds a fresh wallet bean that holds only the gold value.
     */
    fun setCoins(gold: Long) = walletData.setValue(MyWalletBean.DataBean().apply { wallet = MyWalletBean.WalletBean().apply { this.gold = gold } })
    fun getLuckGiftResult() = luckGiftResult
    fun getSelectedGift() = chosenGift
    fun getPkEntityLiveData(): LiveData<PkEntity?> = pkEntity
    fun pkConfigData(): LiveData<PkConfigEntity> = pkConfig
    fun setPkConfig(config: PkConfigEntity) = pkConfig.setValue(config)
    /**
     * PK controls show for exactly the users that isManager accepts.
     */
    fun isShowPk() = isManager()
    fun clearScreen() = clearMessageLiveData.setValue(true)

    /** The member dialogs' loading state, shown as the room's. */
    fun markJoined() = showLoading()
    fun markNotJoined() = hideLoading()
    fun showMemberStatus() = showLoading()
    fun hideMemberStatus() = hideLoading()
    fun setStateActive() = showLoading()
    fun setStateNormal() = hideLoading()
    fun onSwitchOn() = showLoading()
    fun onSwitchOff() = hideLoading()

    override fun onCleared() {
        // observeForever has no owner, so the push observer has to be removed by hand here.
        pushes.removeObserver(pushObserver)
        ZegoExpressEngine.getEngine().setEventHandler(null)
        super.onCleared()
    }
}
