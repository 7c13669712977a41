/*
 * RxJava function that maps any Long to Unit, discarding its value.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Function

object UnitMapper : Function<Long, Unit> {
  override fun apply(it: Long) = Unit
}
