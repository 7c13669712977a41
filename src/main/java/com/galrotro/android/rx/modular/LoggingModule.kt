/*
 * Logs every subscriber event through the given Logger under one tag: debug for next values and
 * completion, error level with the throwable. Each handler returns false, so later modules still
 * see the event.
 */
package com.galrotro.android.rx.modular

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.modular.base.SubscriberModule

class LoggingModule<T>(
    val tag: String,
    val logger: Logger
) : SubscriberModule<T> {

    override fun onCompleted(): Boolean {
        logger.d(tag, "onCompleted called")
        return false
    }

    override fun onError(e: Throwable): Boolean {
        logger.e(tag, "onError called with", e)
        return false
    }

    override fun onNext(o: T): Boolean {
        logger.d(tag, "onNext called with $o")
        return false
    }

    companion object
}
