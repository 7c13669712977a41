/*
 * Adapts one wrapped Kotlin function to RxJava's one-argument Function, Predicate and two-argument
 * BiFunction. Every call passes its arguments straight to f$0 and returns the result unchanged.
 * The class id only chooses the type the result is cast to, so a result of another type, or a null
 * result, makes the cast throw instead of passing through.
 */
package com.galrotro.android.listings.core

import arrow.core.Option
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.pricing.PricingOption
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlinx.collections.immutable.ImmutableSet
import org.reactivestreams.Publisher

// Adapts the wrapped Kotlin function to RxJava; the class id picks the wrapped lambda's type and the result type.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda1`(
    @JvmField val `f$0`: kotlin.Function<*>,
    @JvmField val `$r8$classId`: Byte
) : Function<Any, Any>, Predicate<Any>, BiFunction<Any, Any, Any> {

    /**
     * Ids 0 and 13 expect the wrapped function to return a Pair, and every other id expects an
     * arrow Option.
     */
    override fun apply(first: Any, second: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val lambda = `f$0` as (Any, Any) -> Any?
        return when (`$r8$classId`.toInt()) {
            0, 13 -> lambda.invoke(first, second) as Pair<*, *>
            else -> lambda.invoke(first, second) as Option<*>
        }
    }

    /**
     * Each branch invokes the same function and differs only in the result type it checks. For
     * example, id 8 must yield a Long, while ids 10, 12, 20 and 25 must all yield a PricingOption.
     */
    override fun apply(value: Any): Any {
        val function = `f$0`
        return when (`$r8$classId`.toInt()) {
            1 -> (function as (Any) -> Any?).invoke(value) as ListingFiltersControllerImpl.FilterInput
            2 -> (function as (Any) -> Any?).invoke(value) as ListingFiltersControllerImpl.SortedPass
            // Id 3, and every id not listed in this when (such as 4 or 7), expects a Boolean.
            3 -> (function as (Any) -> Any?).invoke(value) as Boolean
            5 -> (function as (Any) -> Any?).invoke(value) as List<*>
            6 -> (function as (Any) -> Any?).invoke(value) as FilteredListings
            8 -> (function as (Any) -> Any?).invoke(value) as Long
            10, 12, 20, 25 -> (function as (Any) -> Any?).invoke(value) as PricingOption
            14, 16 -> (function as (Any) -> Any?).invoke(value) as Publisher<*>
            15 -> (function as (Any) -> Any?).invoke(value) as Comparator<*>
            17 -> (function as (Any) -> Any?).invoke(value) as Pair<*, *>
            18 -> (function as (Any) -> Any?).invoke(value) as SingleSource<*>
            22 -> (function as (Any) -> Any?).invoke(value) as ImmutableSet<*>
            23 -> (function as (Any) -> Any?).invoke(value) as SeatTypeGroup
            24 -> (function as (Any) -> Any?).invoke(value) as CurrentMinMaxExpectedValue
            26 -> (function as (Any) -> Any?).invoke(value) as ListingSortMethod
            28 -> (function as (Any) -> Any?).invoke(value) as MaybeSource<*>
            else -> (function as (Any) -> Any?).invoke(value) as Boolean
        }
    }

    /**
     * Every id here, listed or not, casts the result to Boolean, so the id does not change how a
     * value is tested.
     */
    override fun test(value: Any): Boolean {
        val function = `f$0`
        return when (`$r8$classId`.toInt()) {
            4 -> (function as (Any) -> Any?).invoke(value) as Boolean
            7, 11 -> (function as (Any) -> Any?).invoke(value) as Boolean
            else -> (function as (Any) -> Any?).invoke(value) as Boolean
        }
    }
}
