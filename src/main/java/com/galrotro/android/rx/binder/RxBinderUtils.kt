/*
 * Static helpers that delay an observable until the first resume or reattach a cached request to a
 * pause-state provider. The two delay helpers filter the pause stream for RESUMED, keep only the
 * first match and then switch to the given observable. The rebind helpers act only when the holder
 * has an id, and they turn a missing cached request into an empty completion before applying the
 * binder's rebind transformer for that id.
 */
package com.galrotro.android.rx.binder

import com.galrotro.android.rx.binder.pause_state.toPauseStateCallbackRegistry
import com.galrotro.android.rx.util.toV1
import io.reactivex.ObservableTransformer
import com.galrotro.android.ui.fragments.AutocompleteFragment

import rx.Observable
import rx.functions.Func1
import rx.internal.operators.EmptyObservableHolder

/**
 * A helper class for dealing with RxBinder API
 */
@Deprecated("This Util clas is only in use for classes built before RxBinder2")
class RxBinderUtils {

  init {
    throw AssertionError("No instances")
  }

  interface OnBind<T> {
    fun onBind(observable: Observable<T>)
  }

  interface ObservableProvider<T> {
    fun provideObservable(): Observable<T>
  }

  companion object {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getObservableOnFirstResume(
      pauseStateProvider: PauseStateProvider,
      observable: Observable<T>
    ): Observable<T> {
      // PauseStateMapper(3) reaches its fallback branch and returns true only for RESUMED; take(1)
      // then ignores later pause changes, and selector index 0 returns the observable whatever the
      // state value.
      return pauseStateProvider.pauseState()
          .toV1()
          .filter(PauseStateMapper(3) as Func1<Any?, Boolean>)
          .take(1)
          .flatMap(ObservableSelector(observable, 0))
    }

    /**
     * Unlike the version above, this one reads the fragment's pause stream directly and has no
     * conversion step.
     */
    @JvmStatic
    fun getObservableOnFirstResume2(fragment: AutocompleteFragment, observable: io.reactivex.Observable<*>): io.reactivex.Observable<*> =
        fragment.pauseState
        .filter(PauseStateMatcher(0))
        .take(1)
        .flatMap(ObservableErrorSelector(observable, 0))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> rebind(
      rxBinder: RxBinder,
      pauseStateProvider: PauseStateProvider,
      stateCallbackIdHolder: RxBinder.StateCallbackIdHolder,
      observableProvider: ObservableProvider<T>,
      onBind: OnBind<T>
    ) {
      // When the id is -1, neither the provider nor onBind is called.
      if (stateCallbackIdHolder.id != -1) {
        val source = observableProvider.provideObservable()
        val rebindTransformer = rxBinder
            .rebind<T>(stateCallbackIdHolder.id, pauseStateProvider.toPauseStateCallbackRegistry(), stateCallbackIdHolder)

        // The transformer is applied to a newly provided source rather than to a cached
        // observable.
        val observable = rebindTransformer.call(source) as Observable<T>

        onBind.onBind(observable)
      }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> rebind2(
        rxBinder: RxBinder2,
        pauseStateProvider: PauseStateProvider,
        stateCallbackIdHolder: RxBinder2.StateCallbackIdHolder
    ): io.reactivex.Observable<T> {
      // The not-found mapping runs before compose, so the rebind transformer receives a plain
      // completion instead of that error.
      if (stateCallbackIdHolder.id != RxBinder2.StateCallback.ID_NONE) {
        return (rxBinder.getCachedObservable(stateCallbackIdHolder.id) as io.reactivex.Observable<T>)
            .onErrorResumeNext(RequestNotFoundMapper<T>())
            .compose(rxBinder.rebind(stateCallbackIdHolder.id, pauseStateProvider.toPauseStateCallbackRegistry(), stateCallbackIdHolder) as ObservableTransformer<T, T>)
      }
      // With no id, callers get an observable that completes immediately.
      return io.reactivex.Observable.empty<T>()
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> rebind(
      rxBinder: RxBinder,
      pauseStateProvider: PauseStateProvider,
      stateCallbackIdHolder: RxBinder.StateCallbackIdHolder
    ): Observable<T> {
      if (stateCallbackIdHolder.id != -1) {
        // PauseStateMapper(0) turns the not-found exception into an empty observable and re-emits
        // any other error.
        return rxBinder.getCachedObservable<T>(stateCallbackIdHolder.id!!)
            .onErrorResumeNext(PauseStateMapper(0) as Func1<Throwable, Observable<T>>)
            .compose(rxBinder.rebind<T>(stateCallbackIdHolder.id, pauseStateProvider.toPauseStateCallbackRegistry(), stateCallbackIdHolder) as Observable.Transformer<T, T>)
      }
      return EmptyObservableHolder.instance<T>()
    }
  }
}
