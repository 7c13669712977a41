/*
 * Resets the map by stamping the current time onto the camera-reset stream, marking the viewport
 * result uninitialized and removing the viewport listing constraint.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.maps.view.ViewportListings
import com.galrotro.android.maps.view.ViewportResult
import java.time.Instant

internal fun resetMapViewport(mapState: GalroTroMapStateImpl) {
  // reset camera event
  mapState.resetCameraEvents.value = Instant.now()
  mapState.viewportResult.value = ViewportResult(ViewportListings.Uninitialized, null)
  mapState.viewportListings.value = ViewportListings.Unconstrained
}
