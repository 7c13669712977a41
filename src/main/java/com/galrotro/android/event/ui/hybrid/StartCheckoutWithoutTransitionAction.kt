/*
 * Starts checkout for one listing once the current sort is known, as a callable that returns the
 * Disposable for that wait. Invoking it takes the first sort from the listing filters controller
 * and derives a display orientation from the bottom sheet state. It then hands the listing, venue
 * config, map geometry, last access code and converted sort to the checkout controller.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
import com.galrotro.maps.model.response.MapGeometryResponse
import io.reactivex.disposables.Disposable

internal class StartCheckoutWithoutTransitionAction(
    private val fragment: HybridMapboxUiEventFragment,
    private val listing: Listing,
    private val config: VenueConfig,
    private val response: MapGeometryResponse
) : () -> Disposable {

    override fun invoke(): Disposable = fragment.listingFiltersController
        .currentSort()
        .take(1)
        .subscribe {
            // A COLLAPSED sheet reports HORIZONTAL; every other state reports VERTICAL.
            val displayOrientation = when (fragment.listingListBottomSheetBehavior.state) {
                HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED -> TsmEnumCheckoutListingsDisplayOrientation.HORIZONTAL
                else -> TsmEnumCheckoutListingsDisplayOrientation.VERTICAL
            }


            fragment.checkoutController.startCheckout(
                fragment,
                null,
                listing,
                config,
                response,
                requireNotNull(fragment.fragmentState).lastAccessCode,
                displayOrientation,
                it.toCheckoutSortType(),
            )
        }
}
