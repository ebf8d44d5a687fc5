package com.base.common.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The presenters' base: holds its view and the subscriptions it owns, disposed with the screen. */
open class BasePresenter<V>(protected val view: V) {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun onDestroy() {
        disposables.clear()
    }
}
