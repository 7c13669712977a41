/*
 * Logs the unfiltered listing count and the filters of a response-and-filters pair through the
 * controller's logger; it emits nothing and changes no state.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.ListingsResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class PublishPreFilterFunction(receiver: ListingFiltersControllerImpl) : (Pair<ListingsResponse, ListingFilters>) -> Unit,
    FunctionReferenceImpl(
        1,
        receiver,
        ListingFiltersControllerImpl::class.java,
        "publishPreFilter",
        "publishPreFilter(Lkotlin/Pair;)V",
        0
    ) {

    override fun invoke(p1: Pair<ListingsResponse, ListingFilters>) {
        val receiver = this.receiver as ListingFiltersControllerImpl
        receiver.run {
            // The whole filters object is written into the debug line through its string form,
            // while the count is taken before any filtering.
            logger.d("ListingFiltersControllerImpl", "Listings pre-filtered, count: ${p1.first.listings.size}, filters: ${p1.second}")
        }
    }
}
