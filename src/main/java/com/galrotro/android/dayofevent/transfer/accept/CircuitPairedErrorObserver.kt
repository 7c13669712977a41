package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.error.ApiError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Pairs each outcome of a request with one callback: [onSuccess] for each value, [onHandled] for a
 * failure once it has been logged, with the failure as an ApiError.
 */
abstract class CircuitPairedErrorObserver<T : Any>(private val logger: Logger) : Observer<T> {

    abstract fun onHandled(error: ApiError)

    abstract fun onSuccess(value: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        logger.e("CircuitPairedErrorObserver", "Request failed", e)
        onHandled(ApiError().apply { message = e.message })
    }

    override fun onComplete() {}
}
