/*
 * These functions adapt EventListingListView's own prop types to HybridVerticalListingListView's
 * and forward them to ComposeVerticalListingsList, so that view draws the same list, loading,
 * empty and failure content as the hybrid list. Listing props are copied field by field, and enums
 * such as the sort method and pricing option are converted by matching constant names. Click and
 * close callbacks are wrapped in the hybrid listener interfaces. No state is held here, and the
 * caller's LazyListState is passed straight through.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.hybrid.listing.vertical.ComposeVerticalListingsList
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView

/**
 * Content drawn by EventListingListView for each of its props. The list and empty states are the
 * ones of the vertical listings list; the view's own props are handed over in its types.
 */
@Composable
internal fun AllListings(
    listings: List<EventListingListView.ListingItemProps>,
    sortMethod: EventListingListView.ListingSortMethod,
    onChangeSortClicked: () -> Unit,
    isSge: Boolean,
    isPrimaryOnly: Boolean,
    eventPromotion: EventListingListView.EventPromotion?,
    isPrimaryFilterEnabled: Boolean,
    eligibleReturnPolicy: EventListingListView.EligibleReturnPolicy?,
    onListingClicked: EventListingListView.OnListingClickedListener,
    unmapped: Boolean,
    toolbarHeight: Int,
    showFeeAmount: Boolean,
    listState: LazyListState,
) {
    // Every listing is converted again on each recomposition. The sort method is matched with
    // valueOf on its name, which throws IllegalArgumentException if the hybrid enum lacks a
    // constant of that name.
    ComposeVerticalListingsList.AllListings(
        props = HybridVerticalListingListView.Props.Listings.AllListings(
            listings = listings.map { it.toHybridListingItemProps() },
            sortMethod = HybridVerticalListingListView.ListingSortMethod.valueOf(sortMethod.name),
            onChangeSortClicked = onChangeSortClicked,
            isSge = isSge,
            isPrimaryOnly = isPrimaryOnly,
            isPrimaryFilterEnabled = isPrimaryFilterEnabled,
            eventPromotionViewModel = eventPromotion?.let {
                // A null promotion stays null; otherwise its image URL, title and click callback
                // are copied into the hybrid type.
                HybridVerticalListingListView.EventPromotion(imageUrl = it.imageUrl, title = it.title, onClick = it.onClick)
            },
            eligibleReturnPolicy = eligibleReturnPolicy?.let {
                // A null policy stays null; otherwise only its summary title and click callback
                // are carried over.
                HybridVerticalListingListView.EligibleReturnPolicy(summaryDisplayTitle = it.summaryDisplayTitle, onClick = it.onClick)
            },
            unmapped = unmapped,
            toolbarHeight = toolbarHeight,
            showFeeAmount = showFeeAmount,
        ),
        listState = listState,
        onListingClickedListener = onListingClicked.toHybridListener(),
    )
}

/**
 * Forwards the listings of one selected map marker, with the section name, optional header image
 * and optional close callback, to the hybrid selected-marker list.
 */
@Composable
internal fun SelectedMarkerListings(
    listings: List<EventListingListView.ListingItemProps>,
    sectionName: String,
    headerImage: String?,
    onCloseSelectedMarkerListings: EventListingListView.OnCloseSelectedMarkerListings?,
    onListingClicked: EventListingListView.OnListingClickedListener,
    unmapped: Boolean,
    toolbarHeight: Int,
    showFeeAmount: Boolean,
    listState: LazyListState,
) {
    ComposeVerticalListingsList.SelectedMarkerListings(
        props = HybridVerticalListingListView.Props.Listings.SelectedMarkerListings(
            listings = listings.map { it.toHybridListingItemProps() },
            sectionName = sectionName,
            headerImage = headerImage,
            onCloseSelectedMarkerListings = onCloseSelectedMarkerListings?.let { close ->
                object : HybridVerticalListingListView.OnCloseSelectedMarkerListings {
                    // The two close interfaces are distinct types, so this object adapts one to
                    // the other by calling the captured view callback. When no callback is given,
                    // the hybrid prop is null.
                    override fun invoke() = close()
                }
            },
            unmapped = unmapped,
            toolbarHeight = toolbarHeight,
            showFeeAmount = showFeeAmount,
        ),
        listState = listState,
        onListingClickedListener = onListingClicked.toHybridListener(),
    )
}

/**
 * The all-listings loading state of the view draws this content.
 */
@Composable
internal fun EventListingLoading() {
    // Takes no arguments, so the loading content is the same for every event.
    ComposeVerticalListingsList.AllListingsLoading()
}

@Composable
internal fun FiltersHaveNoListings(onClearFiltersClicked: () -> Unit) {
    // The name differs from the target's (FiltersHasNoListings); the clear-filters callback is
    // passed on unchanged.
    ComposeVerticalListingsList.FiltersHasNoListings(onClearFiltersClicked = onClearFiltersClicked)
}

@Composable
internal fun ViewportHasNoListings(onZoomOutClicked: () -> Unit) {
    // Shown when the map viewport holds no listings; the zoom-out callback is forwarded as is.
    ComposeVerticalListingsList.ViewportHasNoListings(onZoomOutClicked = onZoomOutClicked)
}

@Composable
internal fun EventHasNoListings(
    showPriceAlertButton: Boolean,
    onPriceAlertClicked: () -> Unit,
    supportsAccessCodes: Boolean,
    isAccessCodeApplied: Boolean,
    onShowAccessCodeModalClicked: () -> Unit,
) {
    // The arguments are renamed on the way: showPriceAlertButton becomes isTracking and
    // onPriceAlertClicked becomes trackEventCallback, so a change to either name must be made on
    // both sides.
    ComposeVerticalListingsList.EventHasNoListings(
        isTracking = showPriceAlertButton,
        trackEventCallback = onPriceAlertClicked,
        supportsAccessCodes = supportsAccessCodes,
        isAccessCodeApplied = isAccessCodeApplied,
        onShowAccessCodeModalClicked = onShowAccessCodeModalClicked,
    )
}

@Composable
internal fun RowOrSectionHasNoListings(onClearFiltersClicked: () -> Unit, onClearMarkerClicked: () -> Unit) {
    // The marker-clearing callback is passed in as clearSelectedListings, next to clearFilters.
    ComposeVerticalListingsList.SelectedMarkerHasNoListings(
        clearFilters = onClearFiltersClicked,
        clearSelectedListings = onClearMarkerClicked,
    )
}

@Composable
internal fun RetriableFailure(retryCallback: () -> Unit) {
    // The retry callback goes through unchanged.
    ComposeVerticalListingsList.RetriableFailure(retryCallback = retryCallback)
}

@Composable
internal fun EventExpired(performerName: String, onMoreEventsClicked: () -> Unit) {
    // The performer name and the more-events callback are forwarded as they are.
    ComposeVerticalListingsList.EventExpired(performerName = performerName, onMoreEventsClicked = onMoreEventsClicked)
}

/**
 * Each invoke passes the listing id straight to the view's listener, which is called as a
 * function.
 */
private fun EventListingListView.OnListingClickedListener.toHybridListener() =
    object : HybridVerticalListingListView.OnListingClickedListener {
        override fun invoke(listingId: String) = this@toHybridListener(listingId)
    }

/**
 * Fields are copied one to one, and pricingOption is matched by name, which throws if no such
 * constant exists. seatFeatures keeps only elements that are ListingListItemViewModel.SeatFeature
 * and silently drops the rest, so a list of three with one other item yields two.
 */
private fun EventListingListView.ListingItemProps.toHybridListingItemProps() =
    HybridVerticalListingListView.ListingItemProps(
        listingId = listingId,
        viewFromSeatImage = viewFromSeatImage,
        sectionLevelMapImage = sectionLevelMapImage,
        rowLevelMapImage = rowLevelMapImage,
        sectionName = sectionName,
        rowName = rowName,
        displayPrice = displayPrice,
        displayFees = displayFees,
        hasDealQuality = hasDealQuality,
        dealQualityDisplayValue = dealQualityDisplayValue,
        dealQualityDisplayLabel = dealQualityDisplayLabel,
        dealQualityColor = dealQualityColor,
        pricingOption = HybridVerticalListingListView.PricingOption.valueOf(pricingOption.name),
        venueCountry = venueCountry,
        ticketQuantityText = ticketQuantityText,
        seatFeatures = seatFeatures.filterIsInstance<ListingListItemViewModel.SeatFeature>(),
        mark = mark,
        priceType = priceType,
        isMapped = isMapped,
    )
