/*
 * Backs a video call screen by running call and user requests in coroutines started with
 * launchRequest. Call details and hang-up results go to the UI through LiveData fields, and so do
 * follow results. Reports are answered with a toast instead. The call repository serves details,
 * hang-up and report, while the user repository serves follow, and neither is built until a
 * request first needs it.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData

import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.CallRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import app.cylatix.sugar.R

import com.blankj.utilcode.util.ToastUtils
import com.syveza.app.mvp.bean.CallDialBean
import com.syveza.app.mvp.bean.CallHangUpBean
import com.syveza.app.mvp.bean.UserBean
import com.example.common.base.mvvm.BaseLoadingVM

/**
 * 视频通话
 */
class VideoCallVM : BaseLoadingVM() {

    private val mCallRepository by lazy { CallRepository() }
    private val mUserRepository by lazy { UserRepository() }


    /**
     * 加关注
     */
    val mFollowLiveData by lazy { MutableLiveData<BaseResponse>() }


    /**
     * 用户信息
     */
    val userLiveData = MutableLiveData<UserBean>()


    /**
     * 通话主动明细
     */
    private val callDialLiveData = MutableLiveData<CallDialBean.DataBean>()
    /**
     * The getter returns the mutable holder itself, so observers can also write to it.
     */
    val callDialData: MutableLiveData<CallDialBean.DataBean>
        get() = callDialLiveData


    /**
     * 结束通话
     */
    private val hangUpLiveData =
        MutableLiveData<DataResponse<CallHangUpBean.DataBean>>()
    val hangUpData: MutableLiveData<DataResponse<CallHangUpBean.DataBean>>
        get() = hangUpLiveData


    val flagLiveData = MutableLiveData<Boolean>(false)

    init {
        onInit()
    }

    /**
     * 通话主动明细
     */
    fun getCallDetail(toUserId: String, type: Int) {
        launchRequest {
            val response = request {
                mCallRepository.callDetail(toUserId, type)
            }
            // A failed response leaves the last posted details unchanged.
            if (response.isSuccess()) {
                callDialData.value = response.data
            }
        }
    }

    /**
     * 结束通话
     */
    fun hangUp(callId: String) {
        launchRequest {
            val response = request {
                mCallRepository.hangUp(callId)
            }
            // Every response is posted, failures included, so observers must check success
            // themselves.
            hangUpData.value = response
        }
    }

    /**
     * 举报
     */
    fun report(callId: String) {
        startLoading()
        launchRequest {
            val response = request {
                mCallRepository.reportCall(callId)
            }
            if (response.isSuccess()) {
                ToastUtils.showShort(R.string.a19)
            } else {
                // On failure the server's msg text is shown as it stands.
                ToastUtils.showShort(response.msg)
            }

        }
        stopLoading()
    }


    /**
     * 加关注
     */
    fun follow(targetId: String) {
        startLoading()
        launchRequest {
            val response = request {
                mUserRepository.followUser(true, targetId)
            }
            mFollowLiveData.value = response
            // Loading ends only after the follow response has been posted to mFollowLiveData.
            stopLoading()
        }
    }

}
