/*
 * Runs a room manager's actions on one user. Each public action passes its own result LiveData and
 * its request to call, which shows loading, awaits the request, posts the response and then hides
 * loading. Screens register through the observe methods. These are plain LiveData, so an observer
 * added after a result was posted receives that last result at once. Several result fields are
 * named differently from their actions, so match an action to its observer by the LiveData it
 * passes to call.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.addBlackList
import app.cylatix.syveza.chatroom.cancelManager
import app.cylatix.syveza.chatroom.enablePublicChat
import app.cylatix.syveza.chatroom.inviteMic
import app.cylatix.syveza.chatroom.setManager
import app.cylatix.syveza.chatroom.unablePublicChat
import app.cylatix.syveza.chatroom.unmute
import app.cylatix.syveza.entity.base.BaseResponse
import com.example.common.base.mvvm.BaseVM

/** A manager's actions on one room user; each result goes to its own observer. */
class ChatRoomManagerMenuVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryFactory)
    private val memberRepository by lazy(ChatRoomMemberRepositoryFactory)
    private val kickOut = MutableLiveData<BaseResponse>()
    private val roomUpdate = MutableLiveData<BaseResponse>()
    private val enableChat = MutableLiveData<BaseResponse>()
    private val unmute = MutableLiveData<BaseResponse>()
    private val inviteMic = MutableLiveData<BaseResponse>()
    private val setManager = MutableLiveData<BaseResponse>()
    private val inviteMember = MutableLiveData<BaseResponse>()
    private val blackList = MutableLiveData<BaseResponse>()
    private val setNonManager = MutableLiveData<BaseResponse>()
    private val disableChat = MutableLiveData<BaseResponse>()
    private val update = MutableLiveData<BaseResponse>()

    /**
     * The response is posted before hideLoading, so an observer that reacts to it still sees
     * loading switched on.
     */
    private fun call(result: MutableLiveData<BaseResponse>, block: suspend () -> BaseResponse) = launch {
        showLoading()
        result.value = request(block)
        hideLoading()
    }

    fun kickOut(roomId: String, userId: String) = call(kickOut) { repository.kickOut(roomId, userId) }
    fun addBlackList(roomId: String, userId: String) = call(blackList) { repository.addBlackList(roomId, userId) }
    /**
     * Goes through the imported inviteMic with null as its middle argument.
     */
    fun inviteMic(roomId: String, userId: String) = call(inviteMic) { repository.inviteMic(roomId, null, userId) }
    /**
     * The result is posted to roomUpdate, which observeRoomUpdate exposes.
     */
    fun removeMember(roomId: String, userId: String) = call(roomUpdate) { memberRepository.removeMember(roomId, userId) }
    fun inviteMember(roomId: String, userId: String) = call(inviteMember) { memberRepository.inviteJoin(roomId, userId) }
    /**
     * Inside the lambda, the three-argument setManager is the imported top-level function, not
     * this two-argument method, so the call does not recurse.
     */
    fun setManager(roomId: String, userId: String) = call(setManager) { setManager(roomId, userId, repository) }
    fun cancelManager(roomId: String, userId: String) = call(setNonManager) { repository.cancelManager(roomId, userId) }
    /**
     * The result is posted to disableChat, which observeDisableManager exposes.
     */
    fun banChat(roomId: String, userId: String) = call(disableChat) { unablePublicChat(roomId, userId, repository) }
    fun allowChat(roomId: String, userId: String) = call(enableChat) { repository.enablePublicChat(roomId, userId) }
    /**
     * The result is posted to update, which observeUpdate exposes.
     */
    fun muteVoice(roomId: String, userId: String) = call(update) { repository.mute(roomId, userId) }
    /**
     * With three arguments, unmute resolves to the imported function, not to the unmute field.
     */
    fun unmuteVoice(roomId: String, userId: String) = call(unmute) { unmute(roomId, userId, repository) }

    fun observeKickOut(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = kickOut.observe(owner, block)
    fun observeRoomUpdate(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = roomUpdate.observe(owner, block)
    fun observeEnableChat(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = enableChat.observe(owner, block)
    fun observeUnmute(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = unmute.observe(owner, block)
    fun observeInviteMic(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = inviteMic.observe(owner, block)
    fun observeSetManager(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = setManager.observe(owner, block)
    fun observeInviteMember(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = inviteMember.observe(owner, block)
    fun observeBlackList(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = blackList.observe(owner, block)
    fun observeSetNonManager(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = setNonManager.observe(owner, block)
    /**
     * Despite its name, this observer delivers the results of banChat.
     */
    fun observeDisableManager(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = disableChat.observe(owner, block)
    fun observeUpdate(owner: LifecycleOwner, block: (BaseResponse) -> Unit) = update.observe(owner, block)
}
