package com.galrotro.android.rx.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

/**
 * Retries a failed stream after a delay that doubles on each attempt, starting from the given
 * initial delay; after [MAX_RETRIES] retries the last error is passed on.
 */
class RxExponentialBackoff {
    companion object {
        private val TAG = RxExponentialBackoff::class.java.simpleName

        private const val MAX_RETRIES = 3

        @JvmStatic
        fun <T : Any> backoff(initialDelay: Long, unit: TimeUnit): ObservableTransformer<T, T> =
            ObservableTransformer { upstream ->
                upstream.retryWhen { errors ->
                    errors
                        .zipWith(Observable.range(1, MAX_RETRIES + 1)) { error: Throwable, attempt: Int -> error to attempt }
                        .flatMap { (error, attempt) ->
                            if (attempt > MAX_RETRIES) {
                                Observable.error<Long>(error)
                            } else {
                                // 1x, 2x, 4x ... the initial delay.
                                Observable.timer(initialDelay shl (attempt - 1), unit)
                            }
                        }
                }
            }
    }
}
