package com.galrotro.android.rx.modular.base

/**
 * Implemented by the three module base classes. Each method returns true when it handled the
 * event, which stops the modules after it in the subscriber's list.
 */
public interface SubscriberModule<T> {
    public fun onCompleted(): Boolean

    public fun onError(throwable: Throwable): Boolean

    public fun onNext(t: T): Boolean
}
