/*
 * Routes each terminal event through its own hook, completed() or error(), then onEnd();
 * subclasses cannot override either entry point.
 */
package com.galrotro.android.rx

import rx.Subscriber

@Deprecated("")
abstract class EndSubscriber<T> : Subscriber<T>() {

    final override fun onCompleted() {
        completed()
        onEnd()
    }

    final override fun onError(e: Throwable) {
        error(e)
        onEnd()
    }

    open fun completed() {}
    open fun error(e: Throwable) {}
    abstract fun onEnd()

}
