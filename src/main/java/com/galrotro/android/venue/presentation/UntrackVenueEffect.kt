package com.galrotro.android.venue.presentation

import arrow.core.Some
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

internal suspend fun VenueEffects.untrackVenueEffect(venue: Venue, dispatcher: (Message) -> Unit) {
    // untrackVenueLogic must be a TrackingService holding a GalroTroVenueTrackingRepository, or
    // these casts throw ClassCastException before anything is saved.
    val saveResult = ((untrackVenueLogic as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository).saveTrackingStatus(
        venue,
        TrackingStatus.NOT_TRACKED
    )

    // If failure, revert views back and show error
    if (saveResult is Some) {
        // True restores the tracked state; a None result dispatches nothing.
        dispatcher(Message.OnTrackingStatusUpdated(true))
        dispatcher(Message.OnTrackingError(TrackingError.VenueTracking(venue.name)))
    }
}
