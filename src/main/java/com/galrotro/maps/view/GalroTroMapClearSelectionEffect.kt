/*
 * Clears the map selection once any clear event has been recorded. It drops the selected feature
 * and resets the selected marker listings to a default-constructed SelectedMarkerListings.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Feature
import com.galrotro.maps.mapbox.SelectedMarkerListings

internal class GalroTroMapClearSelectionEffect(
  private val mapState: GalroTroMapState,
  private val lastClearSelectedMarkerListingsEvent: State<Long?>,
  private val selectedFeature: MutableState<Feature?>,
) {
  suspend operator fun invoke() {
    val selectionEvent = lastClearSelectedMarkerListingsEvent.value
    // Any non-null value triggers the reset, so nothing happens until the first clear event.
    if (selectionEvent != null) {
      selectedFeature.value = null
      mapState.impl().selectedMarkerListingsImpl.value = SelectedMarkerListings()
    }
  }
}
