/*
 * Adapts a one-argument Kotlin function into an RxJava Function, casting the result to a type
 * chosen by an integer id. The casts are nullable, so a null result passes the cast, while a value
 * of another type throws ClassCastException. Generic arguments are erased, so casts to List or Set
 * check only the raw type and not the element type.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listing.listings.SeatTypeGroup
import com.galrotro.listing.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.listing.model.listing.CurrentMinMaxPrice
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.Comparator
import org.reactivestreams.Publisher

@Suppress("UNCHECKED_CAST")
internal class ListingFiltersControllerImplLambda0(
  private val classId: Int,
  private val function: Function1<Any?, Any?>,
) : Function<Any, Any?> {
    /**
     * Invokes the wrapped function; [classId] selects the type the result is cast to.
     */
    override fun apply(p0: Any): Any? {
        // Several ids share a target type; for example, 0, 2, 6, 7 and 8 all cast to
        // PricingOption, so only the id tells them apart here.
        when (classId) {
          0 -> {
            return function.invoke(p0) as PricingOption?
          }

          // Ids 16 and 18 to 21 cast to Boolean in the same way.
          1 -> {
            return function.invoke(p0) as Boolean?
          }

          2 -> {
            return function.invoke(p0) as PricingOption?
          }

          3 -> {
            return function.invoke(p0) as Publisher<*>?
          }

          4 -> {
            return function.invoke(p0) as Comparator<*>?
          }

          5 -> {
            return function.invoke(p0) as ObservableSource<*>?
          }

          6 -> {
            return function.invoke(p0) as PricingOption?
          }

          7 -> {
            return function.invoke(p0) as PricingOption?
          }

          8 -> {
            return function.invoke(p0) as PricingOption?
          }

          9 -> {
            return function.invoke(p0) as ListingSortMethod?
          }

          10 -> {
            return function.invoke(p0) as Set<*>?
          }

          11 -> {
            return function.invoke(p0) as Set<*>?
          }

          12 -> {
            return function.invoke(p0) as Long?
          }

          13 -> {
            return function.invoke(p0) as CurrentMinMaxExpectedValue?
          }

          // The listing filter pipeline uses this id with FilteringObservable2, which returns a
          // list of decorated listings.
          14 -> {
            return function.invoke(p0) as List<*>?
          }

          15 -> {
            return function.invoke(p0) as SeatTypeGroup?
          }

          16 -> {
            return function.invoke(p0) as Boolean?
          }

          17 -> {
            return function.invoke(p0) as CurrentMinMaxPrice?
          }

          18 -> {
            return function.invoke(p0) as Boolean?
          }

          19 -> {
            return function.invoke(p0) as Boolean?
          }

          20 -> {
            return function.invoke(p0) as Boolean?
          }

          21 -> {
            return function.invoke(p0) as Boolean?
          }

          22 -> {
            return function.invoke(p0) as Publisher<*>?
          }

          23 -> {
            return function.invoke(p0) as List<*>?
          }

          24 -> {
            return function.invoke(p0) as ListingsPackagesController.Companion.NewPackageNotification?
          }

          else -> {
            // Any id outside 0 to 24, including negative ones, falls here and casts to
            // ObservableSource.
            return function.invoke(p0) as ObservableSource<*>?
          }

        }
    }

}
