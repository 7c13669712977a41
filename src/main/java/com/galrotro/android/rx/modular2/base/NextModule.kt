/*
 * Base for modules that react only to items; errors and completion always pass on unhandled.
 */
package com.galrotro.android.rx.modular2.base

abstract class NextModule<T> : SubscriberModule<T> {
    final override fun onError(e: Throwable): Boolean {
        return false
    }

    final override fun onCompleted(): Boolean {
        return false
    }
}
