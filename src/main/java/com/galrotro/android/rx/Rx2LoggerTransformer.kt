package com.galrotro.android.rx

import com.galrotro.android.contract.Logger
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A basic ObservableTransformer that logs onSubscribe, onNext, onComplete, onError to the {@param logger}
 *
 * Is generic to type <T> so it can be used on any Rx2 chain.
 */
@Deprecated("""This is an Rx2/AppIdler dependency, which is bad. Also, no one is using this.""")
class Rx2LoggerTransformer<T : Any>(
    private val tag: String,
    private val logger: Logger,
) :
    ObservableTransformer<T, T> {

    /**
     * Items and terminal events pass through unchanged; logging is only a side effect.
     */
    override fun apply(upstream: Observable<T>): Observable<T> {
        return upstream
            .doOnSubscribe { logger.v(tag, "onSubscribe()") }
            .doOnEach(object :
                Observer<T> {
                override fun onComplete() {
                    logger.v(tag, "onComplete()")
                }

                override fun onSubscribe(d: Disposable) {
                    logger.v(tag, "onSubscribe()")
                }

                override fun onNext(t: T) {
                    // String interpolation calls toString() on every item, so large items produce
                    // long verbose log lines.
                    logger.v(tag, "onNext(t: $t)")
                }

                override fun onError(e: Throwable) {
                    // Only errors are logged at error level, with the throwable attached; all
                    // other events use verbose.
                    logger.e(tag, "onError(e)", e)
                }
            })
    }
}
