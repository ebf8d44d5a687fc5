/*
 * Gives view models a loading flag and an error message as LiveData, which BaseUI.bindViewModel
 * observes. Coroutines run on viewModelScope and are cancelled when the view model is cleared.
 * request passes a call to RetrofitRepository and publishes a failure's msg on the error state.
 * Each alias calls one of these few members.
 */
package com.example.common.base.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylatix.syveza.entity.base.BaseResponse
import app.cylatix.syveza.mvvm.repository.RetrofitRepository
import h5.TokenStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The view models' base: coroutines on [viewModelScope], [request], a loading state (1 shown, 0 hidden) and an error state. */
open class BaseVM : ViewModel() {

    private val loading = MutableLiveData<Int>()
    private val error = MutableLiveData<String>()

    fun loadingState(): LiveData<Int> = loading

    /** The message of each failed [request]. */
    fun errorState(): LiveData<String> = error

    fun showLoading() {
        // This is setValue, so call it from the main thread.
        loading.value = 1
    }

    fun hideLoading() {
        loading.value = 0
    }

    fun showLoadingDialog() = showLoading()
    fun startLoading() = showLoading()
    fun hideLoadingDialog() = hideLoading()
    fun stopLoading() = hideLoading()
    fun onSignInFinished() = hideLoading()
    fun afterUserRole() = hideLoading()
    fun onInit() = hideLoading()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
    fun launchT(block: suspend CoroutineScope.() -> Unit) = launch(block)
    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /**
     * Returns the response even on failure, so callers still check isSuccess; error.value needs
     * the main thread, which viewModelScope's default dispatcher provides.
     */
    suspend fun <T : BaseResponse> request(block: suspend () -> T): T {
        val response = RetrofitRepository.request(block)
        if (!response.isSuccess) error.value = response.msg
        return response
    }

    suspend fun <T : BaseResponse> requestData(block: suspend () -> T): T = request(block)

    /** Ends the calling coroutine quietly when no one is logged in. */
    fun checkLogin() {
        // A CancellationException counts as normal cancellation, so the coroutine ends without the
        // exception reaching an error handler.
        if (TokenStore.getToken().isEmpty()) throw CancellationException("not logged in")
    }
}

/**
 * These are three more names for BaseVM, not subclasses.
 */
typealias BaseLoadingVM = BaseVM
typealias BaseRequestVM = BaseVM
typealias BaseCoroutineVM = BaseVM
