package com.galrotro.android.rx

import io.reactivex.disposables.Disposable
import rx.Observable
import rx.Subscription
import java.util.concurrent.atomic.AtomicInteger

/**
 * Null-safe teardown helpers for RxJava 1 subscriptions and RxJava 2 disposables, and merging
 * of RxJava 1 sources by priority.
 */
object RxUtils {

    /**
     * Unsubscribes [subscription] unless it is null or already unsubscribed.
     */
    @JvmStatic
    fun safeUnsubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * Disposes [disposable] unless it is null or already disposed.
     */
    @JvmStatic
    fun safeDispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Merges the emitted sources, the first one having the highest priority: once a source has
     * emitted, items of the sources after it are dropped, while those before it still pass.
     */
    @JvmStatic
    fun <T> mergeWithPriority(sources: Observable<Observable<T>>): Observable<T> = Observable.defer {
        val highest = AtomicInteger(Int.MAX_VALUE)
        sources.toList().flatMap { list ->
            Observable.merge(list.mapIndexed { index, source ->
                source.filter { index <= highest.accumulateAndGet(index) { current, new -> minOf(current, new) } }
            })
        }
    }
}
