package com.galrotro.android.venue.presentation

import kotlinx.coroutines.CoroutineScope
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
