package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The inherited AtomicBoolean is the disposed flag, false until dispose runs.
 */
internal class QueryListenerAndDisposable<T : kotlin.Any>(
  val emitter: ObservableEmitter<Query<T>>,
  val query: Query<T>
) : AtomicBoolean(), Query.Listener, Disposable {
  override fun queryResultsChanged() {
    emitter.onNext(query)
  }

  override fun isDisposed(): Boolean = get()

  override fun dispose() {
    // Only the first dispose call detaches the listener, so repeated calls do nothing.
    if (compareAndSet(false, true)) {
      // removeListener holds the same lock as addListener, and the query stops being tracked once
      // its last listener is gone.
      query.removeListener(this)
    }
  }
}
