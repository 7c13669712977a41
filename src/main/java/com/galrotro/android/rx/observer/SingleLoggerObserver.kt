package com.galrotro.android.rx.observer

import com.galrotro.android.contract.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

@Deprecated("")
abstract class SingleLoggerObserver<T>(
    private val tag: String,
    private val logger: Logger
) : SingleObserver<T> {

    /**
     * The location picker's form, logging under its fixed tag.
     */
    constructor(logger: Logger) : this(TAG, logger)

    companion object {
        private const val TAG = "LocationPickerFragment"
    }

    /**
     * Subscription, success and errors are logged under the tag; subclasses add their handling to
     * onSuccess and onError.
     */
    final override fun onSubscribe(disposable: Disposable) {
        logger.i(tag, "onSubscribe")
    }

    override fun onSuccess(t: T & Any) {
        logger.i(tag, "onSuccess")
    }

    override fun onError(error: Throwable) {
        logger.e(tag, "onError", error)
    }
}
