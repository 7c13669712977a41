/*
 * Starts a long-running collection of one event's tracking status in the given scope and
 * dispatches an update message for each successful status the flow emits. Unlike a one-shot read,
 * it keeps dispatching until the returned Job or the scope is cancelled, and the function returns
 * as soon as collection is launched.
 */
package com.galrotro.android.venue.presentation

import arrow.core.Either
import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun VenueEffects.observeEventTrackingStatus(
    scope: CoroutineScope,
    dispatch: (Message.OnEventTrackingStatusUpdated) -> Unit,
    event: Event
): Job {
    // Both casts throw unless the logic is a TrackingService backed by a
    // GalroTroEventTrackingRepository.
    return ((observeEventTrackingStatusLogic as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository)
        .observeTrackingStatusById(eventId = event.id)
        .onEach { either ->
            when (either) {
                is Either.Right -> dispatch(
                    Message.OnEventTrackingStatusUpdated(
                        eventId = event.id,
                        isTracking = either.b == TrackingStatus.TRACKED
                    )
                )

                is Either.Left -> Unit
            }
        }
        .launchIn(scope)
}
