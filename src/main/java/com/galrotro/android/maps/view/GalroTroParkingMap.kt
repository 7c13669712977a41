/*
 * Drives a parking-lot map from a shared map state, keeping the current marker selection and the
 * listings shown on the map in step. Every selection change goes through the local select
 * function, which writes both the selection and the shown listings. Selections come from marker
 * taps, from clear and set events on the state, and from a rebuild whenever the filtered listings
 * or lots change. The lowest price among the selected listings and the selected section's key are
 * derived from the current selection and passed on to ParkingMap.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.android.maps.core.ParkingLots
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.priceFor
import com.galrotro.domain.common.model.pricing.PricingOption

@Composable
internal fun GalroTroParkingMap(
    state: GalroTroMapState,
    eventId: String,
    lots: ParkingLots,
    filteredListings: FilteredListings?,
    pricingOption: PricingOption,
    formatPriceTemplate: (Price) -> String,
    gestureListener: MapGestureListener,
    padding: PaddingValuesImpl,
    modifier: Modifier = Modifier,
) {
    // Throws if the state is any other implementation, because the mutable selection fields used
    // below exist only on GalroTroMapStateImpl.
    state as GalroTroMapStateImpl
    // A null filteredListings is treated as having no listings, so marker taps then clear the
    // selection.
    val listings = filteredListings?.listings ?: emptyList()
    // Lets select, which is called from long-running effects and remembered lambdas, read the
    // latest filteredListings instead of the one captured when they were created.
    val filteredListingsState = rememberUpdatedState(filteredListings)

    // Stores the selection and shows only its listings on the map
    fun select(selection: SelectedMarkerListings) {
        // Both fields are written together, so the shown listings always match the stored
        // selection and are not limited to the viewport.
        state.selectedMarkerListingsImpl.value = selection
        state.shownListings.value = ShownMapListings(
            filteredListings = filteredListingsState.value,
            viewportListings = ViewportListings.Unconstrained,
            selectedListings = selection.listings,
        )
    }

    val listingsSelectionState = state.selectedMarkerListings.collectAsState()
    val clearSelection by state.clearSelectedMarkerListingEvents.collectAsState()
    // Restarts each time the clear-event value changes; the null value is skipped so nothing is
    // cleared by it.
    LaunchedEffect(clearSelection) {
        if (clearSelection != null) {
            select(SelectedMarkerListings())
        }
    }

    // Collects for as long as this state instance is used; null events are ignored.
    LaunchedEffect(state) {
        state.setSelectedMarkerListingsEvents.collect { value: SelectedMarkerListings? ->
            if (value != null) {
                select(value)
            }
        }
    }

    // Also runs on first composition. A section selection is rebuilt from the new listings and
    // lots, and is cleared if its key no longer matches any listing; the other selections are kept
    // unchanged.
    LaunchedEffect(filteredListings, lots) {
        val prev = state.selectedMarkerListingsImpl.value
        val selection = when (val sel = prev.selection) {
            is MapSelection.Section -> {
                lotSelection(
                    sectionName = sel.bucket.mapKey.rawString,
                    listings = listings,
                    lots = lots,
                ) ?: SelectedMarkerListings()
            }

            MapSelection.None,
            is MapSelection.Listing,
            is MapSelection.Row,
                -> prev
        }
        select(selection)
    }

    val selection = listingsSelectionState.value
    val startingPricePartialList = remember(
        selection,
        pricingOption,
        formatPriceTemplate
    ) {
        // Null when the selection has no listings, so no starting price is passed on.
        selection.listings?.minOfOrNull(
            selector = { it.priceFor(pricingOption) },
        )?.let(
            block = formatPriceTemplate,
        )
    }
    val selectedSectionName = when (val sel = selection.selection) {
        is MapSelection.Section -> sel.bucket.mapKey.rawString
        is MapSelection.Row -> sel.bucket.mapKey.rawString
        is MapSelection.Listing -> sel.listing.mapKey?.rawString
        MapSelection.None -> null
    }
    val onMarkerClick = remember(
        listings,
        lots,
        state,
        filteredListingsState,
        gestureListener
    ) {
        { rawString: String ->
            select(
                lotSelection(
                    sectionName = rawString,
                    listings = listings,
                    lots = lots
                ) ?: SelectedMarkerListings()
            )
        }
    }
    val onClearSelection = remember(state) {
        { select(SelectedMarkerListings()) }
    }
    ParkingMap(
        eventId = eventId,
        lots = lots,
        listings = listings,
        selectedSectionName = selectedSectionName,
        startingPrice = startingPricePartialList,
        onMarkerClick = onMarkerClick,
        onClearSelection = onClearSelection,
        gestureListener = gestureListener,
        padding = padding,
        modifier = modifier,
    )
}

/**
 * Returns null when no listing's map key matches; for example, two listings keyed "A" give one
 * section selection holding both.
 */
internal fun lotSelection(
    sectionName: String,
    listings: List<Listing>,
    lots: ParkingLots,
): SelectedMarkerListings? {
    val markerListings = listings.filter { it.mapKey?.rawString == sectionName }
    if (markerListings.isEmpty()) return null
    val mapKey = markerListings.first().mapKey ?: return null
    // Falls back to the raw key when the map key has no section.
    val name = mapKey.section ?: sectionName
    val point = lots.center(sectionName)
    val section = ListingBucketMeta.Section(
        sectionName = name,
        mapKey = mapKey,
        location = point,
        outlines = lots.outlinesByMapKey[sectionName]?.let {
            // The single outline for the key is wrapped in a list, or null if the lots have none.
            listOf(element = it)
        },
        listings = markerListings,
        dealQuality = DealQualityBucket.NONE,
    )
    return SelectedMarkerListings(
        listings = markerListings,
        selection = MapSelection.Section(bucket = section),
    )
}
