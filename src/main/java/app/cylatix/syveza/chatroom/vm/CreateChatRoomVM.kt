/*
 * Holds the settings of a room being made and creates it on the server, uploading a chosen cover
 * first. The screen edits the params object from getCreateParams directly, and createRoom reads it
 * only when called.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.MicPermission
import app.cylatix.syveza.chatroom.MicType
import app.cylatix.syveza.chatroom.RoomType
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.entity.CreateRoomParams
import app.cylatix.syveza.chatroom.entity.RoomInfoEntity
import com.example.common.base.mvvm.BaseVM

/** The form of a new room: its params start at the first type, seat count and mic permission. */
class CreateChatRoomVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryInitializer)
    private val params = CreateRoomParams().apply {
        setType(RoomType.Chat.value)
        setMicType(MicType.Number8.value)
        setMicTakeType(MicPermission.Everyone.value)
    }
    /**
     * A separate object seeded with the same defaults as params; edits to params don't reach it.
     */
    private val roomInfo = MutableLiveData<RoomInfoEntity?>(
        RoomInfoEntity(type = RoomType.Chat.value, micType = MicType.Number8.value, micTakeType = MicPermission.Everyone.value)
    )
    private val createdRoom = MutableLiveData<ChatRoomEntity>()
    private var coverPath: String? = null

    fun getCreateParams() = params

    fun getRoomInfo(): LiveData<RoomInfoEntity?> = roomInfo

    fun getCreatedRoom(): LiveData<ChatRoomEntity> = createdRoom

    fun setCoverPath(path: String?) {
        coverPath = path
    }

    /** Uploads the chosen cover first (its address becomes the room icon), then creates the room. */
    fun createRoom() = launch {
        showLoading()
        coverPath?.let { path ->
            val upload = request { repository.uploadFile(path) }
            // A failed upload stops creation, and coverPath stays set, so the next createRoom
            // tries the upload again.
            if (!upload.isSuccess) {
                hideLoading()
                return@launch
            }
            params.setIcon(upload.data)
            // Cleared once the icon is set, so a retry after a failed create reuses the uploaded
            // address instead of uploading again.
            coverPath = null
        }
        val response = request { repository.createRoom(params) }
        hideLoading()
        // A response without data posts nothing.
        response.data?.let { createdRoom.value = it }
    }
}
