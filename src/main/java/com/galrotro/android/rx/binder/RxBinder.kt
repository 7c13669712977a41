package com.galrotro.android.rx.binder

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.paused
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2
import com.galrotro.android.rx.util.toV1
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.internal.operators.OperatorDoOnUnsubscribe
import rx.subjects.ReplaySubject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * RxBinder is the starting point for any Rx related Binding operations.
 *
 * RxBinder caches ongoing requests in replay subjects so their results can be shared with later callers.
 */
@Deprecated("RxBinder is deprecated")
class RxBinder(
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler,
    val tracker: BinderTracker
) {
    interface BinderTracker {
        /**
         * Called when a new observable is bound
         */
        fun onBind(id: Int)

        /**
         * Called when the binding's associated callback is GC'd without reaching onComplete.
         */
        fun onStateCallbackLost(id: Int)

        /**
         * Called when a binding is unbound (a binding completes / terminates)
         *
         * If this is not called at some point in the future we've got a serious bug, it signifies we're leaking observables!
         */
        fun onUnbind(id: Int)

        companion object {
            @JvmField
            val NOOP: BinderTracker = object : BinderTracker {
                override fun onBind(id: Int) {}
                override fun onStateCallbackLost(id: Int) {}
                override fun onUnbind(id: Int) {}
            }
        }
    }

    /**
     * Keyed by binding id. Each entry pairs the subject caching results with the upstream
     * subscription feeding it. An entry is removed when that subject completes or errors.
     */
    val boundRequests = ConcurrentHashMap<Int, Pair<ReplaySubject<Any>, AtomicReference<Subscription>>>()
    val currentId = AtomicInteger(0)

    /**
     * Holder for the id associated with a particular invocation of bind. If you'd like to retain requests across configuration changes
     * implement StateCallback and persist this state yourself. See [StateCallbackIdHolder] as an example.
     */
    abstract class StateCallback {
        // -1 means no binding is attached. It is reset to -1 once the binding terminates.
        var id = -1
            internal set

        /**
         * Called on any thread. If your callback is of type Activity or Fragment, this will *NOT* be
         * called on the main thread
         */
        abstract fun onIdAvailable()

        /**
         * Called on any thread. If your callback is of type Activity or Fragment, this will *NOT* be
         * called on the main thread
         */
        abstract fun onComplete()
    }

    /**
     * Sample implementation of [StateCallback] that simply holds onto, and persists the Transaction id.
     */
    class StateCallbackIdHolder() : StateCallback(), Parcelable {
        constructor(parcel: Parcel) : this() {
            // Reads the single int written by writeToParcel, so the two must stay in step.
            id = parcel.readInt()
        }

        override fun describeContents(): Int = 0

        override fun onComplete() {}
        override fun onIdAvailable() {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StateCallbackIdHolder> = object : Parcelable.Creator<StateCallbackIdHolder> {
                override fun createFromParcel(parcel: Parcel): StateCallbackIdHolder = StateCallbackIdHolder(parcel)

                override fun newArray(size: Int): Array<StateCallbackIdHolder?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Main entrypoint for binding transactions to various components. The results are cached under [id] until
     * the binding completes or terminates, at which point [stateCallback] is notified.
     */
    fun bind(
        id: Int,
        pauseStateCallbackRegistry: PauseStateCallbackRegistry,
        stateCallback: StateCallback
    ): Observable.Transformer<Any, Any> {
        tracker.onBind(id)

        val replaySubject = ReplaySubject.create<Any>()
        val subscriptionReference = AtomicReference<Subscription>()
        // An existing entry under the same id is replaced and its upstream subscription ended.
        boundRequests.put(id, replaySubject to subscriptionReference)?.second?.get()?.unsubscribe()
        // Set before onIdAvailable so the callback can read and persist the id.
        stateCallback.id = id
        stateCallback.onIdAvailable()

        return BindingTransformer(id, pauseStateCallbackRegistry, replaySubject, this, stateCallback, subscriptionReference)
    }

    /**
     * Returns the cached subject bound to [id], or an error observable if nothing is bound.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCachedObservable(id: Int): Observable<T> = (boundRequests[id]?.first as ReplaySubject<T>?)
            ?: Observable.error<T>(RxBinderRequestNotFoundException(id))

    /**
     * Resubscribes to the stream bound under [id], falling back to the upstream when nothing is bound.
     */
    fun <T> rebind(
        id: Int,
        pauseStateCallbackRegistry: PauseStateCallbackRegistry,
        stateCallback: StateCallback
    ): Observable.Transformer<T, T> =
        RebindTransformer(id, getCachedObservable(id), pauseStateCallbackRegistry, stateCallback, this)

    @SuppressLint("NewApi") // We're using WeakReferences to hold a reference to stateCallback
    class BindingTransformer<T>(
        val id: Int,
        val pauseStateCallbackRegistry: PauseStateCallbackRegistry,
        val replaySubject: ReplaySubject<T>,
        val rxBinder: RxBinder,
        stateCallback: StateCallback,
        val subscriptionReference: AtomicReference<Subscription>
    ) : Observable.Transformer<T, T> {
        val stateCallback = WeakReference(stateCallback)

        override fun call(upstream: Observable<T>): Observable<T> {
            // Upstream is subscribed here, not when the returned observable is subscribed. The
            // request therefore runs and is cached even if nobody subscribes, or the subscriber
            // pauses. The subscription is kept in the reference stored in boundRequests.
            val subscriptionQuality = upstream.subscribe(replaySubject)
            subscriptionReference.set(subscriptionQuality)

            // doOnTerminate sits above takeUntil, so a pause completes only the downstream. The
            // cache entry and the callback survive until the subject itself completes or errors.
            return replaySubject
                .doOnTerminate {
                    // The callback is held weakly. If it was collected, the tracker gets
                    // onStateCallbackLost before onUnbind, and the entry is still removed.
                    stateCallback.get()?.apply {
                        rxBinder.tracker.onUnbind(id)
                        rxBinder.boundRequests.remove(id)
                        this.id = -1
                        onComplete()
                        stateCallback.clear()
                    } ?: run {
                        rxBinder.tracker.onStateCallbackLost(id)
                        rxBinder.tracker.onUnbind(id)
                        rxBinder.boundRequests.remove(id)
                    }
                }
                .takeUntil(pauseStateCallbackRegistry.toPauseStateObservable2().paused().filter { it }.toV1())
                .lift(OperatorDoOnUnsubscribe { stateCallback.clear() })
        }
    }

    @SuppressLint("NewApi") // We're using WeakReferences to hold a reference to stateCallback
    class RebindTransformer<T>(
        val id: Int,
        val previouslyBoundObservable: Observable<T>,
        val pauseStateCallbackRegistry: PauseStateCallbackRegistry,
        stateCallback: StateCallback,
        val rxBinder: RxBinder
    ) : Observable.Transformer<T, T> {
        val stateCallback = WeakReference(stateCallback)

        override fun call(upstream: Observable<T>): Observable<T> {
            // Any error from the previous observable falls back to subscribing upstream. This
            // includes RxBinderRequestNotFoundException from getCachedObservable when nothing is
            // bound under the id.
            return previouslyBoundObservable
                .onErrorResumeNext {
                    upstream
                }
                .doOnTerminate {
                    stateCallback.get()?.apply {
                        rxBinder.tracker.onUnbind(id)
                        rxBinder.boundRequests.remove(id)
                        this.id = -1
                        onComplete()
                        stateCallback.clear()
                    } ?: run {
                        rxBinder.tracker.onStateCallbackLost(id)
                        rxBinder.tracker.onUnbind(id)
                        rxBinder.boundRequests.remove(id)
                    }
                }
                .takeUntil(pauseStateCallbackRegistry.toPauseStateObservable2().paused().filter { it }.toV1())
                .lift(OperatorDoOnUnsubscribe { stateCallback.clear() })
        }
    }
}
