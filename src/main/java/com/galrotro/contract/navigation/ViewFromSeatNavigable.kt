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

    /**
     * The same navigation for a caller holding the domain model of the listing.
     */
    fun navigateToViewFromSeat(
        imageUrl: String,
        listing: com.galrotro.domain.common.model.listings.Listing,
        venue: Venue?,
    )
}
