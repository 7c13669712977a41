package com.galrotro.android.rx.binder

// Index 0 always emits the given observable; any other index resumes with it only on RequestNotFoundException
class ObservableErrorSelector(private val observable: io.reactivex.Observable<*>, private val index: Int) : io.reactivex.functions.Function<Any, io.reactivex.Observable<*>> {

  /**
   * Index 0 discards the incoming value, which is why a pause state can be passed through here.
   */
  override fun apply(o: Any): io.reactivex.Observable<*> {
    return when (index) {
        0 -> observable
    else -> when (o) {
            is RxBinderRequestNotFoundException -> observable
      else -> io.reactivex.Observable.error<Any>(o as Throwable?)
        }
    }
  }
}
