/*
 * Passes the tracked event IDs from the tracking repository to the list as a message that holds
 * legacy event IDs.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Reaches the repository by casting effects to TrackingService and
 * GalroTroEventTrackingRepository; any other type throws ClassCastException. IDs with no legacy
 * form are dropped, and the Set removes duplicates.
 */
internal suspend fun CoroutineScope.observeTrackedEventsMessages(
    effects: BrowseListEffects,
    dispatch: (Message) -> Unit,
) = ((effects.observeTrackedEventsLogic as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository)
    .observeTrackedEventIds()
    .onEach { ids -> dispatch(Message.OnTrackedEventsChanged(ids.mapNotNull { it.toLegacyEventIdOrNull() }.toSet())) }
    .launchIn(this)
