/*
 * Buffers view actions while nothing listens and delivers them to one subscriber at a time. The
 * relay and the source built in create share one State: accept sends an action straight to its
 * PublishRelay when that relay has an observer, and otherwise adds it to the queue. Subscribing
 * goes through the backing source, which first drains the queue to the new observer and then
 * forwards the relay to it. Both paths lock on the same State.
 */
package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.mvp.view.UIView
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

class UnicastQueuedPublishRelay<T : UIView>(private val backingObservable: ObservableSource<Consumer<T>>, private val state: State<T>) : Relay<Consumer<T>>() {

    override fun accept(value: Consumer<T>) {
        // The lock pairs with the drain-and-subscribe block, so each action either reaches a live
        // observer or is queued before a drain.
        synchronized(state) {
            if (state.actionRelay.hasObservers()) {
                state.actionRelay.accept(value)
                return
            }

            state.queuedActions.add(value)
        }
    }

    override fun hasObservers(): Boolean = state.actionRelay.hasObservers()

    override fun subscribeActual(observer: Observer<in Consumer<T>>) {
        backingObservable.subscribe(observer)
    }

    class State<T : UIView> {
        val queuedActions = ConcurrentLinkedQueue<Consumer<T>>()
        val actionRelay = PublishRelay.create<Consumer<T>>()
    }

    companion object {
        fun <T : UIView> create(): UnicastQueuedPublishRelay<T> {
            val state = State<T>()
            val backingObservable = ObservableSource<Consumer<T>> { observer ->
                if (state.actionRelay.hasObservers()) {
                    // A second subscriber gets this error while the first is still attached; once
                    // the first disposes its forwarding subscription, a new subscriber may attach.
                    observer.onError(IllegalStateException("Only a single subscriber is allowed"))
                    return@ObservableSource
                }

                /** Setup a [Disposable] which disposes the [State.actionRelay] subscription **/
                val subscriptionDisposable = AtomicReference<Disposable?>()
                observer.onSubscribe(object : Disposable {
                    override fun isDisposed(): Boolean = subscriptionDisposable.get()?.isDisposed == true
                    override fun dispose() {
                        synchronized(state) {
                            subscriptionDisposable.get()?.dispose()
                        }
                    }
                })

                synchronized(state) {
                    /** Pull from the queue if needed and accept back to our subscribing Observer**/
                    while (state.queuedActions.isNotEmpty()) {
                        // Queued actions arrive in FIFO order: if A then B were queued while
                        // unbound, the observer gets A, then B, before any live action.
                        state.queuedActions.poll()?.let(observer::onNext)
                    }

                    /** Making a subscription that will forward the [State.actionRelay] to our subscribing Observer **/
                    val actionDisposable = state.actionRelay.subscribe { consumer ->
                        observer.onNext(consumer)
                    }

                    /** Updating our [subscriptionDisposable] reference so disposing reaches the forwarding subscription **/
                    subscriptionDisposable.set(actionDisposable)
                }
            }
            // The relay and its backing source hold the same State instance.
            return UnicastQueuedPublishRelay(backingObservable, state)
        }
    }

}
