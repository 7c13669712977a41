/*
 * RxJava predicate that passes only strictly positive Long values; zero fails.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Predicate

object PositiveLongPredicate : Predicate<Long> {
  override fun test(it: Long) = it > 0
}
