/*
 * Prepares an observable whose items are delivered on the given scheduler, the main thread by
 * default, and which ends at the first emission of `event` or when the view scope ends.
 */
package com.galrotro.android.rx.util

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors

fun <T : Any> smartDisposeForScope(
    rxObservable: Observable<T>,
    event: ObservableSource<*>,
    scopeProvider: ViewScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): ObservableSubscribeProxy<T> {
    // AutoDispose is applied last, so ending the view scope disposes the whole chain, including
    // the `takeUntil` step.
    return rxObservable
        .observeOn(scheduler)
        // When `event` emits, this observable subscription is removed
        .takeUntil(event)
        .`as`(AutoDispose.autoDisposable(scopeProvider))
}

/**
 * Each call builds its own executor, whose single thread is named `threadName`.
 */
private fun singleThreadedExecutorScheduler(threadName: String): ExecutorScheduler =
    ExecutorScheduler(Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, threadName)
    }, false)
