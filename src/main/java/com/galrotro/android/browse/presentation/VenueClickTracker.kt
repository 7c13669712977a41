package com.galrotro.android.browse.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * Fired when a venue card is clicked.
 */
public interface VenueClickTracker<M> {

    /**
     * Distance and capacity may be null when unknown.
     */
    public fun trackVenueClicked(
        venueId: String,
        rank: Long,
        venueName: String,
        city: String,
        state: String,
        country: String,
        slug: String,
        distance: Long?,
        capacity: Long?,
        listItemViewport: ItemViewport,
    ): suspend CoroutineScope.((M) -> Unit) -> Unit
}
