package com.galrotro.android.venue.presentation

/**
 * Fetch configurations for a venue and dispatch typed result via [send].
 */
internal suspend fun loadVenueConfigs(
    effects: VenueEffects,
    venueId: Long,
    send: (Message) -> Unit,
) {
    // Failure detail is discarded, and only OnVenueConfigsLoadError is sent.
    effects.getVenueConfigs.getVenueConfigsByVenueId(venueId).fold(
        ifLeft = { _ -> send(Message.OnVenueConfigsLoadError) },
        ifRight = { configs -> send(Message.OnVenueConfigsLoaded(configs)) },
    )
}
