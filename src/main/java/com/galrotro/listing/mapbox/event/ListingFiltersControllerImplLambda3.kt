/*
 * Adapts a one-argument Kotlin function into both an RxJava Function and a Predicate, with an
 * integer id choosing the cast.
 */
package com.galrotro.listing.mapbox.event

import arrow.core.Option
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

@Suppress("UNCHECKED_CAST")
internal class ListingFiltersControllerImplLambda3(
  private val classId: Int,
  private val function: Function1<Any?, Any?>,
) : Function<Any, Any?>, Predicate<Any> {
    /**
     * Invokes the wrapped function; [classId] selects the type the result is cast to.
     */
    override fun apply(p0: Any): Any? {
        // This runs only when the object is used as a Function. FlowableFilter calls test instead,
        // so the listing filter built with id 0 does not reach this Option cast.
        when (classId) {
          0 -> {
            return function.invoke(p0) as Option<*>?
          }

          1 -> {
            return function.invoke(p0) as Int?
          }

          2 -> {
            return function.invoke(p0) as String?
          }

          else -> {
            return function.invoke(p0) as Pair<*, *>?
          }

        }
    }

    /**
     * Invokes the wrapped function as a predicate.
     */
    override fun test(p0: Any): Boolean {
        // The cast to a non-null Boolean throws if the function returns null or a non-Boolean, and
        // every id behaves the same way.
        when (classId) {
          0 -> {
            return function.invoke(p0) as Boolean
          }

          1 -> {
            return function.invoke(p0) as Boolean
          }

          else -> {
            return function.invoke(p0) as Boolean
          }

        }
    }

}
