package com.galrotro.android.rx

import io.reactivex.disposables.Disposable
import rx.Subscription

/**
 * Null-safe teardown helpers for RxJava 1 subscriptions and RxJava 2 disposables.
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
}
