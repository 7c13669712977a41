/*
 * Adapts a no-argument action into a Long consumer that ignores the value.
 */
package com.galrotro.android.rx.binder

import rx.functions.Action0
import rx.functions.Action1

class LongActionAdapter(private val action: Action0) : Action1<Long> {
  override fun call(aLong: Long?) {
    action.call()
  }
}
