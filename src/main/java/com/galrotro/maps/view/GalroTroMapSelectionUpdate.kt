/*
 * Refreshes the selected marker listings from the currently selected feature. It looks up the
 * feature's listings through BucketLookup and keeps the current zoom.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.mapbox.geojson.Feature
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.SelectedMarkerListings

internal class GalroTroMapSelectionUpdate(
  private val mapState: GalroTroMapState,
  private val bucketLookup: BucketLookup,
  private val selectedFeature: MutableState<Feature?>,
  private val selectedMarkerListings: State<SelectedMarkerListings>,
) {
  suspend operator fun invoke() {
    val feature = selectedFeature.value
    // With no selected feature, the listings state is left unchanged.
    if (feature != null) {
      val selectedMarkerListingsState = mapState.impl().selectedMarkerListingsImpl
      val currentSelectedMarkerListings = selectedMarkerListings.value
      selectedMarkerListingsState.value = SelectedMarkerListings(
        listings = bucketLookup.get(feature)?.listings.orEmpty(),
        zoom = currentSelectedMarkerListings.zoom,
      )
    }
  }
}
