/*
 * Builds analytics events for the listing filter modal's price range, fee display and resale
 * toggles. Each function creates a TsmEventListingsFilter for the event with origin
 * FILTER_SORT_MODAL and sets the one choice field that changed. It then passes that filter to
 * analytics.onListingsFiltered with a lambda that compares the active filter state against the
 * values just chosen. The fee toggle also sends a separate TsmEventFeeSelect through the action
 * tracker. The class is abstract and has only companion members, so callers use the static
 * functions without an instance.
 */
package com.galrotro.android.event.ui.listing.filters

import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.pricegraph.PriceGraphController

abstract class ListingFiltersTracking {
    companion object {
        @JvmStatic
        fun trackPriceFiltered(
            analytics: EventAnalyticsImpl,
            tapped: TsmEnumEventListingsPriceFilterChoice,
            currentFilterValues: PriceGraphController.CurrentValuesOutput,
            event: Event
        ) {
            val tsmEventListingsFilter = TsmEventListingsFilter(
                false,
                event.id,
                TsmEnumEventListingsFilterType.PRICE,
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            )

            // Records which price control was tapped, together with the min and max prices the
            // graph currently shows.
            tsmEventListingsFilter.price_filter_choice = tapped
            tsmEventListingsFilter.price_lower = currentFilterValues.currentMinPrice
            tsmEventListingsFilter.price_upper = currentFilterValues.currentMaxPrice

            analytics.onListingsFiltered(tsmEventListingsFilter) { activeFiltersStateFlow ->
                // An unset bound matches when the seekbar sits at its end
                val min = activeFiltersStateFlow.prices.min
                val max = activeFiltersStateFlow.prices.max
                (if (min != null) {
                    // For example, a state min of 20 and a current min price of 20 compare as 0,
                    // so this side yields true.
                    min.compareTo(currentFilterValues.currentMinPrice) == 0
                } else {
                    // With no min in the state, a seekbar min of 0.0 yields true, while 0.2 yields
                    // false.
                    currentFilterValues.currentSeekbarMin == 0.0
                }) &&
                    (if (max != null) {
                        max.compareTo(currentFilterValues.currentMaxPrice) == 0
                    } else {
                        // The whole lambda is true only when both bounds match. For example, a
                        // null max with a seekbar max of 1.0 plus a matching min yields true.
                        currentFilterValues.currentSeekbarMax == 1.0
                    })
            }
        }

        @JvmStatic
        fun trackPricingToggled(
            analytics: EventAnalyticsImpl,
            fullPricingActive: Boolean,
            event: Event,
            uiOrigin: TsmEnumEventFeeUiOrigin
        ) {
            // The fee toggle reuses the PRICE filter type and sets only fee_choice, not the price
            // fields.
            val tsmEventListingsFilter = TsmEventListingsFilter(
                false,
                event.id,
                TsmEnumEventListingsFilterType.PRICE,
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            )

            tsmEventListingsFilter.fee_choice = if (fullPricingActive) {
                TsmEnumEventListingsFeeChoice.SHOW_FEES
            } else {
                TsmEnumEventListingsFeeChoice.HIDE_FEES
            }

            analytics.onListingsFiltered(tsmEventListingsFilter) { activeFiltersStateFlow ->
                activeFiltersStateFlow.fullPricingActive == fullPricingActive
            }

            // This event is built and sent directly through actionTracker, separately from the
            // listings filter above.
            val tsmEventFeeSelect = TsmEventFeeSelect(
                event.id,
                if (fullPricingActive) {
                    TsmEnumEventFeeFeeChoice.SHOW_FEES
                } else {
                    TsmEnumEventFeeFeeChoice.HIDE_FEES
                }
            )
            // Unlike the listings filter, whose origin is fixed to FILTER_SORT_MODAL, this origin
            // comes from the caller.
            tsmEventFeeSelect.ui_origin = uiOrigin
            analytics.actionTracker.track(tsmEventFeeSelect)
        }

        @JvmStatic
        fun trackResaleToggled(
            analytics: EventAnalyticsImpl,
            resaleActive: Boolean,
            event: Event
        ) {
            val tsmEventListingsFilter = TsmEventListingsFilter(
                false,
                event.id,
                TsmEnumEventListingsFilterType.PRIMARY_RESALE,
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            )

            // resaleActive true maps to PRIMARY_AND_OFFICIAL_RESALE, and false maps to
            // PRIMARY_ONLY.
            tsmEventListingsFilter.primary_resale_choice = if (resaleActive) {
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
            } else {
                TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
            }

            // The lambda is true when the state's includeResale equals the toggled value.
            analytics.onListingsFiltered(tsmEventListingsFilter) { activeFiltersStateFlow ->
                activeFiltersStateFlow.includeResale == resaleActive
            }
        }
    }
}
