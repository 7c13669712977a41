package com.galrotro.maps.view

import com.galrotro.maps.mapbox.SelectedMarkerListings
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

/**
 * This class controls the state of the GalroTroMap.
 */
internal interface GalroTroMapState {
  /**
   * Indicates when the first frame has fully rendered.
   */
  val fullyRenderedFrame: Deferred<Unit>

  /**
   * Contains a list of listings that are currently being displayed by the map.
   */
  val viewportListings: StateFlow<ViewportListings>

  /**
   * Contains list of listings that have been selected by the user on the map.
   */
  val selectedMarkerListings: StateFlow<SelectedMarkerListings>

  /** Reset camera to the initial map position. */
  fun resetCamera()

  /** Clear the state of the selected listings */
  fun clearSelectedMarkerListings()

  /** Re-render price markers with the latest listing data */
  fun updatePriceMarkers()

  companion object {
    // Each call creates a separate state, so the map and its caller must share one instance to see
    // each other's events and flows.
    fun newInstance(): GalroTroMapState = GalroTroMapStateImpl()
  }
}
