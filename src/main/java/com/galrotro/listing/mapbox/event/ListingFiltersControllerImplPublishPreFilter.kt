/*
 * Logs at debug level how many listings a response holds before filtering and which filters apply.
 * It changes no state.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.event.Event

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
internal class ListingFiltersControllerImplPublishPreFilter(
  private val controller: ListingFiltersControllerImpl,
) : Function1<
        Pair<Pair<ListingsResponse, Event>, ListingFilters>,
        Unit> {
    override fun invoke(pair: Pair<Pair<ListingsResponse, Event>, ListingFilters>) {
        // The count comes from the raw response, so it can be larger than the number the filter
        // step later lets through.
        controller.logger.d(
          ListingFiltersControllerImpl.TAG,
          "Listings pre-filtered, count: ${pair.first.first.listings.size}, filters: ${pair.second}"
        )
    }
}
