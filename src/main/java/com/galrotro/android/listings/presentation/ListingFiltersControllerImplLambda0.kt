/*
 * Wraps a one-argument Kotlin function as an RxJava Function, so it can be given to operators such
 * as map. The type code only picks which cast is applied to the function's result, and the value
 * is returned unchanged. The caller must therefore pass the code that matches what the function
 * returns, as ListingFiltersControllerImpl15 does with 2 for a List.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.pricing.PricingOption
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Comparator
import kotlinx.collections.immutable.ImmutableSet
import org.reactivestreams.Publisher

/**
 * Adapts a Kotlin function to an RxJava [Function]; [type] selects the expected result type.
 */
class ListingFiltersControllerImplLambda0(
  val type: Int,
  val function: (Any?) -> Any?,
) : Function<Any, Any?> {
  /**
   * Every cast is to a nullable type, so a null result passes each branch, though RxJava's map
   * rejects a null with NullPointerException. A non-null value of the wrong type throws
   * ClassCastException. Example: a function returning 5L works with code 6 but throws with code 2.
   * Any code not listed, such as 26 or -1, falls to the ObservableSource cast.
   */
  override fun apply(p0: Any): Any? {
    var result: Any?
    when(type) {
      0 -> result = function(p0) as PricingOption?
      1 -> result = function(p0) as Boolean?
      2 -> result = function(p0) as List<*>?
      3 -> result = function(p0) as ImmutableSet<*>?
      4 -> result = function(p0) as ImmutableSet<*>?
      5 -> result = function(p0) as ListingSortMethod?
      6 -> result = function(p0) as Long?
      7 -> result = function(p0) as PricingOption?
      8 -> result = function(p0) as Publisher<*>?
      9 -> result = function(p0) as Comparator<*>?
      10 -> result = function(p0) as ObservableSource<*>?
      11 -> result = function(p0) as PricingOption?
      12 -> result = function(p0) as PricingOption?
      13 -> result = function(p0) as PricingOption?
      14 -> result = function(p0) as CurrentMinMaxExpectedValue?
      15 -> result = function(p0) as Boolean?
      16 -> result = function(p0) as Boolean?
      17 -> result = function(p0) as SeatTypeGroup?
      18 -> result = function(p0) as Boolean?
      19 -> result = function(p0) as Boolean?
      20 -> result = function(p0) as Boolean?
      21 -> result = function(p0) as CurrentMinMaxPrice?
      22 -> result = function(p0) as Publisher<*>?
      23 -> result = function(p0) as List<*>?
      24 -> result =  function(p0) as List<*>?
      25 -> result =  function(p0) as ListingsPackagesController.Companion.NewPackageNotification?
      else -> result =  function(p0) as ObservableSource<*>?
    }
    return result
  }
}
