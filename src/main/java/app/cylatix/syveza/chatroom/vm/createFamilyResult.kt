/*
 * Creates a family through the view model's FamilyRepository, sending along a notification id
 * generated here.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.util.IdGenerator

suspend fun createFamilyResult(
    vm: FamilyVM,
    name: String,
    type: Int,
    icon: String,
    intro: String,
    announcement: String
): BaseResponse {
    var notifyId: String
    try {
        // Any Exception from IdGenerator falls back to the current millisecond time as the id.
        notifyId = IdGenerator(1, 1).nextId().toString()+""
    } catch (e: Exception) {
        notifyId = System.currentTimeMillis().toString()+""
    }
    return vm.familyRepository.createFamily(
        name, type, icon, intro, announcement,
        notifyId
    )
}
