package com.galrotro.android.rx

import io.reactivex.Observable

@Deprecated(
    "Migrate to the `api-library` module or RxJava3. Do not add usages of this class.",
    ReplaceWith(
        expression = "https://wiki.example/pages/4682694723/API+Migration",
        imports = ["https://wiki.example/pages/4682694723/API+Migration"]
    )
)
/**
 * Marker interface with no members; RequestImpl implements it.
 */
interface Request<T>

/**
 * Default operation of .ambWith was considering an item emitted instead of an terminated event.
 * *any* item in the chain would cause this operation to consider it the win.
 *
 * Current implementation uses take(1) on both the result and the error streams to prevent illegal items and
 * further terminal events from propagating through the entire chain.
 */
fun <T> Request<T>.asObservable(): Observable<T> {
    // Throws ClassCastException for any Request that is not a RequestImpl.
    val request = this as RequestImpl<T>

    // Whichever stream emits first wins; an error item is turned into onError, so subscribers get
    // one value or one failure.
    return request.result.take(1) // Safely prevent illegal propagation of terminal events, and unexpected items
        .ambWith(
            request.errors.take(1) // Safely prevent illegal propagation of terminal events
                .flatMap { Observable.error<T>(it) }
        )
}
