/*
 * Sends listing filter and sort analytics for an event by building one tracker object per change,
 * or two for a pricing change, and passing it to actionTracker. The filter methods share
 * filterChange, which fixes the filter type and origin; each method then sets only the field for
 * its own filter. The event stream comes lazily from the SingleJust passed in. The companion
 * numVisibleListings supplies a listing count, which the reference classes and
 * GaListingFiltersAnalyticsLambda1 hand to trackListingsFilter together with
 * listingFiltersController.
 */
package com.galrotro.android.event.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.coroutines.core.ComponentScope
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventFeeFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsDeliveryMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventFeeSelect
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventListingsSort
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice

import io.reactivex.Flowable
import io.reactivex.internal.operators.maybe.MaybeJust
import io.reactivex.internal.operators.single.SingleJust

class GaListingFiltersAnalytics(
    just: SingleJust<*>,
    val listingFiltersController: ListingFiltersController,
    val actionTracker: Analytics,
    val componentScope: ComponentScope
) {
    /**
     * Built on the first read of event and reused after that. Kotlin's lazy is synchronized by
     * default, so concurrent first reads still convert the single only once.
     */
    private val eventDelegate: Lazy<Any?> = lazy { just.toFlowable() }

    /**
     * Type erasure means this cast is not checked at runtime. An item that is not an Event fails
     * only where a subscriber uses it.
     */
    @Suppress("UNCHECKED_CAST")
    val event: Flowable<Event>
        get() = eventDelegate.value as Flowable<Event>

    // Each change below is sent as the filter sort modal's event, the same way the legacy filters
    // analytics sends it.

    fun trackSortChanged(event: Event, sort: ListingSortMethod) {
        // Sorting has its own event type and carries the sort's serializedName, so it bypasses
        // filterChange.
        actionTracker.track(
            TsmEventListingsSort(event.id, sort.serializedName, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL)
        )
    }

    fun trackETicketsChanged(event: Event, eTicketsOnly: Boolean) {
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.DELIVERY_METHOD).apply {
                // true maps to ETICKET and false to ALL, so switching the toggle off is reported
                // as no delivery restriction.
                delivery_method = if (eTicketsOnly) {
                    TsmEnumEventListingsDeliveryMethod.ETICKET
                } else {
                    TsmEnumEventListingsDeliveryMethod.ALL
                }
            }
        )
    }

    fun trackPricesChanged(event: Event, prices: CurrentMinMaxPrice) {
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.PRICE).apply {
                price_lower = prices.min
                price_upper = prices.max
            }
        )
    }

    fun trackQuantityChanged(event: Event, numTickets: Long) {
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.QUANTITY).apply {
                quantity = numTickets
            }
        )
    }

    /**
     * One change sends two events: the fee select and a PRICE filter event with the same choice.
     */
    fun trackPricingOptionChanged(event: Event, pricingOption: PricingOption) {
        // Only AIP counts as showing fees. Every other option, BASE included, is reported as
        // HIDE_FEES in both events below.
        val showFees = pricingOption == PricingOption.AIP
        actionTracker.track(
            TsmEventFeeSelect(event.id, if (showFees) TsmEnumEventFeeFeeChoice.SHOW_FEES else TsmEnumEventFeeFeeChoice.HIDE_FEES)
        )
        // Sent after the fee select, so the same choice appears once under each event type.
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.PRICE).apply {
                fee_choice = if (showFees) TsmEnumEventListingsFeeChoice.SHOW_FEES else TsmEnumEventListingsFeeChoice.HIDE_FEES
            }
        )
    }

    fun trackPromoCodeEligibleOnlyChanged(event: Event, eligibleOnly: Boolean) {
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.PROMOCODE).apply {
                promocode_choice = if (eligibleOnly) {
                    TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY
                } else {
                    TsmEnumEventListingsPromocodeChoice.ALL
                }
            }
        )
    }

    fun trackPrimaryOnlyChanged(event: Event, primaryOnly: Boolean) {
        actionTracker.track(
            filterChange(event, TsmEnumEventListingsFilterType.PRIMARY_RESALE).apply {
                // false reports PRIMARY_AND_OFFICIAL_RESALE rather than ALL, which the other
                // toggles use.
                primary_resale_choice = if (primaryOnly) {
                    TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
                } else {
                    TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
                }
            }
        )
    }

    /**
     * The leading false and the modal origin are the same for every filter event built here;
     * callers fill in just one choice field.
     */
    private fun filterChange(event: Event, type: TsmEnumEventListingsFilterType) =
        TsmEventListingsFilter(false, event.id, type, TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL)

    companion object {
        // JvmStatic makes this a static method for Java callers. MaybeJust emits exactly one
        // value, the current size, so it is never empty: 12 listings emit 12 and an empty list
        // emits 0.
        @JvmStatic
        fun numVisibleListings(listings: FilteredListings): MaybeJust<Int> = MaybeJust(listings.listings.size)
    }
}
