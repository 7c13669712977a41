package com.galrotro.android.rx.binder

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.PauseState
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.rx.util.toV2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * Binds the lifecycle of the upstream to the given fragment. It's intended to be used the
 * first time an RxRequest is triggered, e.g. in a click callback of a UI element, or a callback
 * of a rendering event like `onAttachedToWindow()`, etc.
 */
fun RxBinder2.bind(
    fragment: Fragment,
    stateCallbackHolder: RxBinder2.StateCallbackIdHolder
): ObservableTransformer<Any, Any> = bind(fragment.getPauseStateCallbackRegistry(), stateCallbackHolder)

/**
 * True while the holder carries the id of a bound stream, i.e. a request that may still be
 * pending and can be rebound with [rebind].
 */
val RxBinder2.StateCallback.isNotNone: Boolean
    get() = id != RxBinder2.StateCallback.ID_NONE

/**
 * Rebinds the stream previously bound with [bind] to the given lifecycle owner. It requires that
 * [bind] is invoked first, to indicate that the Observable is in fact bound to a
 * callback, such that it can rebind a previously bound Observable if the callback was destroyed
 * since the original bind.
 */
fun RxBinder2.rebind(
    lifecycleOwner: LifecycleOwner,
    stateCallbackHolder: RxBinder2.StateCallbackIdHolder
): Observable<Any> {

    // -1 means the holder was never bound or its stream already terminated, so there is nothing to
    // resubscribe to.
    return if (stateCallbackHolder.id != -1) {
        // A missing entry becomes an empty stream. That stream is what RebindTransformer falls
        // back to, so a vanished request completes instead of failing.
        getCachedObservable(stateCallbackHolder.id)
            .onErrorResumeNext { error: Throwable ->
                if (error is RxBinderRequestNotFoundException) {
                    Observable.empty()
                } else {
                    Observable.error(error)
                }
            }
            .compose(rebind(stateCallbackHolder.id, lifecycleOwner.getPauseStateCallbackRegistry(), stateCallbackHolder))
    } else {
        Observable.empty()
    }
}

/**
 * Typed form of [rebind]: the cached stream carries the items of the bound call, so it is handed
 * back as an Observable of the caller's type.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("rebindTyped")
fun <T : Any> RxBinder2.rebind(
    lifecycleOwner: LifecycleOwner,
    stateCallbackHolder: RxBinder2.StateCallbackIdHolder
): Observable<T> = rebind(lifecycleOwner, stateCallbackHolder) as Observable<T>

/**
 * The same rebind with the binder passed in, for callers that are not holding it as a receiver.
 */
@JvmName("rebindWithBinder")
fun <T : Any> rebind(
    binder: RxBinder2,
    lifecycleOwner: LifecycleOwner,
    stateCallbackIdHolder: RxBinder2.StateCallbackIdHolder
): Observable<T> = binder.rebind<T>(lifecycleOwner, stateCallbackIdHolder)

/**
 * A fresh, unbound holder (id -1) for a call that is about to be bound.
 */
fun RxBinder2.createCallback(): RxBinder2.StateCallbackIdHolder = RxBinder2.StateCallbackIdHolder()

/**
 * The older Rx form of [bind], for fragments that still build their requests on RxJava 1: the
 * stream is bound through [binder] to the fragment's lifecycle under the holder's id.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("bindV1")
fun <T : Any> bind(
    binder: RxBinder2,
    fragment: Fragment,
    stateCallbackHolder: RxBinder2.StateCallbackIdHolder
): rx.Observable.Transformer<T, T> = rx.Observable.Transformer { upstream ->
    upstream.toV2()
        .compose(binder.bind(fragment, stateCallbackHolder) as ObservableTransformer<T, T>)
        .toV1()
}

/**
 * Emits the given stream once the fragment has first reached RESUMED; nothing is emitted while no
 * resume arrives, and later resumes do not resubscribe it.
 */
fun <T> getObservableOnFirstResume(fragment: Fragment, observable: rx.Observable<T>): rx.Observable<T> =
    fragment.getPauseStateCallbackRegistry().toPauseStateObservable2()
        .filter { it == PauseState.RESUMED }
        .take(1)
        .toV1()
        .flatMap { observable }
