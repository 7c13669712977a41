package com.galrotro.android.venue.presentation

/**
 * Fetch a venue by [id] and dispatch the typed result via [send].
 */
internal suspend fun loadVenueById(
    effects: VenueEffects,
    id: Long,
    send: (Message) -> Unit,
) {
    // Unlike the event loads, the failure is passed on inside OnLoadError rather than discarded.
    effects.getVenueById.getVenueById(id).fold(
        ifLeft = { failure -> send(Message.OnLoadError(failure)) },
        ifRight = { venue -> send(Message.OnVenueLoaded(venue)) },
    )
}
