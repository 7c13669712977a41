/*
 * Backs the map state with flows: the public calls write the current epoch-millisecond time into a
 * nullable event flow that observers treat as a trigger. Selection, viewport listings and
 * first-frame completion are exposed through the interface types.
 */
package com.galrotro.maps.view

import com.galrotro.maps.mapbox.SelectedMarkerListings
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class GalroTroMapStateImpl(
) : GalroTroMapState {

  /**
   * Starts as an empty SelectedMarkerListings; selectedMarkerListings is this same flow typed
   * read-only, so writes here reach its collectors.
   */
  val selectedMarkerListingsImpl: MutableStateFlow<SelectedMarkerListings> = MutableStateFlow<SelectedMarkerListings>(
    SelectedMarkerListings()
  )

  override val selectedMarkerListings: StateFlow<SelectedMarkerListings> = selectedMarkerListingsImpl

  /**
   * @see [GalroTroMapState.viewportListings]
   */
  override val viewportListings: MutableStateFlow<ViewportListings> =
    MutableStateFlow<ViewportListings>(ViewportListings.Uninitialized)

  /**
   * fullyRenderedFrame is this same object upcast, so calling complete() here resumes every
   * awaiter.
   */
  val fullyRenderedFrameCompletable = CompletableDeferred<Unit>()

  /**
   * @see [GalroTroMapState.fullyRenderedFrame]
   */
  override val fullyRenderedFrame: Deferred<Unit> = fullyRenderedFrameCompletable

  /**
   * Null means no request yet; StateFlow skips equal values, so two calls within one millisecond
   * emit once.
   */
  val resetCameraEvents = MutableStateFlow<Long?>(null)
  val queryViewportListingsEvents = MutableStateFlow<Long?>(null)
  val clearSelectedMarkerListingEvents = MutableStateFlow<Long?>(null)
  val updatePriceMarkerEvents = MutableStateFlow<Long?>(null)

  /**
   * @see [GalroTroMapState.clearSelectedMarkerListings]
   */
  override fun clearSelectedMarkerListings() {
    clearSelectedMarkerListingEvents.value = Instant.now().toEpochMilli()
  }

  /**
   * @see [GalroTroMapState.resetCamera]
   */
  override fun resetCamera() {
    resetCameraEvents.value = Instant.now().toEpochMilli()

    // Reset viewport state to unconstrained.
    viewportListings.value = ViewportListings.Unconstrained
  }

  /**
   * @see [GalroTroMapState.updatePriceMarkers]
   */
  override fun updatePriceMarkers() {
    updatePriceMarkerEvents.value = Instant.now().toEpochMilli()
  }
}
