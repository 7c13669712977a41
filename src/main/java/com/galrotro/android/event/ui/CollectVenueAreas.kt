/*
 * Collects non-null venue area assignments into the fragment through
 * VenueAreasAssignmentCollector, suspending until the flow completes.
 */
package com.galrotro.android.event.ui

import com.galrotro.event.data.MapDataControllerImpl
import kotlinx.coroutines.flow.filterNotNull

/**
 * The cast throws unless mapDataController is a MapDataControllerImpl.
 */
internal suspend fun MapboxUiEventFragment.collectVenueAreas() {
    (mapDataController as MapDataControllerImpl).venueAreasAssignment.filterNotNull().collect(VenueAreasAssignmentCollector(this))
}
