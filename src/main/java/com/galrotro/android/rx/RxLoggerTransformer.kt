/*
 * Wraps an observable so that every item, completion and error is logged under the given tag,
 * while items pass through unchanged.
 */
package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import rx.Observable
import rx.internal.operators.OnSubscribeDoOnEach

@Deprecated("")
class RxLoggerTransformer<T>(val tag: String, val logger: Logger) : Observable.Transformer<T, T> {
    override fun call(tObservable: Observable<T>): Observable<T> {
        // OnSubscribeDoOnEach calls the anonymous observer on each event before forwarding that
        // event downstream.
        return Observable.unsafeCreate(
            OnSubscribeDoOnEach(
                tObservable,
                object : rx.Observer<T> {

                    override fun onError(e: Throwable) {
                        // The message is a fixed string; the throwable itself carries the details.
                        logger.e(tag, "onError(e)", e)
                    }

                    override fun onCompleted() {
                        logger.v(tag, "onCompleted()")
                    }

                    override fun onNext(t: T) {
                        // The item appears through its toString().
                        logger.v(tag, "onNext(t: $t)")
                    }

                }
            )
        )
    }
}
