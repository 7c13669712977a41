package com.galrotro.android.deeplink

import com.galrotro.android.rx.util.toV1
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler

/**
 * Skips [waiting] and emits the first other value; when none comes within five seconds of the
 * first emission, emits [default] instead.
 */
fun <T : Any> io.reactivex.Observable<T>.defaultAfterFirstTimeout(waiting: T, scheduler: Scheduler, default: T): Observable<T> =
    toV1()
        .filter { it != waiting }
        .timeout({ Observable.timer(5, TimeUnit.SECONDS, scheduler) }, { Observable.never<Long>() }, Observable.just(default))
