/*
 * Waits for a user to log in, then on each login forces a blocking tracking sync on the IO
 * dispatcher and reads this venue's tracking status once, reporting it through onMessage. The sync
 * finishes before the status is read, so the read sees synced data.
 */
package com.galrotro.android.venue.presentation

import arrow.core.Either
import com.galrotro.tracking.core.model.TrackingStatus
import com.galrotro.tracking.data.repository.GalroTroVenueTrackingRepository
import com.galrotro.tracking.data.service.TrackingService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * User logs in (or signs up).
 * After login, a blocking tracking sync is forced and the venue's tracking status is refreshed.
 */
internal class ObserveLoginAndRefreshTracking(
    private val effects: VenueEffects,
    private val venueId: Long,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(onMessage: (Message) -> Unit) {
        // Mapping to a Boolean and dropping repeats gives one true per change from no user to a
        // user, so null, A, B, null, C triggers two syncs.
        effects.observeAuthUserLogic()
            .map { it != null }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                // syncBlocking holds its thread, so it runs on the IO dispatcher rather than the
                // caller's.
                withContext(effects.ioDispatcher) {
                    effects.syncTracking.syncBlocking()
                }

                // Only the first emission is taken, and it is null if the flow completes without
                // emitting.
                val trackingStatusResult =
                    ((effects.observeVenueTrackingStatusLogic as TrackingService).venueTrackingRepository as GalroTroVenueTrackingRepository)
                        .observeTrackingStatusById(venueId)
                        .firstOrNull()
                when (trackingStatusResult) {
                    is Either.Right -> {
                        // TRACKED gives true, and every other status gives false.
                        onMessage(
                            Message.OnTrackingStatusUpdated(
                                trackingStatusResult.b == TrackingStatus.TRACKED,
                            )
                        )
                    }
                    is Either.Left -> {
                        // observation failures are ignored
                    }
                    // An empty status flow sends no message.
                    null -> Unit
                }
            }
    }
}
