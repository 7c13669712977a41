package com.galrotro.android.rx.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import timber.log.Timber

@Deprecated("")
open class LoggerObserver2<T : Any> : Observer<T> {

    final override fun onSubscribe(d: Disposable) {
        Timber.v("onSubscribe()")
    }

    final override fun onNext(t: T) {
        Timber.v("onNext()")
    }

    final override fun onError(e: Throwable) {
        Timber.e(e, "Error")
    }

    final override fun onComplete() {
        Timber.v("onComplete()")
    }
}
