package com.galrotro.android.rx

import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2

/**
 * Passes values (or errors, when [forwardsErrors] is set) to the observer plugged into [observable];
 * without an observer, the subscriptions are disposed instead.
 */
class MetaRx2ObservableForwarder(
    private val observable: MetaRx2Observable<*>,
    private val forwardsErrors: Boolean,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        synchronized(observable) {
            val observer = observable.observer
            if (observer != null) {
                if (forwardsErrors) {
                    // Expects a Throwable when forwarding errors; any other value throws
                    // ClassCastException.
                    observer.onError(value as Throwable)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (observer as GalroTroSubscriber2<Any>).onNext(value)
                }
            } else {
                // With no observer left, disposing stops further upstream values; null marks it
                // done.
                observable.compositeDisposable?.dispose()
                observable.compositeDisposable = null
            }
        }
    }
}
