package com.galrotro.android.venue.presentation

/**
 * Fetch a venue by [slug] and dispatch the typed result via [send].
 */
internal suspend fun loadVenueBySlug(
    effects: VenueEffects,
    slug: String,
    send: (Message) -> Unit,
) {
    // Uses the same messages as loadVenueById, so results don't say which lookup produced them.
    effects.getVenueBySlug.getVenueBySlug(slug).fold(
        ifLeft = { failure -> send(Message.OnLoadError(failure)) },
        ifRight = { venue -> send(Message.OnVenueLoaded(venue)) },
    )
}
