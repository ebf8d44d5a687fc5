/*
 * Extension functions on ChatRoomVM for the room screens: id and info lookups, my role checks,
 * seat actions, following, leaving and room edits. Many names are aliases that forward to one
 * implementation, so changing the target changes every alias. Seat actions call refreshRoom after
 * a success, and refreshRoom uses the refreshes counter so that only the newest answer is applied.
 * Room edits build a CreateRoomParams holding the room id and the one changed field, then apply
 * the room that comes back.
 */
package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.MicPermission
import app.cylatix.syveza.chatroom.entity.ChatRoomBgEntity
import app.cylatix.syveza.chatroom.entity.ChatRoomUserContainerEntity
import app.cylatix.syveza.chatroom.entity.CreateRoomParams
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.unlockMic as unlockSeat
import app.cylatix.syveza.chatroom.vm.ChatRoomVM
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.syveza.app.mvp.application.MyApplication

/**
 * Returns 0 when no room is loaded, and requests then go out with "0" as the room id.
 */
fun ChatRoomVM.getRoomId(): Int = room.room?.id ?: 0
fun ChatRoomVM.roomId() = getRoomId()
fun ChatRoomVM.currentRoomId() = getRoomId()
val ChatRoomVM.roomIdOf get() = getRoomId()

/**
 * Prefers the LiveData value, then the loaded room, then an empty RoomInfoEntity, so it never
 * returns null.
 */
fun ChatRoomVM.getRoomInfo(): RoomInfoEntity = roomInfoLiveData.value ?: room.room ?: RoomInfoEntity()
fun ChatRoomVM.roomInfo() = getRoomInfo()
fun ChatRoomVM.roomInfoOf() = getRoomInfo()
fun ChatRoomVM.currentRoom() = getRoomInfo()

fun ChatRoomVM.userContainer(): ChatRoomUserContainerEntity? = room.roomUser
fun ChatRoomVM.userStatus() = userContainer()?.roomUserStatus
/**
 * Role 100 is the value compared here for the owner.
 */
fun ChatRoomVM.isRoomOwner() = userStatus()?.role == 100
fun ChatRoomVM.isOwnRoom() = isRoomOwner()
fun ChatRoomVM.canSetManager() = isRoomOwner()
fun ChatRoomVM.hasRemindPermission() = isManager()
/**
 * The == true test counts a null value as not in the room.
 */
fun ChatRoomVM.isInRoom() = loadedLiveData.value == true
fun ChatRoomVM.isRoomLive() = isInRoom()
fun ChatRoomVM.isRoomActive() = isInRoom()

/** A room where anyone may take a seat takes members without a request. */
fun ChatRoomVM.isOpenRoom() = getRoomInfo().micTakeType == MicPermission.Everyone.value

/** Only someone of a higher role acts on another user. */
fun ChatRoomVM.canOperateMember(userId: Long?, role: Int?) =
    userId != MyApplication.getCurrentUser().id && (userStatus()?.role ?: 0) > (role ?: 0) && isManager()

/**
 * A non-numeric id becomes null before the comparison with my id. Null roles count as 0: for
 * example, my role 100 passes against role 50 or a null role, but not against 100.
 */
fun canManageUser(vm: ChatRoomVM, userId: String?, role: Int?) = vm.canOperateMember(userId?.toLongOrNull(), role)

/**
 * Does nothing when no user status is loaded.
 */
fun ChatRoomVM.setRequestStatus(status: Int) {
    userStatus()?.memberRequestStatus = status
}

fun ChatRoomVM.setLeaveStatus(role: Int) {
    userStatus()?.role = role
}

fun ChatRoomVM.openUserProfile(userId: String?) = showUserInfo(userId)
fun ChatRoomVM.showUserMenu(user: ChatRoomUserContainerEntity?) = showManagerMenu(user)
fun ChatRoomVM.openMemberSetting(user: ChatRoomUserContainerEntity?) = showManagerMenu(user)

/** Re-reads the room (seats, my status) from the server; only the newest refresh's answer is applied (an older one that comes later would undo the seats and bans pushed since). */
fun ChatRoomVM.refreshRoom() = launch {
    // For example, refreshes 1 and 2 start; 2 answers and is applied, then 1 answers late, finds
    // refreshes is 2 and is dropped.
    val refresh = ++refreshes
    request { refreshRoomInfoResult() }.data?.takeIf { refresh == refreshes }?.let { applyRoom(it) }
}

fun ChatRoomVM.refresh() = refreshRoom()
fun ChatRoomVM.refreshSeats() = refreshRoom()
fun ChatRoomVM.refreshUserStatus() = refreshRoom()
/**
 * Only raises the flag, and setValue must run on the main thread.
 */
fun ChatRoomVM.refreshMembers() = refreshMembersLiveData.setValue(true)

fun ChatRoomVM.getMicQueueEntity(index: Int) = getMicQueue(index)
fun ChatRoomVM.getMicUserEntity(index: Int) = getMicUser(index)
fun ChatRoomVM.moveMicUp(index: Int) = applyMic(index)
fun ChatRoomVM.confirmMicAction() = leaveMic()

fun ChatRoomVM.downUser(userId: String) = launch {
    if (request { repository.kickMic(getRoomId().toString(), userId) }.isSuccess) refreshRoom()
}

fun ChatRoomVM.lockMic(index: Int) = launch {
    if (request { repository.lockMic(getRoomId().toString(), index) }.isSuccess) refreshRoom()
}

fun ChatRoomVM.unlockMic(index: Int) = launch {
    // unlockSeat is the top-level chatroom unlockMic, imported under another name so it doesn't
    // clash with this function.
    if (request { unlockSeat(getRoomId().toString(), index, repository) }.isSuccess) refreshRoom()
}

fun ChatRoomVM.followUser() = followRoom()
fun ChatRoomVM.unfollowUser() = unfollowRoom()

fun ChatRoomVM.followUser(userId: String) = launch {
    followResultLiveData.value = request { UserRepository().followUser(true, userId) }
}

/** Follows the room; LeaveRoomConfirmDialog leaves once the follow went through. */
fun ChatRoomVM.followAndLeave() = followRoom()

/**
 * The leave request's result is ignored, so playback leaves and the screen finishes even if the
 * request fails.
 */
fun ChatRoomVM.leaveRoom() = launch {
    request { repository.leaveChatRoom(getRoomId()) }
    PlaybackManager.getInstance().leaveRoom()
    finishLiveData.value = true
}

/**
 * Closes the screen without the leave request or any PlaybackManager call.
 */
fun ChatRoomVM.minimizeRoom() {
    finishLiveData.value = true
}

/** Sends the changed fields of the room; the room's new info comes back. */
private fun ChatRoomVM.updateRoom(change: CreateRoomParams.() -> Unit) = launch {
    // The params are fresh, so only the room id and the field set by change are filled.
    val params = CreateRoomParams().apply { setRoomId(getRoomId()) }.apply(change)
    val response = request { modifyChatRoomNameResult(params) }
    // The room info changes only when the answer carries a room.
    response.data?.room?.let { setRoomInfo(it) }
}

fun ChatRoomVM.setRoomName(name: String) = updateRoom { setName(name) }
fun ChatRoomVM.setRoomIntro(intro: String) = updateRoom { setIntro(intro) }
fun ChatRoomVM.updateIntro(intro: String) = setRoomIntro(intro)
fun ChatRoomVM.setRoomType(type: Int) = updateRoom { setType(type) }
fun ChatRoomVM.setMicNumber(micType: Int) = updateRoom { setMicType(micType) }
fun ChatRoomVM.setMicPermission(micTakeType: Int) = updateRoom { setMicTakeType(micTakeType) }
fun ChatRoomVM.setRoomBg(bg: ChatRoomBgEntity) = updateRoom { setBackgroundShopId(bg.id) }
fun ChatRoomVM.setRoomCover(path: String) = launch {
    // A failed upload ends here without sending a change request.
    val url = request { repository.uploadFile(path) }.data ?: return@launch
    val response = request { modifyChatRoomNameResult(CreateRoomParams().apply { setRoomId(getRoomId()); setIcon(url) }) }
    response.data?.room?.let { setRoomInfo(it) }
}
