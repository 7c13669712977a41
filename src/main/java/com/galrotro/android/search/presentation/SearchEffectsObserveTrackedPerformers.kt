/*
 * Streams tracked performer ids from the performer tracking repository into
 * TrackedPerformerIdsLoaded messages and passes each batch on unchanged. The observation keeps
 * running in the given scope until the returned Job is cancelled.
 */
package com.galrotro.android.search.presentation

import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

internal suspend fun SearchEffects.observeTrackedPerformers(
    scope: CoroutineScope,
    dispatch: (SearchMessage) -> Unit,
): Job {
    // The chained casts require a TrackingService backed by GalroTroPerformerTrackingRepository.
    // index == 0 flags only the first emission, so the first message carries true and every later
    // one false.
    return ((observeTrackedPerformers as TrackingService).performerTrackingRepository as GalroTroPerformerTrackingRepository)
        .observeTrackedPerformerIds()
        .withIndex()
        .onEach { (index, performers) ->
            dispatch(SearchMessage.TrackedPerformerIdsLoaded(performers, index == 0))
        }
        .launchIn(scope)
}
