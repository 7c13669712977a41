/*
 * Sends one click analytic for a tapped listing. It waits for both the current pricing option and
 * the event, uses only the first pair, and computes the listing's display price for that event. It
 * then builds a TsmEventListingClick with seat-view, seat-detail, inventory-type, section and row
 * data, adds the marquee fields, and tracks it. The coroutine runs in the fragment's
 * lifecycleScope.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import com.galrotro.android.event.analytics.toTsmEnumEventListingInventoryType
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEventListingClick
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * combine emits only after both sources have produced a value, so nothing is tracked before a
 * pricing option and an event exist. take(1) ends collection after the first pair, so later
 * pricing or event emissions never send extra clicks for the same tap.
 */
internal fun MapboxUiEventFragment.collectListingClick(listing: Listing) = lifecycleScope.launch {
    combine(
        listingFiltersController.pricingOption().asFlow(),
        mapDataController.event().toObservable().asFlow()
    ) { pricingOption, event ->
        pricingOption to event
    }
        .take(1)
        .collect { (pricingOption, event) ->
            val displayPriceForEvent =
                getListingDisplayPriceForEvent.invoke(
                    listing,
                    event
                )

            // toLong() drops any fractional part of the display price, so 49.99 is reported as 49; with no
            // display price none is reported.
            val analytic = displayPriceForEvent?.toLong().let { listPrice ->
                TsmEventListingClick(
                    listPrice,
                    event.id,
                    false,
                    listing.seatViews.highestAvailable() != null,
                    listing.seatDetails.isNotNullOrEmpty(),
                    listing.priceType?.packagePriceType.toTsmEnumEventListingInventoryType(),
                    false,
                    listing.id
                ).apply {
                    // Section and row stay null when the listing has no map key.
                    section = listing.mapKey?.section
                    row = listing.mapKey?.row
                }
            }

            // The safe cast gives null for any other kind of market-intel props, so
            // strikethrough_price is set only for marquee-mode prices.
            val marketIntelProps = listing.marketIntelProps as? MarqueeModePrices

            analytic.apply {
                is_marquee_eligible = listing.marqueeModeEnabled
                is_marquee_active = listing.marketIntelProps is MarqueeModePrices

                marketIntelProps?.let {
                    // BASE picks the base price; every other pricing option picks the all-in
                    // price.
                    val isListPrice = (pricingOption == PricingOption.BASE)
                    strikethrough_price = if (isListPrice) {
                        it.displayBasePrice
                    } else {
                        it.displayAllInPrice
                    }
                }
            }

            eventAnalytics.actionTracker.track(analytic)
        }
}
