/*
 * Has the view model's FamilyRepository take the given user out of the given family.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun exitFamilyResult(vm: FamilyVM, familyId: Long, userId: Long): BaseResponse {
    return vm.familyRepository.exitFamily(familyId, userId)
}
