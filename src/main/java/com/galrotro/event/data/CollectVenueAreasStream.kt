/*
 * Each time the latest non-null event response or venue config changes, passes both to
 * getVenueAreas, and collects the result only to keep the stream running.
 */
package com.galrotro.event.data

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal suspend fun MapDataControllerImpl.collectVenueAreasStream() =
  combine(
    eventResponse.filterNotNull(),
    venueConfigWithAreas.filterNotNull(),
    getVenueAreas::invoke
  )
    .onEach { Timber.d("port to logging# collectVenueAreasStream: Venue areas found") }
    .collect(VenueAreasAssignmentCollector)
