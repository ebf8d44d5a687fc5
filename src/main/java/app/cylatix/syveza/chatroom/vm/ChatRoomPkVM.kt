/*
 * Wraps three PK requests to the room repository's api: the options for the current user, a start
 * with params built by the caller, and a stop. Each request posts its response to its own
 * LiveData, which is exposed read-only.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.entity.PkConfigEntity
import app.cylatix.syveza.chatroom.entity.PkEntity
import app.cylatix.syveza.chatroom.entity.StartPkParams
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication

/** PK options, start and stop. */
class ChatRoomPkVM : BaseVM() {
    private val repository by lazy(ChatRoomRepositoryFactory)
    private val pkConfig = MutableLiveData<DataResponse<PkConfigEntity>>()
    private val startResult = MutableLiveData<DataResponse<PkEntity>>()
    private val stopResult = MutableLiveData<BaseResponse>()

    fun getPkConfigLiveData(): LiveData<DataResponse<PkConfigEntity>> = pkConfig
    fun startPkResult(): LiveData<DataResponse<PkEntity>> = startResult
    fun stopPkResult(): LiveData<BaseResponse> = stopResult

    fun requestPkConfig(roomId: String) = launch {
        // The current user's id is sent as a string together with the room id.
        pkConfig.value = request { repository.api.getPkOptions(roomId, MyApplication.getCurrentUser().id.toString()) }
    }

    fun startPk(params: StartPkParams) = launch { startResult.value = request { repository.api.startPk(params) } }
    /**
     * The stop request reuses StartPkParams, built from the room id alone.
     */
    fun stopPk(roomId: String) = launch { stopResult.value = request { repository.api.stopPk(StartPkParams(roomId)) } }
}
