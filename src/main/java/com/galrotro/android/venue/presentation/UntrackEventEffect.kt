package com.galrotro.android.venue.presentation

import arrow.core.Some
import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroEventTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

internal suspend fun VenueEffects.untrackEventEffect(event: Event, dispatcher: (Message) -> Unit) {
    // untrackEventLogic must be a TrackingService holding a GalroTroEventTrackingRepository, or
    // these casts throw ClassCastException before anything is saved.
    val saveResult = ((untrackEventLogic as TrackingService).eventTrackingRepository as GalroTroEventTrackingRepository).saveTrackingStatus(
        event,
        TrackingStatus.NOT_TRACKED
    )

    // If failure, revert views back and show error
    if (saveResult is Some) {
        dispatcher(Message.OnEventTrackingStatusUpdated(eventId = event.id, isTracking = true))
        // A null shortTitle becomes an empty string in the error.
        dispatcher(Message.OnTrackingError(TrackingError.EventTracking(event, event.shortTitle ?: "")))
    }
}
