/*
 * Wraps the family endpoints: config, details, paged lists, joining, creating and editing,
 * disbanding, leaving or removing members, and reviewing join requests. Every method builds the
 * request body or query from its arguments and hands the service call to request.
 */
package app.cylatix.syveza.chatroom

import app.cylatix.syveza.chatroom.entity.FamilyApplyEntity
import app.cylatix.syveza.chatroom.entity.FamilyConfig
import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import com.syveza.app.mvp.bean.UserBean

class FamilyRepository : RetrofitRepository() {
    /**
     * Created on first access, so building the repository creates no service.
     */
    private val familyService by lazy { createService(FamilyApi::class.java) }

    suspend fun getFamilyConfig(): DataResponse<FamilyConfig> = request { familyService.getFamilyConfig() }

    suspend fun getFamilyDetails(familyId: Long): DataResponse<FamilyListEntity> =
        request { familyService.getMaxFamily(familyId) }

    suspend fun getFamilyList(offset: Int, limit: Int): DataResponse<ListResponse<FamilyListEntity>> =
        request { familyService.getFamilyPage(offset, limit) }

    /**
     * Takes no paging arguments, unlike getFamilyList.
     */
    suspend fun getJoinedFamilies(): DataResponse<ListResponse<FamilyListEntity>> =
        request { familyService.getJoinedFamilies() }

    suspend fun createFamily(name: String, type: Int, icon: String, intro: String, announcement: String, notifyId: String): BaseResponse =
        request {
            // All six fields are always sent, empty strings included.
            familyService.createFamily(hashMapOf("name" to name, "type" to type, "icon" to icon, "intro" to intro,
                "announcement" to announcement, "notifyId" to notifyId))
        }

    /** Edits the family the caller runs; a null field stays as it is. */
    suspend fun modifyFamily(name: String, type: Int?, icon: String?, intro: String?): BaseResponse {
        // name is always sent; type, icon and intro only when not null, so modifyFamily("A", null,
        // "x", null) sends just name and icon.
        val body = hashMapOf<String, Any>("name" to name)
        type?.let { body["type"] = it }
        icon?.let { body["icon"] = it }
        intro?.let { body["intro"] = it }
        return request { familyService.modifyFamily(body) }
    }

    /**
     * The body holds only the familyId, not the applicant.
     */
    suspend fun applyFamily(familyId: Long): BaseResponse =
        request { familyService.submitMemberApply(hashMapOf("familyId" to familyId)) }

    /** Disbands the family [userId] owns. */
    suspend fun disbandFamily(userId: Long): BaseResponse =
        request { familyService.dissolveFamily(hashMapOf("userId" to userId)) }

    /** [userId] leaves the family: the caller, or a member the caller removes. */
    suspend fun exitFamily(familyId: Long, userId: Long): BaseResponse =
        request { familyService.leaveFamily(hashMapOf("familyId" to familyId, "userId" to userId)) }

    suspend fun getFamilyMembers(familyId: Long, offset: Int, limit: Int): DataResponse<ListResponse<UserBean>> =
        request { familyService.getFamilyMembers(familyId, offset, limit) }

    suspend fun getMemberApplies(familyId: Long, offset: Int, limit: Int): DataResponse<ListResponse<FamilyApplyEntity>> =
        request { familyService.getMemberApplies(familyId, offset, limit) }

    /** [accept] true admits the applicant, false turns the request down. */
    suspend fun reviewMemberApply(applyId: Long, accept: Boolean): BaseResponse =
        request { familyService.reviewMemberApply(hashMapOf("id" to applyId, "status" to if (accept) 1 else 2)) }
}
