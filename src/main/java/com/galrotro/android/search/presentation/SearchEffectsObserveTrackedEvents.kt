/*
 * Streams the ids of tracked events into the search state. Each emitted batch is mapped through
 * toLegacyEventIdOrDefault and turned into a set, so ids that map to the same value appear once.
 */
package com.galrotro.android.search.presentation

import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

internal suspend fun SearchEffects.observeTrackedEvents(
    scope: CoroutineScope,
    dispatch: (SearchMessage) -> Unit,
): Job {
    // withIndex numbers the emissions, so the second message argument is true only for the first
    // batch (index 0) and false for every later update.
    return ((observeTrackedEvents as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository)
        .observeTrackedEventIds()
        .withIndex()
        .onEach { (index, events) ->
            dispatch(SearchMessage.TrackedEventIdsLoaded(events.map { it.toLegacyEventIdOrDefault() }.toSet(), index == 0))
        }
        .launchIn(scope)
}
