package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.api.ApiEndpoints
import app.cylatix.sugar.R
import app.cylatix.syveza.entity.IMUserCardEntity
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import com.blankj.utilcode.util.ToastUtils
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.bean.BaseBean
import com.syveza.app.mvp.bean.MessageActiveBean
import com.syveza.app.mvp.presenter.RawApi
import okhttp3.FormBody
import okhttp3.ResponseBody
import utils.JsonUtils

/** The chat screens' view model: their loading state; on the details, whether I blocked the user, and reporting them; who is online. */
class ChatVM : BaseVM() {
    val blocked = MutableLiveData<Boolean>()
    val activeUsers = MutableLiveData<List<MessageActiveBean.DataBean.ListBean>>()
    private val users by lazy { UserRepository() }
    private val raw by lazy { RetrofitRepository.createService(RawApi::class.java) }

    fun loadBlocked(userId: Long) = launch {
        val card = call { raw.get(IM_CARD + userId, emptyMap()) }
        blocked.value = card != null && JsonUtils.fromJson(card, IMUserCardEntity::class.java).data?.imStatus == 3
    }

    fun setBlocked(userId: Long, block: Boolean) = launch {
        val response = request { if (block) users.addToBlackList(userId.toString()) else users.removeFromBlackList(userId.toString()) }
        if (response.isSuccess) blocked.value = block
    }

    /** Who is online now, for the message tab. */
    fun loadActiveUsers() = launch {
        val response = request { users.getActiveList() }
        if (response.isSuccess) activeUsers.value = response.data?.list.orEmpty()
    }

    /** Reports [userId] (the chat's details and the room's user card); a report taken says so. */
    fun report(userId: Long) = launch {
        if (call { raw.post(ApiEndpoints.userComplaint.format(userId), FormBody.Builder().build()) } != null) ToastUtils.showShort(R.string.im_reported)
    }

    /** The server's answer when it is code 200, else null. */
    private suspend fun call(request: suspend () -> ResponseBody): String? =
        runCatching { request().string() }.getOrNull()?.takeIf { JsonUtils.fromJson(it, BaseBean::class.java).code == 200 }

    companion object {
        /** The chat's user card of the user whose id follows. */
        const val IM_CARD = "https://api.service.example/vchat/v1/facade/userCard/getImCard?userId="
    }
}
