/*
 * Streams tracked venue ids from the venue tracking repository into TrackedVenueIdsLoaded messages
 * and passes each batch on unchanged. The observation keeps running in the given scope until the
 * returned Job is cancelled.
 */
package com.galrotro.android.search.presentation

import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

internal suspend fun SearchEffects.observeTrackedVenues(
    scope: CoroutineScope,
    dispatch: (SearchMessage) -> Unit,
): Job {
    // The chained casts require a TrackingService backed by GalroTroVenueTrackingRepository. index
    // == 0 is true only for the first emission and false for every later update.
    return ((observeTrackedVenues as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository)
        .observeTrackedVenueIds()
        .withIndex()
        .onEach { (index, eventIds) ->
            dispatch(SearchMessage.TrackedVenueIdsLoaded(eventIds, index == 0))
        }
        .launchIn(scope)
}
