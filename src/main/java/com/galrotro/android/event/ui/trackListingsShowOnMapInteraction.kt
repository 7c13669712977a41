/*
 * Reports the most recently shown listings as shown through map interaction, together with the
 * current count of unselected listings.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod

internal fun EventUiPresentation.trackListingsShowOnMapInteraction() {
    val numUnselectedListings = this.numUnselectedListings

    // If no listings have been shown yet, the function returns and nothing is tracked.
    val latestShownListings = this.lastShownListings ?: return
    trackListingsShow(
        listings = latestShownListings,
        method = TsmEnumEventListingsShowMethod.MAP_INTERACTION,
        numUnselectedListings = numUnselectedListings,
    )
}
