/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer.
 */
package com.galrotro.android.listings.presentation

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava [Consumer].
 */
class ListingFiltersControllerImplLambda3(
  val type: Int,
  val function: (Any?) -> Any?,
) : Consumer<Any?> {
  override fun accept(p0: Any?) {
    // Whatever the type code, the function is called once with the value, and its return value is
    // discarded.
    when(type) {
      0 -> function(p0)
      1 -> function(p0)
      2 -> function(p0)
      3 -> function(p0)
      4 -> function(p0)
      5 -> function(p0)
      6 -> function(p0)
      7 -> function(p0)
      8 -> function(p0)
      9 -> function(p0)
      10 -> function(p0)
      else -> function(p0)
    }
  }
}
