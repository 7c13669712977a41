package com.galrotro.android.rx.binder

import rx.Observable
import rx.functions.Func1

// Index 0 always emits the given observable; any other index resumes with it only on RequestNotFoundException
class ObservableSelector<T>(private val observable: Observable<T>, private val index: Int) : Func1<Any?, Observable<T>> {

  /**
   * Index 0 ignores the incoming value, so any emission, even null, maps to the stored observable.
   */
  override fun call(o: Any?): Observable<T> {
    when (index) {
      0 -> return observable
    }

    return when (o) {
      is RxBinderRequestNotFoundException -> observable
      else -> Observable.error(o as Throwable?)
    }
  }
}
