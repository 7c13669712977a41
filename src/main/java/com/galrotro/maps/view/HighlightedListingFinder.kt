/*
 * Function object that, on each call, reads the current selection and passes its listings, or an
 * empty list when null, to the helper.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.State
import com.galrotro.maps.helper.MapsRelatedListingHelper
import com.galrotro.maps.mapbox.SelectedMarkerListings

internal class HighlightedListingFinder(
  private val selectedMarkerListingsState: State<SelectedMarkerListings>,
) : () -> Any? {
  override fun invoke(): Any? {
    return MapsRelatedListingHelper.determineSelectedListing(selectedMarkerListingsState.value.listings ?: emptyList())
  }
}
