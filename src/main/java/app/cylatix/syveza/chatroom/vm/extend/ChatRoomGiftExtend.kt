package app.cylatix.syveza.chatroom.vm.extend

import app.cylatix.syveza.chatroom.vm.ChatRoomVM

fun ChatRoomVM.getGiftList(type: Int) {
    launch {
        val response = request {
            // Only page 0 is requested, so at most 100 gifts are loaded.
            repository.getGiftPage(type, 0, 100)
        }
        // On failure the previous list stays; a success without data sets the list to null.
        if (response.isSuccess) {
            // Types 12 and 13 each have their own list; every other type shares the default one
            when (type) {
                12 -> giftList12LiveData.value = response.data?.list
                13 -> giftList13LiveData.value = response.data?.list
                else -> giftListLiveData.value = response.data?.list
            }
        }
    }
}
