package com.galrotro.maps.mapbox.event

import android.view.View
import com.galrotro.maps.listings.SelectedMarkerListings
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for the state holder of the GalroTro map
 */
interface GalroTroMapState {
  /**
   * A flow holding the currently selected marker listings and their zoom mode
   */
  val selectedListings: MutableStateFlow<SelectedMarkerListings?>

  /**
   * A flow holding the currently highlighted listing, or null
   */
  val highlightedListing: MutableStateFlow<Any?>

  /**
   * A flow signal that contains listings found within the current viewport
   */
  @Suppress("UNUSED")
  val viewportListings: StateFlow<List<Any>>

  /**
   * A future signal whenever the first frame is completed rendering
   */
  val fullyRenderedFrame: Deferred<Unit>

  /**
   * The mapview constructed internally
   */
  val mapView: Deferred<View>

  /**
   * Sends a signal that we want to reset the camera
   */
  fun resetCamera()

  @Suppress("UNUSED")
  companion object {
    /**
     * Creates a new GalroTroMapState
     */
    fun newInstance(): GalroTroMapState {
      // Each call returns a fresh state: nothing highlighted, no viewport listings, and both
      // deferreds still incomplete.
      return GalroTroMapStateImpl()
    }
  }
}
