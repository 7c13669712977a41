package com.galrotro.contract.navigation

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.venue.Venue

interface ViewFromSeatNavigable : Navigable {
    /**
     * Takes the whole listing and venue objects, with the event given only by id.
     */
    fun navigateToViewFromSeat(
        eventId: String,
        listing: Listing,
        venue: Venue,
    )
}
