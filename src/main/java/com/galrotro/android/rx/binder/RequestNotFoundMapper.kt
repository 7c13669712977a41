/*
 * Serves as an error fallback: RxBinderRequestNotFoundException becomes an empty observable that
 * simply completes, and any other error is re-emitted unchanged.
 */
package com.galrotro.android.rx.binder

class RequestNotFoundMapper<T> : io.reactivex.functions.Function<Throwable, io.reactivex.Observable<T>> {
  override fun apply(error: Throwable): io.reactivex.Observable<T> {
    return when (error) {
        is RxBinderRequestNotFoundException -> io.reactivex.Observable.empty()
    else -> io.reactivex.Observable.error(error)
    }
  }
}
