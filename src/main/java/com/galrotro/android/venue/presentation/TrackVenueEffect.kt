package com.galrotro.android.venue.presentation

import arrow.core.Some
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService

/**
 * trackVenueLogic must be a TrackingService holding a GalroTroVenueTrackingRepository, or these
 * casts throw ClassCastException before anything is saved.
 */
internal suspend fun VenueEffects.trackVenueEffect(venue: Venue, dispatcher: (Message) -> Unit) {
    val saveResult = ((trackVenueLogic as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository).saveTrackingStatus(
        venue,
        TrackingStatus.TRACKED
    )

    // If failure, revert views back and show error
    if (saveResult is Some) {
        // False restores the untracked state; a None result dispatches nothing.
        dispatcher(Message.OnTrackingStatusUpdated(false))
        dispatcher(Message.OnTrackingError(TrackingError.VenueTracking(venue.name)))
    }
}
