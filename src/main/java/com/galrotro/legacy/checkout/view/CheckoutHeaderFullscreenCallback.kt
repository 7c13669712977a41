/*
 * Handles a fullscreen click on the checkout header by opening the view-from-seat screen for the
 * listing and venue.
 */
package com.galrotro.legacy.checkout.view

internal class CheckoutHeaderFullscreenCallback(private val fragment: LegacyCheckoutFragment) : BaseCheckoutHeaderView.Callback {
    override fun onClickFullscreen(transitionName: String) = with(fragment) {
        // Clicks are ignored unless the event's taxonomy type enables the checkout header.
        if (checkoutInteractor.initialData.event.taxonomyType.showCheckoutHeader) {
            requireNavigation().viewFromSeat.navigateToViewFromSeat(
                transitionName,
                checkoutInteractor.initialData.listing,
                checkoutInteractor.initialData.event.venue
            )
        }
    }
}
