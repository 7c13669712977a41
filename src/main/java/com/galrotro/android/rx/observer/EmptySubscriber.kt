package com.galrotro.android.rx.observer

import rx.Subscriber

/**
 * Ignores every event; subclasses override only the callbacks they care about.
 */
open class EmptySubscriber<T> : Subscriber<T>() {
    override fun onCompleted() {}

    override fun onError(e: Throwable) {}

    override fun onNext(t: T) {}
}
