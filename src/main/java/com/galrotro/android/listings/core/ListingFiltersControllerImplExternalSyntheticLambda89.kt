/*
 * Turns a sorted list of listings into a SortedPass by unpacking the captured nested pair and
 * adding the captured Long as the last field.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlin.jvm.functions.Function1

// Builds a sorted pass from the sorted listings and the captured ((response, event), filters) pair.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda89`(
    @JvmField val `f$1`: Long,
    @JvmField val `f$0`: Pair<*, *>
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        val list = value as List<Listing>
        val pair = `f$0`
        val first = pair.first as Pair<*, *>
        // The pair must be shaped ((response, event), filters); any other shape makes a cast
        // throw.
        return ListingFiltersControllerImpl.SortedPass(
            first.first as ListingsResponse,
            list,
            pair.second as ListingFilters,
            first.second as Event,
            `f$1`
        )
    }
}
