/*
 * Declares the tracking callbacks that the hybrid event screen reports through, and maps a listing
 * sort choice onto the checkout tracker's sort type. Each callback takes the details of one
 * interaction, and all but one also take the Event it concerns. The interface holds no state and
 * fixes no call order, so implementations decide what gets recorded. Several callbacks take
 * tracker enums directly, so callers pick the UI origin, sort or fee value before calling.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.java.tracker.TsmEnumEventListingsSortOrder
import com.galrotro.java.tracker.TsmEnumEventListingsSortType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.java.tracker.TsmEnumCheckoutSortType

interface HybridEventAnalytics {
    fun onEventShown(event: Event)
    fun onAllPackagesToggled(event: Event, success: Boolean)
    fun onSectionShown(event: Event, listing: Listing)
    fun onRowShown(event: Event, listing: Listing)
    /**
     * selectedPackage carries the whole current selection as a set, so duplicate packages collapse
     * into one entry. isSingle is passed separately rather than being derived from the set's size.
     */
    fun trackPackageMultiSelect(
        event: Event,
        selectedPackage: Set<PackageViewModel>,
        isSingle: Boolean
    )

    /**
     * Both first-pan and first-zoom callbacks take the VenueConfig as well as the Event, so a
     * report can describe the venue map that was moved.
     */
    fun onMapPannedFirst(event: Event, venue: VenueConfig)
    fun onMapZoomedFirst(event: Event, venue: VenueConfig)
    fun trackAccessCodeModalShown(
        event: Event,
        tsmEnumEventAccessCodeModalUiOrigin: TsmEnumEventAccessCodeModalUiOrigin,
        success: Boolean
    )

    /**
     * appliedCode is nullable, so implementations must accept a call that has no code object.
     */
    fun trackAccessCodeApplied(
        event: Event,
        appliedCode: AppliedCode?
    )

    fun onListingsShow(
        event: Event,
        tsmEnumEventListingsUiOrigin: TsmEnumEventListingsShowMethod
    )

    fun onListingsBottomSheetExpanded(event: Event)
    fun onListingsBottomSheetCollapsed(event: Event)
    fun onSortAndFilterBottomSheetCollapsed(event: Event)
    fun onSortAndFilterBottomSheetShown(event: Event)
    fun onCollectionSelected(event: Event, it: Pill)
    fun onCollectionDeselected(event: Event, it: Pill)
    fun onListingsSuccess(it: Event, listingsResponse: ListingsResponse)
    fun onListingsError(event: Event)
    fun onNoListingsShown(event: Event)
    /**
     * The event's pins were shown on the map; [source] is where the page was opened from.
     */
    fun logEventPinView(event: Event, source: String?)
    /**
     * [code] is the access code that failed validation, when known.
     */
    fun onAccessCodeValidationFailed(event: Event, code: String?)
    fun onListingsSorted(
        event: Event,
        tsmEnumEventListingsSortType: TsmEnumEventListingsSortType,
        tsmEnumEventListingsSortOrder: TsmEnumEventListingsSortOrder,
        listingsOrigin: TsmEnumEventListingsUiOrigin,
    )

    /**
     * This is the only callback without an Event parameter, so any event context must travel
     * inside the filter value or be held by the implementation.
     */
    fun onListingsFiltered(tsmEventListingsFilter: TsmEventListingsFilter)
    fun onListingClicked(event: Event, listing: Listing, pricingHelper: PricingHelper)
    fun onFeeChoiceChanged(event: Event, publicFees: Boolean, fee: TsmEnumEventFeeUiOrigin)
    fun onCollectionCollapsed(event: Event, pill: Pill, expand: Boolean)
    fun onCollectionExpanded(
        event: Event,
        pill: Pill,
        tsmEnumEventCollectionUiOrigin: TsmEnumEventCollectionUiOrigin
    )
}

/**
 * The receiver is nullable. Null, and any method other than best seat or price, fall to the else
 * branch. For example, null.toCheckoutSortType() yields DEAL_SCORE, and SORT_BY_PRICE yields
 * PRICE. A new ListingSortMethod value also maps to DEAL_SCORE unless it gets its own branch.
 */
fun ListingSortMethod?.toCheckoutSortType() = when (this) {
    ListingSortMethod.SORT_BY_BEST_SEAT -> TsmEnumCheckoutSortType.BEST_SEAT
    ListingSortMethod.SORT_BY_PRICE -> TsmEnumCheckoutSortType.PRICE
    else -> TsmEnumCheckoutSortType.DEAL_SCORE
}
