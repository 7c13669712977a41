/*
 * Two function objects record filter changes made in the filter and sort modal. Each is invoked
 * with the event and the new on/off value of its toggle. It builds a TsmEventListingsFilter tagged
 * with the filter type, sets the choice field from the toggle, and passes it to
 * trackListingsFilter. That call waits for the controller pass that applied the change, adds the
 * visible listing count, and tracks the filter even when no count arrives.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.java.tracker.TsmEnumEventListingsDeliveryMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter

// tracks changes to the e-tickets filter
class ListingFiltersFilterAction(
    private val analytics: ListingFiltersAnalytics
) : Function1<Pair<Event, Boolean>, Unit> {
    /**
     * Destructures the pair as (event, newValue). Only event.id is copied into the tracked filter.
     */
    override operator fun invoke(values: Pair<Event, Boolean>) {
        values
            .let { (event, newValue) ->
                val filter = TsmEventListingsFilter(
                    false,
                    event.id,
                    TsmEnumEventListingsFilterType.DELIVERY_METHOD,
                    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
                ).apply {
                    // A true toggle limits delivery to e-tickets. Turning it off records ALL,
                    // meaning no delivery restriction, rather than a non-e-ticket choice.
                    delivery_method = if (newValue) {
                        TsmEnumEventListingsDeliveryMethod.ETICKET
                    } else {
                        TsmEnumEventListingsDeliveryMethod.ALL
                    }
                }

                // The predicate ignores the response and matches only a controller pass whose
                // eTickets flag equals newValue. For example, switching on skips any earlier pass
                // that still has eTickets false, so num_listings reflects the new filter.
                trackListingsFilter(
                    tracker = analytics.actionTracker,
                    filter = filter,
                    controller = analytics.listingFiltersController,
                    visibleListingCountsFn = analytics.visibleListingCounts::countOf,
                    controllerEventPredicate = { response: ListingsResponse, filters: ListingFilters ->
                        filters.eTickets == newValue
                    }
                )
            }
    }
}

// tracks changes to the promo code filter
class ListingFiltersPromoCodeAction(
    private val analytics: ListingFiltersAnalytics
) : Function1<Pair<Event, Boolean>, Unit> {
    override operator fun invoke(values: Pair<Event, Boolean>) {
        values
            .let { (event, newValue) ->
                val filter = TsmEventListingsFilter(
                    false,
                    event.id,
                    TsmEnumEventListingsFilterType.PROMOCODE,
                    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
                ).apply {
                    // True records that only promo-code listings are wanted. False records ALL.
                    promocode_choice = if (newValue) {
                        TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY
                    } else {
                        TsmEnumEventListingsPromocodeChoice.ALL
                    }
                }

                // Matches only the controller pass whose promoCode flag equals newValue, so the
                // count comes from the filtered state after this toggle.
                trackListingsFilter(
                    tracker = analytics.actionTracker,
                    filter = filter,
                    controller = analytics.listingFiltersController,
                    visibleListingCountsFn = analytics.visibleListingCounts::countOf,
                    controllerEventPredicate = { response: ListingsResponse, filters: ListingFilters ->
                        filters.promoCode == newValue
                    }
                )
            }
    }
}
