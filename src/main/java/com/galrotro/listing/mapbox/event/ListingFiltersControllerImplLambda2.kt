/*
 * Adapts a one-argument Kotlin function into an RxJava Consumer, so it runs as a side effect on
 * each item and its return value is dropped.
 */
package com.galrotro.listing.mapbox.event

import io.reactivex.functions.Consumer

@Suppress("UNCHECKED_CAST")
internal class ListingFiltersControllerImplLambda2(
  private val classId: Int,
  private val function: Function1<Any?, Any?>,
) : Consumer<Any?> {
    /**
     * Passes the consumed value on to the wrapped function.
     */
    override fun accept(p0: Any?) {
        // Every branch makes the same call, so classId does not change behaviour, and a null item
        // is passed on unchanged.
        when (classId) {
          0 -> {
            function.invoke(p0)
          }

          1 -> {
            function.invoke(p0)
          }

          2 -> {
            function.invoke(p0)
          }

          3 -> {
            function.invoke(p0)
          }

          4 -> {
            function.invoke(p0)
          }

          5 -> {
            function.invoke(p0)
          }

          6 -> {
            function.invoke(p0)
          }

          7 -> {
            function.invoke(p0)
          }

          8 -> {
            function.invoke(p0)
          }

          9 -> {
            function.invoke(p0)
          }

          else -> {
            function.invoke(p0)
          }

        }
    }

}
