package com.galrotro.android.venue.presentation

/**
 * Fetch the given page of events for a venue and dispatch the result via [send].
 */
internal suspend fun loadMoreEvents(
    effects: VenueEffects,
    venueId: Long,
    page: Int,
    send: (Message) -> Unit,
) {
    // Failure sends the same OnEventsLoadError as the first-page load. Success sends
    // OnMoreEventsLoaded instead.
    effects.getVenueEvents.getEventsByVenueId(venueId, page).fold(
        ifLeft = { _ -> send(Message.OnEventsLoadError) },
        ifRight = { events -> send(Message.OnMoreEventsLoaded(events)) },
    )
}
