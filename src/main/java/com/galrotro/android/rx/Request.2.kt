package com.galrotro.android.rx

import io.reactivex.Observable

/**
 * Default operation of .ambWith was considering an item emitted instead of an terminated event.
 * *any* item in the chain would cause this operation to consider it the win.
 *
 * Current implementation uses take(1) on both the result and the error streams to prevent illegal items and
 * further terminal events from propagating through the entire chain.
 */
fun Request.asObservable(): Observable<Any> {
    // Throws ClassCastException for any Request that is not a RequestImpl.
    val request = this as RequestImpl<*>

    // Whichever stream emits first wins; an error item is turned into onError, so subscribers get
    // one value or one failure.
    return request.result.take(1) // Safely prevent illegal propagation of terminal events, and unexpected items
        .ambWith(
            request.errors.take(1) // Safely prevent illegal propagation of terminal events
                .flatMap { Observable.error(it) }
        )
}
