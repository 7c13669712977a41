/*
 * Starts checkout for one listing. It waits for the event, the listings, the filter quantity, the
 * pricing option and the filtered listings, then hands the first complete set to
 * StartCheckoutCombineLatest, which navigates to the listing detail. The controller passes itself
 * in so that the combiner can reach its navigator and experiment lookup.
 */
package com.galrotro.android.legacy.checkout

import android.app.Activity
import androidx.fragment.app.Fragment
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.CheckoutController
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.navigation.utils.ActivitySafeNavigator
import io.reactivex.Observable
import kotlinx.coroutines.rx2.asObservable

class ListingsCheckoutControllerImpl(
    val listingController: ListingDataController,
    val listingFiltersController: ListingFiltersController,
    val eventExtraHandler: EventExtraHandler,
    val listingSortOptions: ListingSortOptions,
    val navigator: ActivitySafeNavigator,
    val getExperimentAssignment: GetExperimentAssignmentLogic,
    logic: DetermineListingMarketIntelLogic,
) : CheckoutController {

    fun startCheckout(
        fragment: Fragment?,
        activity: Activity?,
        listing: Listing?,
        venueConfig: VenueConfig?,
        mapGeometry: MapGeometryResponse?,
        accessCode: String?,
        isSingleSectionSelectedOnMap: Boolean,
        venueArea: String?,
        isSellerMode: Boolean,
    ) {
        // At least one caller context is required. With both null this throws
        // IllegalStateException before any stream is touched.
        if (fragment == null && activity == null) {
            error("Must be called from a Fragment or Activity")
        }

        // A quantity of 0 means none was chosen and falls back to the listing's smallest split, or 1
        // without one. Example: 0 with splits [2, 4] gives 2.
        val numTickets = listingFiltersController.numTickets()
            .map { quantity -> if (quantity == 0L) listing?.splits?.minOrNull() ?: 1L else quantity }
            .take(1)
        // Only the first pricing option counts, matching the single quantity taken above.
        val pricingOption = listingFiltersController.pricingOption()
            .take(1)
        val eventObservable = eventExtraHandler.event()
            .toObservable()
        val listings = listingController.listings()
            .asObservable()
        // The combiner never reads this value. It only delays checkout until the filtered listings
        // have emitted.
        val filteredListings = listingFiltersController.filteredListings()

        // combineLatest emits only once all five sources have emitted, in the argument order the
        // combiner's casts expect: event, listings response, Long quantity, pricing option. If a
        // source completes without emitting, no combination occurs and singleOrError signals
        // NoSuchElementException.
        Observable
            .combineLatest(
                eventObservable,
                listings,
                numTickets,
                pricingOption,
                filteredListings,
                StartCheckoutCombineLatest<Any, Any, Any, Any, Any, Unit>(
                    listing = listing,
                    isSellerMode = isSellerMode,
                    accessCode = accessCode,
                    mapGeometry = mapGeometry,
                    venueArea = venueArea,
                    venueConfig = venueConfig,
                    isSingleSectionSelectedOnMap = isSingleSectionSelectedOnMap,
                    controller = this,
                ),
            )
            .take(1)
            .singleOrError()
            .doOnError {
                // Errors, including that empty case, are rethrown here as an IllegalStateException
                // carrying the original error's text.
                error(it)
            }
            .subscribe()
    }
}
