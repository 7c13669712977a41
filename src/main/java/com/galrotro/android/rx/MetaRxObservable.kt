package com.galrotro.android.rx

import rx.Observable
import rx.subscriptions.BooleanSubscription
import rx.subscriptions.CompositeSubscription

/**
 * This is a helper class that can safely listen to sources with hot streams. It makes sure that
 * your subscribers, subscription and unsubscription are fully in the control of the actual user.
 * Only one observer may be subscribed at a time.
 */

@Deprecated("")
class MetaRxObservable<T>(val dataSource: Observable<T>, val errorSource: Observable<Throwable>) {

    /**
     * Non-null only while a subscriber is attached; the returned subscription's unsubscribe action
     * clears it.
     */
    private var observer: rx.Observer<T>? = null
    private var compositeSubscription: CompositeSubscription? = null

    /**
     * Throws IllegalStateException while an observer is attached. Unsubscribing the returned
     * subscription detaches the observer and drops both source subscriptions.
     */
    fun subscribe(observer: rx.Observer<T>): CompositeSubscription {
        synchronized(this) {

            if (this.observer != null) throw IllegalStateException("Already subscribed to this observable")
            this.observer = observer
            // The observer is cleared under the lock first, so events racing the unsubscribe are
            // not forwarded.
            val masterSubscription = BooleanSubscription.create {
                synchronized(this@MetaRxObservable) {
                    this@MetaRxObservable.observer = null
                }
                compositeSubscription?.unsubscribe()
                compositeSubscription = null
            }

            val dataSubscription = dataSource.subscribe({ t ->
                synchronized(this) {
                    val ob = this.observer
                    if (ob != null) {
                        ob.onNext(t)
                    } else {
                        // An event arriving after detaching tears down what remains instead of
                        // being delivered.
                        compositeSubscription?.unsubscribe()
                        compositeSubscription = null
                    }
                }
            })

            val errorSubscription = errorSource.subscribe({ throwable ->
                synchronized(this) {
                    val ob = this.observer
                    if (ob != null) {
                        // The observer stays attached after onError, so later data and errors
                        // still reach it.
                        ob.onError(throwable)
                    } else {
                        compositeSubscription?.unsubscribe()
                        compositeSubscription = null
                    }
                }
            })

            compositeSubscription = CompositeSubscription(masterSubscription, dataSubscription, errorSubscription)
            return compositeSubscription!!
        }
    }

}
