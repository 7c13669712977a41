package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.domain.common.model.listings.Listing

/**
 * Updates the current price marker text based on [Listing] selection.
 * When a listing is highlighted, the price is its formatted price; otherwise the
 * price is cleared. Does nothing until an update event has been recorded.
 */
internal suspend fun updatePriceMarker(
    lastUpdatePriceMarkerEvent: MutableState<Long?>,
    highlightedListing: State<Listing?>,
    priceFormatter: ((Listing) -> String)?,
    price: MutableState<String?>,
) {
    // Only whether an event was recorded matters here. Its value is not read.
    if (lastUpdatePriceMarkerEvent.value == null) return
    val selectedListing = highlightedListing.value
    // Null when nothing is highlighted or no formatter is supplied, so the price is cleared in
    // both cases.
    price.value = selectedListing?.let { priceFormatter?.invoke(it) }
}
