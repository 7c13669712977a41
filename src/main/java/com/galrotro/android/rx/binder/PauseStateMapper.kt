package com.galrotro.android.rx.binder

import rx.functions.Func1
import rx.internal.operators.EmptyObservableHolder

// Index 0 maps errors to a resume observable, 1 and 2 match PAUSED, any other matches RESUMED
class PauseStateMapper(private val index: Int) : Func1<Any?, Any?> {

  /**
   * Index 0 returns an Observable and other indices a Boolean, so callers cast this to the Func1
   * shape they need.
   */
  override fun call(o: Any?): Any {
    when (index) {
      0 -> return when (o) {
        is RxBinderRequestNotFoundException -> EmptyObservableHolder.instance<Any>()
    else -> rx.Observable.error<Any>(o as Throwable?)
      }
      1, 2 -> return o === PauseState.PAUSED
    }

    return if (o === PauseState.RESUMED)
      true
    else
      false
  }
}
