package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * A PENDING state that comes first is held back briefly, so a load that finishes quickly shows no
 * loading state; any later state replaces it.
 */
fun Observable<RequestState>.delayInitialLoad(): Observable<RequestState> =
    zipWith(Observable.range(0, Int.MAX_VALUE)) { state, index -> state to index }
        .switchMap { (state, index) ->
            if (index == 0 && state == RequestState.PENDING) {
                Observable.just(state).delay(300, TimeUnit.MILLISECONDS)
            } else {
                Observable.just(state)
            }
        }

/**
 * After an ERROR, the PENDING state of the retry stays shown for at least a minimum time before the
 * next state, so the retry is visible.
 */
fun Observable<RequestState>.withMinimumLoadTimeAfterError(): Observable<RequestState> {
    var previous: RequestState? = null
    var retryStartedAt = 0L
    return concatMap { state ->
        val last = previous
        previous = state
        when {
            state == RequestState.PENDING && last == RequestState.ERROR -> {
                retryStartedAt = System.currentTimeMillis()
                Observable.just(state)
            }
            last == RequestState.PENDING && retryStartedAt != 0L -> {
                val remaining = 1000L - (System.currentTimeMillis() - retryStartedAt)
                retryStartedAt = 0L
                if (remaining > 0) Observable.just(state).delay(remaining, TimeUnit.MILLISECONDS) else Observable.just(state)
            }
            else -> Observable.just(state)
        }
    }
}

/**
 * Subscribes to this only once other has emitted its first item, or once the time has passed,
 * whichever comes first.
 */
fun <T, U> Observable<T>.delaySubscriptionUntilFirstFrom(other: Observable<U>, time: Long, unit: TimeUnit): Observable<T> =
    delaySubscription {
        Observable.amb(other.take(1).map { Unit }, Observable.timer(time, unit).map { Unit })
    }
