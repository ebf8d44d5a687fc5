package app.cylatix.syveza.chatroom.vm

import app.cylatix.syveza.chatroom.entity.GiveGiftParams
import app.cylatix.syveza.chatroom.entity.GiveGiftResponse
import app.cylatix.syveza.entity.base.DataResponse

/**
 * @description give a gift
 */
internal suspend fun fetchGiveGiftResult(vm: ChatRoomInfoVM, params: GiveGiftParams): DataResponse<GiveGiftResponse> {

    /**
     * @see [ChatRoomRepository.giveGift]
     */
    return vm.chatRoomRepository.giveGift(params)
}
