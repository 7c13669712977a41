/*
 * Handles one kind of filter change from the filters modal, chosen by a mode byte fixed at
 * construction. In mode 0 the value is the all-in pricing toggle, which is tracked and then turned
 * into a pricing option. In any other mode the value is a ticket count, which is reported to
 * analytics as a quantity filter and then set on the filters controller. The untyped value is cast
 * to the type its mode expects, so a mismatched or null value throws ClassCastException or
 * NullPointerException.
 */
package com.galrotro.android.event.ui.listing.filters

import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter

/**
 * Handles a filter change from the filters modal.
 *
 * @param mode 0 for the all-in pricing toggle (Boolean), any other value for the ticket quantity (Long)
 */
class FilterChangeAction(
    private val impl: EventAnalyticsImpl,
    private val event: Event,
    private val dependencies: ComposeListingFiltersController.Dependencies,
    private val mode: Byte
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode.toInt()) {
            0 -> {
                // true selects PricingOption.AIP and false selects BASE; tracking runs before the
                // controller changes.
                val pricing = value as Boolean
                ListingFiltersTracking.trackPricingToggled(
                    impl,
                    pricing,
                    event,
                    TsmEnumEventFeeUiOrigin.FILTER_MODAL
                )
                dependencies.filtersController.setPricingOption(
                    if (pricing) {
                        PricingOption.AIP
                    } else {
                        PricingOption.BASE
                    }
                )
            }
            else -> {
                // The value must be a boxed Long; an Int or a null fails this cast.
                val numTickets = value as Long
                // For example, 4L narrows to 4 and is widened back to 4L for both the filter and
                // the predicate.
                val quantity = numTickets.toInt()
                val filter = TsmEventListingsFilter(
                    false,
                    event.id,
                    TsmEnumEventListingsFilterType.QUANTITY,
                    TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
                )
                // The quantity is assigned after construction and before the filter is reported.
                filter.quantity = quantity.toLong()
                // The predicate matches filters whose quantity equals this change. The controller
                // then receives the original Long, not the narrowed value.
                impl.onListingsFiltered(filter) { it.quantity == quantity.toLong() }
                (dependencies.filtersController as ListingFiltersControllerImpl).setNumTickets(numTickets)
            }
        }
    }
}
