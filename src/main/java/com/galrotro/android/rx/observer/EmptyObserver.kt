/*
 * Observer that ignores every callback; subclasses can override only onNext and onError, as
 * onSubscribe and onComplete are final.
 */
package com.galrotro.android.rx.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

open class EmptyObserver<T> : Observer<T> {
    final override fun onSubscribe(disposable: Disposable) {}

    override fun onNext(item: T & Any) {}

    override fun onError(error: Throwable) {}

    final override fun onComplete() {}
}
