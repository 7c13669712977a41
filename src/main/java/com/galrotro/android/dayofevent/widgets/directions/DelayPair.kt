package com.galrotro.android.dayofevent.widgets.directions

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * Utility method for emitting a pair after a 300ms delay.
 */
internal object DelayPair : (Pair<*, *>) -> Observable<Pair<*, *>> {
    override fun invoke(pair: Pair<*, *>): Observable<Pair<*, *>> {
        // Emits the same pair once, 300 ms later, on RxJava's computation scheduler by default.
        return Observable.just(pair).delay(300, TimeUnit.MILLISECONDS)
    }
}
