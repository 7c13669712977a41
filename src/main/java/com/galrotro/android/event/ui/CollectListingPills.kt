/*
 * Combines the latest listings with the venue-areas flag, filters each pair into a response and
 * passes it to EventPillsCollector.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.combine

suspend fun MapboxUiEventFragment.collectListingPills(event: Event) {

    combine(mapDataController.listings(), isVenueAreasShown(), ListingsResponseFilter()::filterListingsResponse)
        .collect(EventPillsCollector(this, event))
}
