package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Logs each event under [tag]; subclasses add their handling to onNext, onError and onComplete.
 */
@Deprecated("")
open class LoggerObserver2<T : Any>(
    private val tag: String,
    private val logger: Logger
) : Observer<T> {

    final override fun onSubscribe(d: Disposable) {
        logger.v(tag, "onSubscribe()")
    }

    override fun onNext(t: T) {
        logger.v(tag, "onNext()")
    }

    override fun onError(e: Throwable) {
        logger.e(tag, "Error", e)
    }

    override fun onComplete() {
        logger.v(tag, "onComplete()")
    }
}
