/*
 * Backs the family screens: listing, joining, leaving, creating, editing and disbanding families,
 * plus members, join applications and picture uploads. Each public action launches a coroutine
 * that runs its request and posts to its own LiveData, read through the matching getter or a
 * public field. The recommended and joined lists, joinFamily, members and applies post every
 * response and leave the check to the observer; most other actions post only successes, so their
 * observers see nothing on failure.
 */
package app.cylatix.syveza.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatRoomRepository
import app.cylatix.syveza.chatroom.entity.FamilyApplyEntity
import app.cylatix.syveza.chatroom.entity.FamilyConfig
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.CommonRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.UserBean
import java.io.File

class FamilyVM : BaseVM() {
    val familyRepository by lazy(FamilyRepositoryInitializer)
    /**
     * Page size sent with the member and application list requests.
     */
    val pages = 20

    private val recommendList = MutableLiveData<DataResponse<ListResponse<FamilyListEntity>>>()
    private val mineList = MutableLiveData<DataResponse<ListResponse<FamilyListEntity>>>()
    private val action = MutableLiveData<BaseResponse>()
    private val join = MutableLiveData<BaseResponse>()
    private val exit = MutableLiveData<BaseResponse>()
    private val details = MutableLiveData<DataResponse<FamilyListEntity>>()
    private val disband = MutableLiveData<BaseResponse>()
    private val upload = MutableLiveData<String>()
    private val update = MutableLiveData<BaseResponse>()
    private val members = MutableLiveData<DataResponse<ListResponse<UserBean>>>()
    private val applies = MutableLiveData<DataResponse<ListResponse<FamilyApplyEntity>>>()
    private val review = MutableLiveData<BaseResponse>()

    val familyConfig = MutableLiveData<FamilyConfig?>()
    val avatarUploaded = MutableLiveData<String?>()
    val createSuccess = MutableLiveData<BaseResponse>()
    /** Creating failed for want of coins. */
    val createFailed = MutableLiveData<BaseResponse>()

    fun recommendListResult(): LiveData<DataResponse<ListResponse<FamilyListEntity>>> = recommendList
    fun mineListResult(): LiveData<DataResponse<ListResponse<FamilyListEntity>>> = mineList
    fun actionResult(): LiveData<BaseResponse> = action
    fun joinResult(): LiveData<BaseResponse> = join
    fun exitResult(): LiveData<BaseResponse> = exit
    fun familyDetails(): LiveData<DataResponse<FamilyListEntity>> = details
    fun disbandResult(): LiveData<BaseResponse> = disband
    fun uploadResult(): LiveData<String> = upload
    fun updateResult(): LiveData<BaseResponse> = update
    fun membersResult(): LiveData<DataResponse<ListResponse<UserBean>>> = members
    fun appliesResult(): LiveData<DataResponse<ListResponse<FamilyApplyEntity>>> = applies
    fun reviewResult(): LiveData<BaseResponse> = review

    /** Loads the recommended page starting at [offset]. */
    fun setOffset(offset: Int) = launch { recommendList.value = request { getFamilyListResult(this@FamilyVM, offset) } }

    /** Loads the families I belong to. */
    fun fetchList() = launch { mineList.value = request { familyRepository.getJoinedFamilies() } }

    /**
     * joinFamily and applyJoin send the same request; joinFamily posts any response to
     * actionResult, while applyJoin posts only a successful one to joinResult.
     */
    fun joinFamily(id: Long) = launch { action.value = request { applyFamilyResult(this@FamilyVM, id) } }

    fun applyJoin(id: Long) = launch {
        val response = request { applyFamilyResult(this@FamilyVM, id) }
        if (response.isSuccess) join.value = response
    }

    fun getFamilyDetails(id: Long) = launch {
        val response = request { getFamilyDetailsResult(this@FamilyVM, id) }
        if (response.isSuccess) details.value = response
    }

    fun exitFamily(familyId: Long, userId: Long) = launch {
        val response = request { exitFamilyResult(this@FamilyVM, familyId, userId) }
        if (response.isSuccess) exit.value = response
    }

    fun loadConfig() = launch {
        // A failed request leaves familyConfig unchanged.
        val response = request { getFamilyConfigResult(this@FamilyVM) }
        if (response.isSuccess) familyConfig.value = response.data
    }

    /**
     * A success goes to createSuccess and the code NOT_ENOUGH_COINS goes to createFailed; any
     * other failure posts nothing.
     */
    fun createFamily(name: String, type: Int, icon: String, intro: String) = launch {
        showLoading()
        val response = request { createFamilyResult(this@FamilyVM, name, type, icon, intro, "") }
        hideLoading()
        when {
            response.isSuccess -> createSuccess.value = response
            response.code == NOT_ENOUGH_COINS -> createFailed.value = response
        }
    }

    /**
     * Both uploads share uploadFile and differ only in the LiveData that receives the address or
     * null.
     */
    fun uploadAvatar(path: String) = launch { avatarUploaded.value = uploadFile(path) }

    fun uploadPortrait(path: String) = launch { upload.value = uploadFile(path) }

    fun updateFamily(name: String, type: Int?, icon: String?, intro: String?) = launch {
        val response = request { familyRepository.modifyFamily(name, type, icon, intro) }
        if (response.isSuccess) update.value = response
    }

    fun disbandFamily(userId: Long) = launch {
        val response = request { disbandFamilyResult(this@FamilyVM, userId) }
        if (response.isSuccess) disband.value = response
    }

    /**
     * Each call asks for pages (20) entries starting at offset; for example, offset 40 gives the
     * third page.
     */
    fun getMembers(familyId: Long, offset: Int) =
        launch { members.value = request { familyRepository.getFamilyMembers(familyId, offset, pages) } }

    fun getApplies(familyId: Long, offset: Int) =
        launch { applies.value = request { familyRepository.getMemberApplies(familyId, offset, pages) } }

    fun reviewApply(applyId: Long, accept: Boolean) = launch {
        val response = request { familyRepository.reviewMemberApply(applyId, accept) }
        if (response.isSuccess) review.value = response
    }

    /** Uploads the picture and returns its URL, or null when it fails. */
    private suspend fun uploadFile(path: String): String? {
        // The loading indicator is shown here, so the callers don't show it themselves.
        showLoading()
        // Asks for upload addresses under "family" for the file's name and uses only the first
        // one; if there is no entry, the upload counts as failed.
        val file = request { ChatRoomRepository().getFileUploadUrls("family", File(path).name) }.data?.list?.firstOrNull()
        // The && skips the upload request when no address came back.
        val uploaded = file != null && request { CommonRepository.getInstance().uploadFile(file.uploadUrl, path) }.isSuccess
        hideLoading()
        // uploaded is true only when file is non-null, so the !! can't throw here.
        return if (uploaded) file!!.url else null
    }

    private companion object {
        /**
         * Server code that createFamily compares against to route the response to createFailed.
         */
        const val NOT_ENOUGH_COINS = 4001
    }
}
