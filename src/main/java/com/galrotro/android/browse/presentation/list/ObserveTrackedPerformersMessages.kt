/*
 * Passes each set of tracked performer IDs from the tracking repository to the list as a message,
 * without changing it.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.tracking.data.repository.GalroTroPerformerTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Casts effects down to GalroTroPerformerTrackingRepository and throws ClassCastException for any
 * other type. There is no distinctUntilChanged, so every repeated ID set is sent again.
 */
internal suspend fun CoroutineScope.observeTrackedPerformersMessages(
    effects: BrowseListEffects,
    dispatch: (Message) -> Unit,
) = ((effects.observeTrackedPerformersLogic as TrackingService).performerTrackingRepository as GalroTroPerformerTrackingRepository)
    .observeTrackedPerformerIds()
    .onEach { dispatch(Message.OnTrackedPerformersChanged(it)) }
    .launchIn(this)
