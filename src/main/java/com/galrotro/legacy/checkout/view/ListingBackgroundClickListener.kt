/*
 * Click handler for the listing background that opens the view-from-seat screen with the
 * background's current image URL and the initial listing and venue.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView

internal class ListingBackgroundClickListener(
    private val listingBackground: LegacyListingBackgroundView,
    private val fragment: LegacyCheckoutFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // When no current image URL is available, the click does nothing.
        listingBackground.currentImageUrl()?.let { imageUrl ->
            fragment.requireNavigation().viewFromSeat.navigateToViewFromSeat(
                imageUrl = imageUrl,
                listing = fragment.checkoutInteractor.initialData.listing,
                venue = fragment.checkoutInteractor.initialData.event.venue
            )
        }
    }
}
