package com.galrotro.contract.navigation

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.venue.Venue

interface ViewFromSeatNavigable : Navigable {
    /**
     * Takes the seat view image url with the whole listing and the venue, which may be absent.
     */
    fun navigateToViewFromSeat(
        imageUrl: String,
        listing: Listing,
        venue: Venue?,
    )
}
