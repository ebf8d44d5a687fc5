/*
 * Suspends while the view model's FamilyRepository applies to the given family.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun applyFamilyResult(vm: FamilyVM, familyId: Long): BaseResponse {
    return vm.familyRepository.applyFamily(familyId)
}
