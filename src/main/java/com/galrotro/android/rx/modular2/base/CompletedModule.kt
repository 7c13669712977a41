/*
 * Base for modules that react only to completion; items and errors always pass on unhandled.
 */
package com.galrotro.android.rx.modular2.base

abstract class CompletedModule<T> : SubscriberModule<T> {
    final override fun onNext(t: T): Boolean {
        return false
    }

    final override fun onError(e: Throwable): Boolean {
        return false
    }
}
