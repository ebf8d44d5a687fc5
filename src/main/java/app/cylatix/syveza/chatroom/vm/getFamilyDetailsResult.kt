/*
 * Loads one family's details by id through the view model's FamilyRepository as a
 * FamilyListEntity.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.entity.base.DataResponse

suspend fun getFamilyDetailsResult(vm: FamilyVM, familyId: Long): DataResponse<FamilyListEntity>{
    return vm.familyRepository.getFamilyDetails(familyId)
}
