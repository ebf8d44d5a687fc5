/*
 * Loads the current user's profile, wallet, chatroom verification status and customer-service
 * info, and publishes the results in LiveData fields. Each loader starts a coroutine with launch,
 * wraps its repository call in request, and assigns the result. Wallet and customer-service data
 * are published only on success, while the user and role responses are stored whole, failures
 * included. isVerified is meaningful only after getUserRole has stored a response.
 */
package app.cylatix.syveza.mvvm.vm

import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.ChatroomVerifyRepository
import app.cylatix.syveza.chatroom.entity.ChatroomVerificationStatusResponse
import app.cylatix.syveza.entity.CustomerServiceEntity
import app.cylatix.syveza.entity.base.DataResponse
import app.cylatix.syveza.mvvm.repository.CommonRepository
import app.cylatix.syveza.mvvm.repository.UserRepository
import app.cylatix.syveza.mvvm.repository.WalletRepository
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.bean.MyUserBean
import com.syveza.app.mvp.bean.MyWalletBean
import com.example.common.base.mvvm.BaseCoroutineVM

class MyVM: BaseCoroutineVM() {
    /**
     * Built on first use, so a repository whose loader is never called is never created.
     */
    private val userRepository by lazy { UserRepository() }
    private val walletRepository by lazy { WalletRepository() }
    private val commonRepository by lazy { CommonRepository.getInstance() }
    private val chatroomVerifyRepository by lazy { ChatroomVerifyRepository() }

    val userLiveData: MutableLiveData<DataResponse<MyUserBean.DataBean>> = MutableLiveData()
    val walletLiveData: MutableLiveData<MyWalletBean.DataBean> = MutableLiveData()
    val customerServiceLiveData: MutableLiveData<CustomerServiceEntity> = MutableLiveData()
    val userRoleLiveData: MutableLiveData<DataResponse<ChatroomVerificationStatusResponse>> = MutableLiveData()

    fun getWallet() {
        launch {
            val response = request { walletRepository.getWallet() }
            if (response.isSuccess) {
                walletLiveData.value = response.data
            }
        }
    }

    // True only when the last loaded role response reports a verified user
    fun isVerified(): Boolean {
        // A missing response or missing data gives false, the same as an unverified user.
        return userRoleLiveData.value?.data?.isVerification == true
    }

    fun getUserRole() {
        launch {
            checkLogin()
            val response = request {
                // The current user's id is read inside the coroutine, when the request is built.
                chatroomVerifyRepository.getVerificationStatus(MyApplication.getCurrentUser().id)
            }
            // Stored even when unsuccessful, so isVerified reads whatever data that response
            // carries.
            userRoleLiveData.value = response
            // Called after the value is set, so it can already read the new role response.
            afterUserRole()
        }
    }

    fun getUser() {
        launch {
            val response = request { userRepository.getUser() }
            // Unlike getWallet, an unsuccessful response is published as well.
            userLiveData.value = response
        }
    }

    fun customerService() {
        launch {
            val response = request {
                commonRepository.customerService(MyApplication.getCurrentUser().id)
            }
            // On failure the earlier value, if any, stays in place.
            if (response.isSuccess) {
                customerServiceLiveData.value = response.data
            }
        }
    }
}
