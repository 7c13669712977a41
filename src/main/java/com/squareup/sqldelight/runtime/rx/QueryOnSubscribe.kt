package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class QueryOnSubscribe<T : kotlin.Any>(val query: Query<T>) : ObservableOnSubscribe<Query<T>> {
  override fun subscribe(emitter: ObservableEmitter<Query<T>>) {
    val listener = QueryListenerAndDisposable(emitter, query)
    // addListener shares the lock with removeListener, and the first listener starts tracking the
    // query.
    query.addListener(listener)
    // Disposing the emitter runs the listener's dispose and detaches it.
    emitter.setDisposable(listener)
    // Emits once at once, so subscribers see the current query without waiting for a change.
    emitter.onNext(query)
  }
}
