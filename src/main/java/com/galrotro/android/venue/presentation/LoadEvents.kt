package com.galrotro.android.venue.presentation

/**
 * Fetch the first page of events for a venue and dispatch the typed result via [send].
 */
internal suspend fun loadEvents(
    effects: VenueEffects,
    venueId: Long,
    send: (Message) -> Unit,
) {
    // Page is fixed at 1. The failure value is discarded and only OnEventsLoadError is sent.
    effects.getVenueEvents.getEventsByVenueId(venueId, 1).fold(
        ifLeft = { _ -> send(Message.OnEventsLoadError) },
        ifRight = { events -> send(Message.OnEventsLoaded(events)) },
    )
}
