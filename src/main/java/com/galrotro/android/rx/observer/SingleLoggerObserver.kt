package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Deprecated("")
abstract class SingleLoggerObserver<T>(
    private val logger: Logger
) : SingleObserver<T> {
    companion object {
        private const val TAG = "LocationPickerFragment"
    }

    /**
     * Subscription and errors are logged under a fixed tag; subclasses supply only onSuccess.
     */
    final override fun onSubscribe(disposable: Disposable) {
        logger.i(TAG, "onSubscribe")
    }

    final override fun onError(error: Throwable) {
        logger.e(TAG, "onError", error)
    }
}
