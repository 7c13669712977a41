package com.galrotro.android.rx.util

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors

/**
 * Builds a scheduler with one worker thread named name, so all work scheduled on it runs one
 * task at a time in submission order.
 */
fun singleThreadedScheduler(
    name: String,
): ExecutorScheduler {
    return Executors
        .newSingleThreadScheduledExecutor { runnable -> Thread(runnable, name) }
        .let { executor -> ExecutorScheduler(executor, false) }
}

/**
 * Observes on the main thread, completes once [takeUntilObservable] emits and
 * auto-disposes when the scope of [providerForScope] ends.
 */
fun <T, U> Observable<T>.smartDisposeForScope(
    takeUntilObservable: ObservableSource<U>,
    providerForScope: ViewScopeProvider,
): ObservableSubscribeProxy<T> {
    // observeOn comes first, so every item that reaches the subscriber, and its completion, is
    // delivered on the main thread.
    return observeOn(AndroidSchedulers.mainThread())
        .takeUntil(takeUntilObservable)
        .`as`(AutoDispose.autoDisposable(providerForScope))
}
