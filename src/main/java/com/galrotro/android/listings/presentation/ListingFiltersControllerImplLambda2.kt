/*
 * Wraps a two-argument Kotlin function as an RxJava BiFunction for combining operators. Code 3
 * expects an arrow Option result, and every other code expects a Pair.
 */
package com.galrotro.android.listings.presentation

import arrow.core.Option
import io.reactivex.functions.BiFunction

/**
 * Adapts a Kotlin two-argument function to an RxJava [BiFunction]; [type] selects the expected result type.
 */
class ListingFiltersControllerImplLambda2(
  val type: Int,
  val function: (Any?, Any?) -> Any?,
) : BiFunction<Any, Any, Any?> {
  override fun apply(p0: Any, p1: Any): Any {
    var result: Any?
    when(type) {
      0 ->
        result = function(p0, p1) as Pair<*, *>?
      1 ->
        result = function(p0, p1) as Pair<*, *>?
      2 ->
        result = function(p0, p1) as Pair<*, *>?
      3 ->
        result = function(p0, p1) as Option<*>?
      4 ->
        result = function(p0, p1) as Pair<*, *>?
      5 ->
        result = function(p0, p1) as Pair<*, *>?
      6 ->
        result = function(p0, p1) as Pair<*, *>?
      else ->
        result = function(p0, p1) as Pair<*, *>?
    }
    // The !! turns a null result into a NullPointerException, so a null is never returned.
    return result!!
  }
}
