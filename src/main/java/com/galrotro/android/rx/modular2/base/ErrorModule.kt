/*
 * Base for modules that react only to errors; items and completion always pass on unhandled.
 */
package com.galrotro.android.rx.modular2.base

abstract class ErrorModule<T> : SubscriberModule<T> {
    final override fun onNext(t: T): Boolean {
        return false
    }

    final override fun onCompleted(): Boolean {
        return false
    }
}
