package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.maps.view.ViewportListings
import java.time.Instant

/**
 * A new millisecond timestamp makes each reset a distinct value, and then the viewport limits are
 * cleared.
 */
private fun resetMapViewport(mapState: GalroTroMapStateImpl) {
  // reset camera event
  mapState.resetCameraEvents.value = Instant.now().toEpochMilli()
  mapState.viewportResult.value = null
  mapState.viewportListings.value = ViewportListings.Unconstrained
}
