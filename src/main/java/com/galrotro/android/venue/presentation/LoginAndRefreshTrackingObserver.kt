package com.galrotro.android.venue.presentation

import arrow.core.Either
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Observes a user's auth status and refetches the tracking status to see if it has changed.
 */
internal class LoginAndRefreshTrackingObserver(
    private val effects: VenueEffects,
    private val venueId: Long,
) {
    /**
     * Mapping to a boolean and dropping repeats means refetching happens only on a change to
     * logged in, not on every emission for the same user. Suspends until the auth flow completes.
     */
    suspend operator fun invoke(scope: CoroutineScope, send: (Message.OnTrackingStatusUpdated) -> Unit) = effects.observeAuthUserLogic()
        .map { it != null }
        .distinctUntilChanged()
        // Only react once the user is logged in
        .filter { isLoggedIn -> isLoggedIn }
        .collect(trackingCollector(effects, venueId, send))
}

/**
 * On each login, forces a blocking tracking sync on the IO dispatcher, then reads the venue's
 * tracking status once; a Left or empty result sends nothing.
 */
private fun trackingCollector(
    effects: VenueEffects,
    venueId: Long,
    send: (Message.OnTrackingStatusUpdated) -> Unit,
): FlowCollector<Boolean> = FlowCollector {
    withContext(effects.ioDispatcher) {
        effects.syncTracking.syncBlocking()
    }
    val status = ((effects.observeVenueTrackingStatusLogic as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository)
        .observeTrackingStatusById(venueId)
        .firstOrNull()
    if (status is Either.Right) {
        send(Message.OnTrackingStatusUpdated(status.b == TrackingStatus.TRACKED))
    }
}
