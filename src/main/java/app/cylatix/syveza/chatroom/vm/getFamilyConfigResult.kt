/*
 * Fetches the family configuration, wrapped in a DataResponse, from the view model's
 * FamilyRepository.
 */
package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.entity.FamilyConfig
import app.cylatix.syveza.entity.base.DataResponse

suspend fun getFamilyConfigResult(vm: FamilyVM): DataResponse<FamilyConfig> =
    vm.familyRepository.getFamilyConfig()
