/*
 * Adapts a two-argument Kotlin function into an RxJava BiFunction, casting its result by an
 * integer id.
 */
package com.galrotro.listing.mapbox.event

import arrow.core.Option
import io.reactivex.functions.BiFunction

@Suppress("UNCHECKED_CAST")
internal class ListingFiltersControllerImplLambda1(
  private val classId: Int,
  private val function: Function2<Any?, Any?, Any?>,
) : BiFunction<Any, Any, Any> {
    /**
     * Invokes the wrapped function; [classId] selects the type the result is cast to.
     */
    override fun apply(p0: Any, p1: Any): Any {
        // These casts are non-nullable, so a null result throws here instead of reaching RxJava.
        when (classId) {
          0 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          1 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          2 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          // Only id 3 yields an Option. Ids 0 to 2, 4 to 6 and every other id expect a Pair.
          3 -> {
            return function.invoke(p0, p1) as Option<*>
          }

          4 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          5 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          6 -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

          else -> {
            return function.invoke(p0, p1) as Pair<*, *>
          }

        }
    }

}
