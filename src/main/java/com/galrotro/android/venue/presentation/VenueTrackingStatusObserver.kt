package com.galrotro.android.venue.presentation

import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VenueTrackingStatusObserver(private val effects: VenueEffects, private val venueId: Long) {
    /**
     * Requires the logic to be a TrackingService backed by a GalroTroVenueTrackingRepository, or
     * the casts throw. Returns at once with the collecting job; any status other than TRACKED is
     * sent as false.
     */
    suspend operator fun invoke(scope: CoroutineScope, send: (Message.OnTrackingStatusUpdated) -> Unit) = ((effects.observeVenueTrackingStatusLogic as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository)
        .observeTrackingStatusById(venueId)
        .onEach { either ->
            either.fold(
                // Observation failures are ignored
                ifLeft = {},
                ifRight = { status ->
                    send(
                        Message.OnTrackingStatusUpdated(status == TrackingStatus.TRACKED),
                    )
                },
            )
        }
        .launchIn(scope)
}
