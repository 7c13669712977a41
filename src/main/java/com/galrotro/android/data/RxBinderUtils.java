/*
 * Reattaches streams to an RxBinder using the id held in a StateCallbackIdHolder, where -1 means
 * there is nothing to reattach. One rebind asks a provider for a fresh observable and passes the
 * bound result to a callback. The other returns the binder's cached observable for that id, bound
 * through the same rxBinder.rebind transformer.
 */
package com.galrotro.android.data;

import android.support.annotation.NonNull;

import com.galrotro.api.util.rx.PauseStateProvider;
import com.galrotro.api.util.rx.RequestNotFoundException;

import rx.Observable;

public final class RxBinderUtils {
    private RxBinderUtils() {
        throw new AssertionError("No instances");
    }

    /**
     * When the id is -1, neither the provider nor the callback is called.
     */
    public static <T> void rebind(
            @NonNull RxBinder rxBinder,
            @NonNull PauseStateProvider pauseStateProvider,
            @NonNull RxBinder.StateCallbackIdHolder idHolder,
            @NonNull ObservableProvider<T> observableProvider,
            @NonNull OnBind<T> onBind
    ) {
        // Rebind the observable only if there is an existing id
        if (idHolder.id != -1) {
            final Observable<T> observable = observableProvider.provideObservable();
            final Observable<T> boundObservable = observable.compose(rxBinder.rebind(idHolder.id, pauseStateProvider, idHolder));
            onBind.onBind(boundObservable);
        }
    }

    @NonNull
    public static <T> Observable<T> rebind(@NonNull RxBinder rxBinder,
                                           @NonNull PauseStateProvider pauseStateProvider,
                                           @NonNull RxBinder.StateCallbackIdHolder stateCallbackIdHolder) {

        // The cached observable is cast unchecked, so T must match the type cached under this id;
        // an id of -1 yields an empty stream instead.
        return stateCallbackIdHolder.id != -1 ? (Observable<T>) rxBinder.getCachedObservable(stateCallbackIdHolder.id)
                .onErrorResumeNext(e -> {
                    // A missing request ends the stream empty; any other error is passed on
                    // unchanged.
                    if (e instanceof RequestNotFoundException) {
                        // No call to resume with, so just emit an empty observable
                        return Observable.empty();
                    } else {
                        return Observable.error(e);
                    }
                })
                .compose(rxBinder.rebind(stateCallbackIdHolder.id,
                        pauseStateProvider,
                        stateCallbackIdHolder)) : Observable.empty();
    }

    public interface OnBind<T> {
        void onBind(Observable<T> boundObservable);
    }

    public interface ObservableProvider<T> {
        Observable<T> provideObservable();
    }
}
