/*
 * Runs the wrapped two-argument predicate on a response and its filters and returns the Boolean
 * result. Id 0 takes them from a filter input, and any other id takes them from a completed pass.
 */
package com.galrotro.android.listings.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Applies the wrapped two-argument predicate to the response and filters of a filter input or a completed pass.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: Function2<*, *, *>,
    @JvmField val `$r8$classId`: Byte
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        val function = `f$0` as Function2<Any?, Any?, Any?>
        return when (`$r8$classId`.toInt()) {
            0 -> {
                val input = value as ListingFiltersControllerImpl.FilterInput
                val listingsAndFilters = input.listingsAndFilters
                // For a filter input, the predicate's first argument is the first item of the pair
                // that sits as the first item of listingsAndFilters.
                function.invoke((listingsAndFilters.first as Pair<*, *>).first, listingsAndFilters.second) as Boolean
            }
            else -> {
                val pass = value as ListingFiltersControllerImpl.CompletedPass
                function.invoke(pass.response, pass.filters) as Boolean
            }
        }
    }
}
