package com.galrotro.android.venue.presentation

/**
 * Fetch popular events for a venue and dispatch typed result via [send].
 */
internal suspend fun loadPopularEvents(
    effects: VenueEffects,
    venueId: Long,
    send: (Message) -> Unit,
) {
    // Failure detail is dropped, and a separate OnPopularEventsLoadError message is sent instead.
    effects.getVenuePopularEvents.getPopularEventsByVenueId(venueId).fold(
        ifLeft = { _ -> send(Message.OnPopularEventsLoadError) },
        ifRight = { events -> send(Message.OnPopularEventsLoaded(events)) },
    )
}
