/*
 * Turns each upstream assignment into exactly one emission; the flow is cold, so the source is
 * collected afresh each time this flow is collected.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.listings.core.AreaBadgeGroup
import com.galrotro.android.maps.core.toAreaBadgeGroups
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms [VenueAreasAssignment] to [Map] of [String] to [AreaBadgeGroup] and takes only enabled data.
 */
public class ListingFiltersAreaBadgeFlow(
    private val source: Flow<VenueAreasAssignment?>,
) : Flow<Map<String, AreaBadgeGroup>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, AreaBadgeGroup>?>) {
        source.collect { data ->
            val areaBadgeGroups = data?.venueAreas?.takeIf { data.isEnabled }?.toAreaBadgeGroups()

            // Null is emitted rather than skipped when the assignment or its venue areas are null
            // or it is disabled, so a collector replaces any earlier map with null.
            collector.emit(areaBadgeGroups)
        }
    }
}
