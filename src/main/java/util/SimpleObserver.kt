package util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** An Observer whose callbacks do nothing unless overridden. */
abstract class SimpleObserver<T : Any> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
