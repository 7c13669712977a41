// Stand-in for SQLDelight 1.x RxJava 2 extensions (com.squareup.sqldelight.runtime.rx), which no registry here serves: only what the app calls.
@file:JvmName("RxQuery")

package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Emits this query on subscription and again each time its results change (the query notifies
 * its listeners), delivered on [scheduler]. The listener is removed on disposal.
 */
@JvmOverloads
fun <T : Any> Query<T>.asObservable(scheduler: Scheduler = Schedulers.io()): Observable<Query<T>> =
    Observable.create(QueryOnSubscribe(this)).observeOn(scheduler)
