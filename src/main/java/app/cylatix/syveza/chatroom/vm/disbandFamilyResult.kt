/*
 * Suspends while the view model's FamilyRepository disbands the family with this id.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse

suspend fun disbandFamilyResult(vm: FamilyVM, id: Long): BaseResponse {
    return vm.familyRepository.disbandFamily(id)
}
