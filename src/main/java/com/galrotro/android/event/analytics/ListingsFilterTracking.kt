package com.galrotro.android.event.analytics

import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * @param controllerEventPredicate used to filter the inputs and [ListingFilters] emitted by the
 * [ListingFiltersController] so that only the emission corresponding to [filter] is counted
 *
 * @param visibleListingCountsFn calculates `num_listings` for the matching listings
 */
fun trackListingsFilter(
    tracker: ActionTracker,
    filter: TsmEventListingsFilter,
    controller: ListingFiltersController,
    visibleListingCountsFn: (FilteredListings) -> Maybe<Int>,
    controllerEventPredicate: (ListingsResponse, ListingFilters) -> Boolean
) {
    // Throws ClassCastException for any other controller implementation, because filterInputs is
    // only read from the Impl.
    val controllerImpl = controller as ListingFiltersControllerImpl
    // Takes only the first matching input, then the first filtered state after it.
    controllerImpl.filterInputs
        .filter { (_, listingsAndFilters) -> controllerEventPredicate(listingsAndFilters.first.first, listingsAndFilters.second) }
        .firstElement()
        .flatMap { controller.filtered().firstElement() }
        .filter {
            // Loading or failed states and a Success for other filters leave the Maybe empty, so
            // the filter is tracked without num_listings.
            it is ListingFiltersController.State.Success &&
                controllerEventPredicate(
                    it.listings.listingsResponse,
                    it.listings.listingFilters
                )
        }
        .map { (it as ListingFiltersController.State.Success).listings.filteredListings }
        .flatMap { visibleListingCountsFn(it) }
        .timeout(10, TimeUnit.SECONDS, Schedulers.computation())
        .map { filter.apply { num_listings = it.toLong() } }
        // Emit the original [filter] if no matching listings were counted
        .defaultIfEmpty(filter)
        // On timeout or error the original [filter] is tracked as well
        .subscribe(tracker::track) { tracker.track(filter) }
}

/**
 * Tracks the price filter with the range the filters hold now; num_listings is counted once a pass
 * has run with that range.
 */
fun ListingFiltersAnalytics.trackPriceFilterChanged(analytics: EventAnalyticsImpl, event: Event) {
    listingFiltersController.prices()
        .firstElement()
        .subscribe { prices ->
            analytics.onListingsFiltered(
                TsmEventListingsFilter(
                    false,
                    event.id,
                    TsmEnumEventListingsFilterType.PRICE,
                    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL,
                ).apply {
                    price_lower = prices.min
                    price_upper = prices.max
                },
                shouldTrack = { it.prices == prices },
            )
        }
}
