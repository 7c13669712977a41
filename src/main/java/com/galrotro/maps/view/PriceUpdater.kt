/*
 * Writes the highlighted listing's formatted price into price each time lastUpdatePriceMarkerEvent
 * changes to a non-null value; a missing listing or formatter writes null.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.domain.common.model.listings.Listing

@Composable
internal fun PriceUpdater(lastUpdatePriceMarkerEvent: State<Long?>, highlightedListing: State<Listing?>, priceFormatter: ((listing: Listing) -> String?)?, price: MutableState<String?>) {
  LaunchedEffect(lastUpdatePriceMarkerEvent.value) {
    if (lastUpdatePriceMarkerEvent.value == null) {
      return@LaunchedEffect
    }
    val listing = highlightedListing.value
    price.value = listing?.let { priceFormatter?.invoke(it) }
  }
}
