/*
 * Fetches a list of families from the view model's FamilyRepository, passing the caller's offset
 * together with vm.pages.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.entity.FamilyListEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.entity.base.ListResponse

suspend fun getFamilyListResult(
    vm: FamilyVM,
    offset: Int
) : DataResponse<ListResponse<FamilyListEntity>> {
    return vm.familyRepository.getFamilyList(offset,vm.pages)
}
