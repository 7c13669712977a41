/*
 * Cancels a MetaRx2Observable by clearing its observer, then disposing and dropping its
 * subscriptions.
 */
package com.galrotro.android.rx

import io.reactivex.functions.Action

class MetaRx2ObservableCancelAction(private val observable: MetaRx2Observable<*>) : Action {
    override fun run() {
        // Locks the same monitor as the forwarder, so no value reaches a cleared observer.
        synchronized(observable) {
            observable.observer = null
        }
        observable.compositeDisposable?.dispose()
        observable.compositeDisposable = null
    }
}
