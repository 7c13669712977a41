// Stand-in for SQLDelight's RxJava 2 extensions (app.cash.sqldelight.rx2), which no registry here serves: only what the app calls.
@file:JvmName("RxQuery")

package app.cash.sqldelight.rx2

import app.cash.sqldelight.Query
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Emits this query on subscription and again each time its results change (the query notifies
 * its listeners), delivered on [scheduler]. The listener is removed on disposal.
 */
@JvmOverloads
fun <T : Any> Query<T>.asObservable(scheduler: Scheduler = Schedulers.io()): Observable<Query<T>> =
    Observable.create<Query<T>> { emitter ->
        val listener = object : Query.Listener {
            override fun queryResultsChanged() {
                emitter.onNext(this@asObservable)
            }
        }
        addListener(listener)
        emitter.setCancellable { removeListener(listener) }
        emitter.onNext(this)
    }.observeOn(scheduler)
