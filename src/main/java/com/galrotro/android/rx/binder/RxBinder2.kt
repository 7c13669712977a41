/*
 * Caches each bound Rx stream in a replay subject keyed by an integer id, so the stream can
 * outlive the UI object that started it. bind draws an id, stores the subject and a slot for the
 * upstream disposable in boundRequests, and writes the id into a parcelable holder. The
 * BindingTransformer then feeds the upstream into the subject and hands the subject out, cut off
 * when the pause-state stream signals. After the holder is restored, rebind looks the id up and
 * the RebindTransformer replays the subject. Both transformers remove the entry and reset the
 * holder's id when the subject terminates.
 */
package com.galrotro.android.rx.binder

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.rx.binder.pause_state.PauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.paused
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Use this class to "Bind" the lifecycle of an Observable to the lifecycle of an arbitrary
 * non-persistent "state callback", e.g. an `Activity`, `Fragment`
 * or a `View`. By non-persistent we mean that the callback
 * is destroyed when the configuration changes. An `Activity` is destroyed on a configuration
 * change and a `Fragment` with `Retain Instance` is not. If the callback is destroyed in such a
 * process it should be parcelable using the [StateCallbackIdHolder] class.
 *
 * @see [StateCallbackIdHolder]
 */
@Deprecated(message = "RxBinder2 is deprecated")
class RxBinder2(
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler,
    val tracker: BinderTracker
) {

    /**
     * Each entry holds the replay subject and the disposable of its upstream subscription. Entries
     * are removed only when the subject terminates while a downstream chain is subscribed, so a
     * stream cut off by a pause stays here for rebind.
     */
    val boundRequests =
        ConcurrentHashMap<Int, Pair<ReplaySubject<Any>, AtomicReference<Disposable>>?>()

    private val currentId = AtomicInteger(0)

    /**
     * Binds the stream's lifecycle to the given pause state registry. A new id is assigned to
     * [stateCallback], so the stream can later be found again with [rebind].
     *
     * @return An [ObservableTransformer]
     */
    fun bind(
        pauseStateCallbackRegistryLambda: PauseStateCallbackRegistry,
        stateCallback: StateCallbackIdHolder
    ): ObservableTransformer<Any, Any> {
        // Ids come from incrementAndGet on a counter starting at 0, so the first call binds id 1
        // and the next id 2, apart from ID_NONE (-1).
        return bind(currentId.incrementAndGet(), pauseStateCallbackRegistryLambda, stateCallback)
    }

    fun bind(
        id: Int,
        pauseStateCallbackRegistryLambda: PauseStateCallbackRegistry,
        stateCallback: StateCallbackIdHolder
    ): ObservableTransformer<Any, Any> {

        tracker.onBind(id)

        // ReplaySubject keeps every item and the terminal event, so a subscriber arriving later
        // through rebind sees the stream from its first item.
        val replaySubject = ReplaySubject.create<Any>()
        val subscription = AtomicReference<Disposable>()
        boundRequests[id] = Pair(
            replaySubject,
            subscription
        )

        // The id is stored on the holder so it survives parcelling and rebind can find this entry
        // again.
        stateCallback.id = id

        return BindingTransformer(
            id,
            pauseStateCallbackRegistryLambda,
            replaySubject,
            this,
            stateCallback,
            subscription
        )
    }

    /**
     * Subscribes upstream on [subscribeScheduler] and delivers on [observeScheduler].
     */
    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler) }

    /**
     * An unknown id yields an Observable that errors with RxBinderRequestNotFoundException instead
     * of throwing; the rebind paths use that error to choose a fallback.
     */
    fun getCachedObservable(id: Int): Observable<Any> {
        return boundRequests[id]?.first ?: Observable.error(RxBinderRequestNotFoundException(id))
    }

    /**
     * Resubscribes to an existing stream bound with [bind] whose callback has been wiped out due
     * to a parcelable operation
     *
     * @see [StateCallbackIdHolder]
     */
    fun rebind(
        id: Int,
        pauseStateCallbackRegistryLambda: PauseStateCallbackRegistry,
        stateCallback: StateCallbackIdHolder
    ): ObservableTransformer<Any, Any> {

        // The cached stream is looked up now, when rebind is called, not when the transformer is
        // applied.
        return RebindTransformer(
            id,
            getCachedObservable(id),
            pauseStateCallbackRegistryLambda,
            stateCallback,
            this
        )
    }

    /**
     * Holds the id of the stream bound to a state callback, or -1 while nothing is bound.
     */
    abstract class StateCallback {
        var id = ID_NONE

        companion object {
            const val ID_NONE = -1
        }
    }

    class StateCallbackIdHolder : StateCallback(),
        Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            // Only the id is parcelled, and createFromParcel reads it back with the matching
            // readInt, so both sides must change together.
            parcel.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<StateCallbackIdHolder> {
                    override fun createFromParcel(parcel: Parcel): StateCallbackIdHolder =
                        StateCallbackIdHolder().apply {
                            id = parcel.readInt()
                        }

                    override fun newArray(size: Int): Array<StateCallbackIdHolder?> =
                        arrayOfNulls(size)
                }
        }
    }

    /**
     * Receives the bind, unbind and lost-callback events for each id; NOOP ignores all of them.
     */
    interface BinderTracker {

        fun onBind(id: Int)

        fun onUnbind(id: Int)

        fun onStateCallbackLost(id: Int)

        companion object {
            val NOOP = object : BinderTracker {
                override fun onBind(id: Int) {
                }

                override fun onUnbind(id: Int) {
                }

                override fun onStateCallbackLost(id: Int) {
                }
            }
        }
    }

    /**
     * Feeds the upstream into the stored replay subject and returns that subject, limited to the
     * time before the next pause, with cleanup when the subject terminates.
     */
    private class BindingTransformer<T : Any>(
        private val id: Int,
        pauseStateCallbackRegistryLambda: PauseStateCallbackRegistry,
        private val replaySubject: ReplaySubject<T>,
        private val rxBinder: RxBinder2,
        stateCallbackIdHolder: StateCallbackIdHolder,
        private val subscriptionReference: AtomicReference<Disposable>
    ) : ObservableTransformer<T, T> {

        /**
         * Only true values of the paused() stream pass, and the first one ends the returned stream
         * through takeUntil.
         */
        private val pauseStateObservable = pauseStateCallbackRegistryLambda.toPauseStateObservable2().paused().filter { it }
        /**
         * The holder is held weakly so the binding does not keep it alive; a cleared reference
         * means the callback was lost.
         */
        private val stateCallback = WeakReference(
            stateCallbackIdHolder
        )

        override fun apply(upstream: Observable<T>): Observable<T> {
            // The upstream is subscribed here, when the transformer is applied, not when the
            // returned stream is subscribed. This subscription is separate from the returned
            // chain, so disposing or pausing downstream leaves the upstream filling the subject.
            val subscription: Disposable = upstream.subscribe(
                { replaySubject.onNext(it) },
                { replaySubject.onError(it) },
                { replaySubject.onComplete() }
            )

            subscriptionReference.set(subscription)

            return replaySubject
                .doOnTerminate {
                    // If the holder is still reachable, its current id is unbound and removed. The
                    // id is then set to -1, so isNotNone reports nothing pending.
                    stateCallback.get()
                        ?.let {
                            val boundRequests = rxBinder.boundRequests
                            val tracker = rxBinder.tracker

                            val stateCallbackId = it.id

                            tracker.onUnbind(stateCallbackId)
                            boundRequests.remove(stateCallbackId)
                            it.id = -1
                            stateCallback.clear()
                        }
                        ?: run {
                            // If the holder is gone, the tracker is told the callback was lost,
                            // and the id captured at construction is unbound and removed.
                            val boundRequests = rxBinder.boundRequests
                            val tracker = rxBinder.tracker

                            tracker.onStateCallbackLost(id)

                            tracker.onUnbind(id)
                            boundRequests.remove(id)
                        }
                }
                .takeUntil(pauseStateObservable)
                .doOnDispose { stateCallback.clear() }
        }
    }

    /**
     * Replays a stream found by rebind under the same pause and cleanup rules. Its own upstream is
     * used only when the lookup failed with RxBinderRequestNotFoundException.
     */
    private class RebindTransformer<T>(
        private val id: Int,
        private val previouslyBoundObservable: Observable<T>,
        pauseStateCallbackRegistryLambda: PauseStateCallbackRegistry,
        stateCallbackIdHolder: StateCallbackIdHolder,
        private val rxBinder: RxBinder2
    ) : ObservableTransformer<T, T> {

        private val pauseStateObservable = pauseStateCallbackRegistryLambda.toPauseStateObservable2().paused().filter { it }
        private val stateCallback = WeakReference(
            stateCallbackIdHolder
        )

        override fun apply(upstream: Observable<T>): Observable<T> {
            return previouslyBoundObservable
                .onErrorResumeNext { error: Throwable ->
                    if (error is RxBinderRequestNotFoundException) {
                        // A missing id falls back to upstream; any other error is passed on.
                        upstream
                    } else {
                        Observable.error(error)
                    }
                }
                .doOnTerminate {
                    // This is the same cleanup as in BindingTransformer, so a rebound stream that
                    // terminates also clears the entry and resets the holder.
                    stateCallback.get()
                        ?.let {
                            val boundRequests = rxBinder.boundRequests
                            val tracker = rxBinder.tracker

                            val stateCallbackId = it.id

                            tracker.onUnbind(stateCallbackId)
                            boundRequests.remove(stateCallbackId)
                            it.id = -1
                            stateCallback.clear()
                        }
                        ?: run {
                            val boundRequests = rxBinder.boundRequests
                            val tracker = rxBinder.tracker

                            tracker.onStateCallbackLost(id)

                            tracker.onUnbind(id)
                            boundRequests.remove(id)
                        }
                }
                .takeUntil(pauseStateObservable)
                .doOnDispose { stateCallback.clear() }
        }
    }
}
