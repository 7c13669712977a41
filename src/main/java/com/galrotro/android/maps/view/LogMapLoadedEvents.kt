/*
 * Suspends while logging each map-loaded event through MapLoadedCollector, until the flow ends or
 * is cancelled.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.MapLoaded
import com.mapbox.maps.extension.compose.MapState
import com.galrotro.android.contract.Logger

internal suspend fun MapState.logMapLoadedEvents(logger: Logger) {
  mapLoadedEvents.collect(MapLoadedCollector<MapLoaded>(logger))
}
